/*
 * Dagger component that injects PersonalDataActivity from PersonalDataModule together with the
 * bindings AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.PersonalDataActivity;
import dagger.Component;

@PresenterScope
@Component(modules = PersonalDataModule.class,dependencies = AppComponent.class)
public interface PersonalDataActivityInjector2 {

    void inject(PersonalDataActivity activity);
}
