package androidx.databinding;

// The data-binding compiler writes this interface for an app's binding adapters; the
// hand-written bindings use none.
public interface DataBindingComponent {
}
