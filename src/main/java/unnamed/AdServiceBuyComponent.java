package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.AdServiceBuyActivity;

/**
 * Activity-scoped component that injects the ad service purchase activity from ThirdModule.
 */
@ActivityScope
@InjectComponent(modules = ThirdModule.class, dependencies = AppComponent.class)
public interface AdServiceBuyComponent {

    void inject(AdServiceBuyActivity activity);

}
