package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.ZukeCollectionActivity;
import dagger.Component;

/**
 * Activity-scoped component that injects the renter's collection screen from ClockModule.
 */
@ActivityScope
@Component(modules = ClockModule.class, dependencies = AppComponent.class)
public interface ZukeCollectionComponent {
    void inject(ZukeCollectionActivity activity);
}
