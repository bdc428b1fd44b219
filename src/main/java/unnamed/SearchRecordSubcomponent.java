/*
 * Dagger component that injects SearchRecordActivity from SearchRecordModule plus AppComponent
 * provision methods.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.SearchRecordActivity;
import dagger.Component;

@ActivityScope
@Component(modules = SearchRecordModule.class, dependencies = AppComponent.class)
public interface SearchRecordSubcomponent {
    void inject(SearchRecordActivity activity);
}
