/*
 * Declares an ActivityScope Dagger component injecting BalanceActivity from SeventhModule plus
 * AppComponent's objects.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.BalanceActivity;
import dagger.Component;

@ActivityScope
@Component(modules = SeventhModule.class, dependencies = AppComponent.class)
public interface BalanceComponent {
    void inject(BalanceActivity activity);
}
