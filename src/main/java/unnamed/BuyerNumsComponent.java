/*
 * Declares an ActivityScope Dagger component injecting BuyernumsActivity from TwelfthModule plus
 * AppComponent's objects.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.BuyernumsActivity;
import dagger.Component;

@ActivityScope
@Component(modules = TwelfthModule.class,dependencies = AppComponent.class)
public interface BuyerNumsComponent {
    void inject(BuyernumsActivity activity);
}
