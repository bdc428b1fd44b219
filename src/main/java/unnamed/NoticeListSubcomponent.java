/*
 * Dagger component that injects NoticeListActivity, built from NoticeListModule and the provision
 * methods that AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.NoticeListActivity;
import dagger.Component;

@ActivityScope
@Component(modules = NoticeListModule.class, dependencies = AppComponent.class)
public interface NoticeListSubcomponent {
    void inject(NoticeListActivity activity);
}
