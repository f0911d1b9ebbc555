// Stand-in for the data-binding runtime (androidx.databinding.DataBindingComponent): the per-call set of binding adapters; the app declares none.
package androidx.databinding;

public interface DataBindingComponent {
}
