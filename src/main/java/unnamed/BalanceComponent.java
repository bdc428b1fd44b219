package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.BalanceActivity;

/**
 * Activity-scoped component that injects the balance activity from SeventhModule.
 */
@ActivityScope
@InjectComponent(modules = SeventhModule.class, dependencies = AppComponent.class)
public interface BalanceComponent {
    void inject(BalanceActivity activity);
}
