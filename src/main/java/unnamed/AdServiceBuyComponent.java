/*
 * Declares an ActivityScope Dagger component injecting AdServiceBuyActivity from ThirdModule plus
 * what AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.AdServiceBuyActivity;
import dagger.Component;

@ActivityScope
@Component(modules = ThirdModule.class, dependencies = AppComponent.class)
public interface AdServiceBuyComponent {

    void inject(AdServiceBuyActivity activity);

}
