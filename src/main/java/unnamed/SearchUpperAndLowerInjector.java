/*
 * Dagger component that injects SearchUpperAndLowerActivity and SearchUpperAndLowerFragment from
 * SearchModule and the bindings AppComponent exposes, choosing the overload by the static type of
 * the argument.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.SearchUpperAndLowerActivity;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.SearchUpperAndLowerFragment;
import dagger.Component;

@PresenterScope
@Component(modules = SearchModule.class,dependencies = AppComponent.class)
public interface SearchUpperAndLowerInjector {

    void inject(SearchUpperAndLowerActivity activity);

    void inject(SearchUpperAndLowerFragment fragment);
}
