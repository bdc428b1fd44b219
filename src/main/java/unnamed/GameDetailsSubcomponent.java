/*
 * Dagger component that injects GameDetailsActivity, built from DetailModule plus the provision
 * methods of AppComponent.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.GameDetailsActivity;
import dagger.Component;

@ActivityScope
@Component(modules = DetailModule.class, dependencies = AppComponent.class)
public interface GameDetailsSubcomponent {
    void inject(GameDetailsActivity activity);
}
