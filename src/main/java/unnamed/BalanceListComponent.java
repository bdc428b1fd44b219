package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.BalanceListActivity;

/**
 * Activity-scoped component that injects the balance list activity from SixthModule.
 */
@ActivityScope
@InjectComponent(modules = SixthModule.class ,dependencies = AppComponent.class)
public interface BalanceListComponent {
    void inject(BalanceListActivity activity);
}
