/*
 * Dagger component that injects both PersonalAccountAuditActivity and PersonalAccountAuditFragment
 * from PersonalAccountAuditModule and the bindings AppComponent exposes, so each target type needs
 * its own inject overload.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.PersonalAccountAuditActivity;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.PersonalAccountAuditFragment;
import dagger.Component;

@PresenterScope
@Component(modules = PersonalAccountAuditModule.class,dependencies = AppComponent.class)
public interface PersonalAccountAuditInjector {

    void inject(PersonalAccountAuditActivity activity);
    void inject(PersonalAccountAuditFragment fragment);
}
