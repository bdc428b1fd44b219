package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.CustomerHotLineActivity;

/**
 * Activity-scoped component that injects the customer hotline activity from SessionModule.
 */
@ActivityScope
@InjectComponent(modules = SessionModule.class,dependencies = AppComponent.class)
public interface CustomerHotLineComponent {
    void inject(CustomerHotLineActivity activity);
}
