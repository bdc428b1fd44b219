/*
 * Dagger component that injects HaoZhuAccountDetailsActivity using ThemeModule plus the bindings
 * that AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.HaoZhuAccountDetailsActivity;
import dagger.Component;

@PresenterScope
@Component(modules = ThemeModule.class,dependencies = AppComponent.class)
public interface HaoZhuAccountDetailsActivityInjector2 {

    void inject(HaoZhuAccountDetailsActivity activity);
}
