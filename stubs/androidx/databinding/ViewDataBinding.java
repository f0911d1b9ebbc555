// Stand-in for the data-binding runtime (androidx.databinding.ViewDataBinding): base of the layout bindings, holding the bound root view.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {

    private final View mRoot;

    /**
     * The component is ignored here, whereas the library keeps it for the binding's adapters.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root) {
        mRoot = root;
    }

    /**
     * The outermost view of the bound layout.
     */
    public View getRoot() {
        return mRoot;
    }
}
