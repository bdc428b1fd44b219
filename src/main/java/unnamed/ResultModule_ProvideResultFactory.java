/*
 * Returns the RecordContract.View2 stored in a ResultModule, one shared object across every get().
 * A module constructed with null makes get() throw a NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultModule_ProvideResultFactory implements Factory<RecordContract.View2> {

    private final ResultModule module;

    public ResultModule_ProvideResultFactory(ResultModule module) {
        this.module = module;
    }

    @Override
    public RecordContract.View2 get() {
        return provideResult();
    }

    public RecordContract.View2 provideResult() {
        return Preconditions.checkNotNull(
        module.provideResult(),
        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecordContract.View2> create(ResultModule module) {
        return new ResultModule_ProvideResultFactory(module);
    }

     /**
      * Returns the stored view directly, null included.
      */
     public static RecordContract.View2 proxyProvideResult(ResultModule instance) {
        return instance.provideResult();
    }
}
