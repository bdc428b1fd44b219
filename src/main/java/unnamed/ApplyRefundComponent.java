/*
 * Declares an ActivityScope Dagger component injecting ApplyRefundActivity from FourthModule plus
 * AppComponent's objects.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.ApplyRefundActivity;
import dagger.Component;

@ActivityScope
@Component(modules = FourthModule.class, dependencies = AppComponent.class)
public interface ApplyRefundComponent {
    void inject(ApplyRefundActivity activity);
}
