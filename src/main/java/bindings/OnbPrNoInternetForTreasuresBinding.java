/*
 * Exposes no child views of the no-internet layout; the constructor only hands the component and
 * root to ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.onb_pr_no_internet_for_treasures.
 */
public class OnbPrNoInternetForTreasuresBinding extends ViewDataBinding {

    public OnbPrNoInternetForTreasuresBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
