// Stand-in for the KF5 customer-service SDK (not served by any registry): the context it keeps for its user store,
// held through a SoftReference. The callers name the same wrapping in several forms.
package unnamed;

import android.content.Context;

import java.lang.ref.SoftReference;

public final class KefuContextHolder {
    private final SoftReference<Context> reference;

    private KefuContextHolder(SoftReference<Context> reference) {
        this.reference = reference;
    }

    public Context context() {
        return reference == null ? null : reference.get();
    }

    public static KefuContextHolder wrap(SoftReference<Context> reference) {
        return new KefuContextHolder(reference);
    }

    public static KefuContextHolder get(SoftReference<Context> reference) {
        return wrap(reference);
    }

    public static KefuContextHolder of(SoftReference<Context> reference) {
        return wrap(reference);
    }

    public static KefuContextHolder create(SoftReference<Context> reference) {
        return wrap(reference);
    }

    public static KefuContextHolder resolve(SoftReference<Context> reference) {
        return wrap(reference);
    }
}
