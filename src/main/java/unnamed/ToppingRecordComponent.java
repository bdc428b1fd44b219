package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.ToppingRecordActivity;

import dagger.Component;

/**
 * Built by DaggerToppingRecordComponent from ProfileModule and the AppComponent.
 */
@ActivityScope
@Component(modules = ProfileModule.class, dependencies = AppComponent.class)
public interface ToppingRecordComponent {
    void inject(ToppingRecordActivity activity);
}
