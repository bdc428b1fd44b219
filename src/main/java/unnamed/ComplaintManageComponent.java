/*
 * Declares an ActivityScope Dagger component that injects both ComplaintManageActivity and
 * ComplaintManageFragment from ComplaintManageModule and the objects AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.ComplaintManageActivity;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.ComplaintManageFragment;
import dagger.Component;

@ActivityScope
@Component(modules = ComplaintManageModule.class,dependencies = AppComponent.class)
public interface ComplaintManageComponent {
    void inject(ComplaintManageActivity activity);
    void inject(ComplaintManageFragment fragment);
}
