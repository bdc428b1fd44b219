// Stand-in for android.databinding.DataBindingComponent (com.android.databinding:library, not
// served by any registry): the component a binding mapper is handed when it builds a binding.
package android.databinding;

public interface DataBindingComponent {
}
