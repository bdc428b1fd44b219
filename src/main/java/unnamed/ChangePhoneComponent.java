package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.ChangePhoneActivity;

/**
 * Activity-scoped component that injects the change phone activity from ThirteenthModule.
 */
@ActivityScope
@InjectComponent(modules = ThirteenthModule.class,dependencies = AppComponent.class)
public interface ChangePhoneComponent {
    void inject(ChangePhoneActivity activity);
}
