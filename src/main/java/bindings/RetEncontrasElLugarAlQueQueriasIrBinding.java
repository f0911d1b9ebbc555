/*
 * Hands the root view of this layout and the binding component to ViewDataBinding; it declares no
 * fields and looks up no child views.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.ret_encontras_el_lugar_al_que_querias_ir.
 */
public class RetEncontrasElLugarAlQueQueriasIrBinding extends ViewDataBinding {

    public RetEncontrasElLugarAlQueQueriasIrBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
