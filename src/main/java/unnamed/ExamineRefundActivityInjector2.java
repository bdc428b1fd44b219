/*
 * Dagger component that injects ExamineRefundActivity from TokenModule together with the bindings
 * AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.ExamineRefundActivity;
import dagger.Component;

@PresenterScope
@Component(modules = TokenModule.class,dependencies = AppComponent.class)
public interface ExamineRefundActivityInjector2 {

    void inject(ExamineRefundActivity activity);
}
