/*
 * Declares an ActivityScope Dagger component injecting CustomerHotLineActivity from SessionModule
 * plus what AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.CustomerHotLineActivity;
import dagger.Component;

@ActivityScope
@Component(modules = SessionModule.class,dependencies = AppComponent.class)
public interface CustomerHotLineComponent {
    void inject(CustomerHotLineActivity activity);
}
