/*
 * Wraps one tutorial video item layout without view fields; construction only passes component and
 * root to ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.r7_bcp_card_tutorial_video_item.
 */
public class R7BcpCardTutorialVideoItemBinding extends ViewDataBinding {

    public R7BcpCardTutorialVideoItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
