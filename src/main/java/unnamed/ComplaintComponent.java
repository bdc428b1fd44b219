/*
 * Declares an ActivityScope Dagger component injecting ComplaintActivity from PageModule plus
 * AppComponent's objects.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.ComplaintActivity;
import dagger.Component;

@ActivityScope
@Component(modules = PageModule.class,dependencies = AppComponent.class)
public interface ComplaintComponent {
    void inject(ComplaintActivity activity);
}
