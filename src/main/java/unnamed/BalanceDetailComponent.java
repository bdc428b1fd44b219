package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.BalanceDetailActivity;

/**
 * Activity-scoped component that injects the balance detail activity from FifthModule.
 */
@ActivityScope
@InjectComponent(modules = FifthModule.class, dependencies = AppComponent.class)
public interface BalanceDetailComponent  {
    void inject(BalanceDetailActivity activity);
}
