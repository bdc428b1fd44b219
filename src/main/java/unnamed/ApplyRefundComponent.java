package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.ApplyRefundActivity;

/**
 * Activity-scoped component that injects the refund request activity from FourthModule.
 */
@ActivityScope
@InjectComponent(modules = FourthModule.class, dependencies = AppComponent.class)
public interface ApplyRefundComponent {
    void inject(ApplyRefundActivity activity);
}
