package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.UpgradeJoinActivity;

import dagger.Component;

/**
 * Built by UpgradeJoinComponentImpl from SettingsModule and the AppComponent.
 */
@ActivityScope
@Component(modules = SettingsModule.class, dependencies = AppComponent.class)
public interface UpgradeJoinComponent {
    void inject(UpgradeJoinActivity activity);
}
