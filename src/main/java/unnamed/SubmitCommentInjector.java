/*
 * Dagger component that builds activity-scoped objects from SessionModule2 and from the bindings
 * AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.SubmitCommentActivity;
import dagger.Component;

@ActivityScope
@Component(modules = SessionModule2.class, dependencies = AppComponent.class)
public interface SubmitCommentInjector {
    void inject(SubmitCommentActivity activity);
}
