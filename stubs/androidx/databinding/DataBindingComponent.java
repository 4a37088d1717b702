// Stand-in for the databinding runtime (not served here): the binding component bindings are handed.
package androidx.databinding;

public interface DataBindingComponent {
}
