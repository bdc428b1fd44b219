package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.ZukeCollectionActivity;

/**
 * Activity-scoped component that injects the renter's collection screen from ClockModule.
 */
@ActivityScope
@InjectComponent(modules = ClockModule.class, dependencies = AppComponent.class)
public interface ZukeCollectionComponent {
    void inject(ZukeCollectionActivity activity);
}
