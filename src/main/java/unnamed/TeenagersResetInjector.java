package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.TeenagersResetActivity;

@ActivityScope
@czn(a = CacheModule.class, b = AppComponent.class)

public interface TeenagersResetInjector {
    /**
     * Injects this component's dependencies into the given TeenagersResetActivity instance.
     */
    void inject(TeenagersResetActivity activity);
}
