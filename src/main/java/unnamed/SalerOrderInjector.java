/*
 * Dagger component with one inject overload for SalerOrderActivity and one for SalerOrderFragment,
 * both fed by SalerOrderModule and by the bindings of AppComponent.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.SalerOrderActivity;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.SalerOrderFragment;
import dagger.Component;

@PresenterScope
@Component(modules = SalerOrderModule.class,dependencies = AppComponent.class)
public interface SalerOrderInjector {

    void inject(SalerOrderActivity activity);

    void inject(SalerOrderFragment fragment);
}
