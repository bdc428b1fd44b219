/*
 * Dagger component that injects EditIssueActivity, drawing on StreamModule and on the bindings
 * AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.EditIssueActivity;
import dagger.Component;

@PresenterScope
@Component(modules = StreamModule.class,dependencies = AppComponent.class)
public interface EditIssueActivityInjector2 {

    void inject(EditIssueActivity activity);
}
