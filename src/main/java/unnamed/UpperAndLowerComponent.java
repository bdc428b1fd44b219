package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.UpperAndLowerActivity;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.UpperAndLowerFragment;

import dagger.Component;

/**
 * Built by UpperAndLowerComponentImpl from LoggerModule and the AppComponent; the shelf host and
 * its list pages are injected from the same module.
 */
@ActivityScope
@Component(modules = LoggerModule.class, dependencies = AppComponent.class)
public interface UpperAndLowerComponent {
    void inject(UpperAndLowerActivity activity);

    void inject(UpperAndLowerFragment fragment);
}
