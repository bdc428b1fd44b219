/*
 * Dagger component that injects SearchDetailsActivity, built from SearchDetailsModule and the
 * provision methods that AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.SearchDetailsActivity;
import dagger.Component;

@ActivityScope
@Component(modules = SearchDetailsModule.class, dependencies = AppComponent.class)
public interface SearchDetailsSubcomponent {
    void inject(SearchDetailsActivity activity);
}
