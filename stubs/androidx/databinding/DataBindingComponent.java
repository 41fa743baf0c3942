// Stand-in for the data binding runtime's DataBindingComponent: the per-binding holder of binding
// adapters; the project's mappers only pass it through.
package androidx.databinding;

public interface DataBindingComponent {
}
