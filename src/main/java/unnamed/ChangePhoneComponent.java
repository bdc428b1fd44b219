/*
 * Declares an ActivityScope Dagger component injecting ChangePhoneActivity from ThirteenthModule
 * plus what AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.ChangePhoneActivity;
import dagger.Component;

@ActivityScope
@Component(modules = ThirteenthModule.class,dependencies = AppComponent.class)
public interface ChangePhoneComponent {
    void inject(ChangePhoneActivity activity);
}
