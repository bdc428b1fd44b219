// Stand-in for android.databinding.ViewDataBinding (com.android.databinding:library, not served by
// any registry): the base type of a generated binding, named by the binding mapper.
package android.databinding;

public abstract class ViewDataBinding {
}
