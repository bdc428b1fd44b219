package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.YesterdayRevenueActivity;

/**
 * Activity-scoped component that injects the yesterday revenue screen from DeviceModule.
 */
@ActivityScope
@InjectComponent(modules = DeviceModule.class, dependencies = AppComponent.class)
public interface YesterdayRevenueComponent {
    void inject(YesterdayRevenueActivity activity);
}
