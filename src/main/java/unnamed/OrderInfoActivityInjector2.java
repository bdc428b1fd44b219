/*
 * Dagger component that injects OrderInfoActivity using ActivityModule plus the bindings exposed
 * by AppComponent.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.OrderInfoActivity;
import dagger.Component;

@PresenterScope
@Component(modules = ActivityModule.class,dependencies = AppComponent.class)
public interface OrderInfoActivityInjector2 {

    void inject(OrderInfoActivity activity);
}
