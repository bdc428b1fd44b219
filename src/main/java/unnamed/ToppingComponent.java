package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.ToppingActivity;

import dagger.Component;

/**
 * Built by DaggerToppingComponent from TokenModule2 and the AppComponent.
 */
@ActivityScope
@Component(modules = TokenModule2.class, dependencies = AppComponent.class)
public interface ToppingComponent {
    void inject(ToppingActivity activity);
}
