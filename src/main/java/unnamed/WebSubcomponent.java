/*
 * Dagger component that injects WebActivity from WebModule plus AppComponent provision methods.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.WebActivity;
import dagger.Component;

@ActivityScope
@Component(modules = WebModule.class, dependencies = AppComponent.class)
public interface WebSubcomponent {
    void inject(WebActivity activity);
}
