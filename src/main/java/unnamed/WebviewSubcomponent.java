/*
 * Dagger component that injects WebviewActivity from WebviewModule plus AppComponent provision
 * methods.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.WebviewActivity;
import dagger.Component;

@ActivityScope
@Component(modules = WebviewModule.class, dependencies = AppComponent.class)
public interface WebviewSubcomponent {
    void inject(WebviewActivity activity);
}
