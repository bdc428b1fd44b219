package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.AccountTotalRevenueActivity;

/**
 * Activity-scoped component that injects the total revenue activity from SecondModule.
 */
@ActivityScope
@InjectComponent(modules = SecondModule.class, dependencies = AppComponent.class)
public interface AccountTotalRevenueComponent {
    void inject(AccountTotalRevenueActivity activity);

}
