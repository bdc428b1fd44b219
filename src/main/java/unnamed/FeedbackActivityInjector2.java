/*
 * Dagger component that injects FeedbackActivity using LayoutModule and the bindings exposed by
 * AppComponent.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.FeedbackActivity;
import dagger.Component;

@PresenterScope
@Component(modules = LayoutModule.class,dependencies = AppComponent.class)
public interface FeedbackActivityInjector2 {

    void inject(FeedbackActivity activity);
}
