package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.TeenagersSwitchActivity;

import dagger.Component;

/**
 * Built by DaggerTeenagersSwitchComponent from StorageModule and the AppComponent.
 */
@ActivityScope
@Component(modules = StorageModule.class, dependencies = AppComponent.class)
public interface TeenagersSwitchComponent {
    void inject(TeenagersSwitchActivity activity);
}
