package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.YesterdayRevenueActivity;
import dagger.Component;

/**
 * Activity-scoped component that injects the yesterday revenue screen from DeviceModule.
 */
@ActivityScope
@Component(modules = DeviceModule.class, dependencies = AppComponent.class)
public interface YesterdayRevenueComponent {
    void inject(YesterdayRevenueActivity activity);
}
