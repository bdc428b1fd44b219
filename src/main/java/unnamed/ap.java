/*
 * Declares four abstract a overloads for subclasses to supply, plus one concrete no-argument a.
 * The RestrictTo LIBRARY annotation limits use to the library that declares the class.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;
import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps views to generated {@link ViewDataBinding} instances.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class ap {
    public abstract int a(String tag);

    public abstract ViewDataBinding a(DataBindingComponent bindingComponent, View view,
                                                  int layoutId);

    public abstract ViewDataBinding a(DataBindingComponent bindingComponent, View[] views,
                                                          int layoutId);

    public abstract String a(int localId);

    /**
     * Returns no further mappers unless overridden.
     */
    @NonNull
    public List<ap> a() {
        // Collections.emptyList() is shared and immutable, so a caller that tries to add to the
        // returned list gets an UnsupportedOperationException.
        return Collections.emptyList();
    }
}
