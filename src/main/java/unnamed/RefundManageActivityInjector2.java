/*
 * Dagger component that injects RefundManageActivity from RefundManageModule together with the
 * bindings AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.RefundManageActivity;
import dagger.Component;

@PresenterScope
@Component(modules = RefundManageModule.class,dependencies = AppComponent.class)
public interface RefundManageActivityInjector2 {

    void inject(RefundManageActivity activity);
}
