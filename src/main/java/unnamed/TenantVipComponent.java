package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.TenantVipActivity;

import dagger.Component;

/**
 * Built by DaggerTenantVipComponent from AuthModule and the AppComponent.
 */
@ActivityScope
@Component(modules = AuthModule.class, dependencies = AppComponent.class)
public interface TenantVipComponent {
    void inject(TenantVipActivity activity);
}
