package unnamed;

import com.solrovan.ne.rentalnumber.issue.ui.activity.PayBondActivity;

/**
 * Implemented by DaggerPayBondActivityComponent, which gives the activity its presenter.
 */
@ActivityScope
@czn(a = PresenterModuleG.class, b = AppComponent.class)
public interface PayBondActivityComponent {
    void injectPayBondActivity(PayBondActivity payBondActivity);
}
