/*
 * Dagger component that injects both NewsActivity and NewsFragment from one NewsModule. The
 * overload that runs is chosen by the argument's static type.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.NewsActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.fragment.NewsFragment;
import dagger.Component;

@ActivityScope
@Component(modules = NewsModule.class, dependencies = AppComponent.class)
public interface NewsSubcomponent {
    void inject(NewsActivity activity);
    void inject(NewsFragment fragment);
}
