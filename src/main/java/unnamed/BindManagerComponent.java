package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.BindManagerActivity;

/**
 * Activity-scoped component that injects the bind manager activity from EighthModule.
 */
@ActivityScope
@InjectComponent(modules = EighthModule.class, dependencies = AppComponent.class)
public interface BindManagerComponent {
    void inject(BindManagerActivity activity);
}
