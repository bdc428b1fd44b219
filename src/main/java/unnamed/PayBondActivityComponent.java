/*
 * Declares a Dagger component in ActivityScope that uses PresenterModuleG and AppComponent to
 * inject PayBondActivity.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.issue.ui.activity.PayBondActivity;
import dagger.Component;

@ActivityScope
@Component(modules = PresenterModuleG.class, dependencies = AppComponent.class)
public interface PayBondActivityComponent {
    void injectPayBondActivity(PayBondActivity payBondActivity);
}
