package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.BuyernumsActivity;

/**
 * Activity-scoped component that injects the buyer numbers activity from TwelfthModule.
 */
@ActivityScope
@InjectComponent(modules = TwelfthModule.class,dependencies = AppComponent.class)
public interface BuyerNumsComponent {
    void inject(BuyernumsActivity activity);
}
