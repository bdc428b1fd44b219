/*
 * Dagger component shared by RedPActivity, RedPFragment and UseRedpActivity, whose three inject
 * overloads draw on RedPModule and the bindings AppComponent exposes, so one component instance
 * can serve all three targets.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.RedPActivity;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.RedPFragment;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.UseRedpActivity;
import dagger.Component;

@PresenterScope
@Component(modules = {RedPModule.class},dependencies = AppComponent.class)
public interface RedPInjector {

    void inject(RedPActivity activity);

    void inject(RedPFragment fragment);
    void inject(UseRedpActivity activity);
}
