/*
 * Declares a Dagger component in ActivityScope that uses PresenterModuleA and depends on
 * AppComponent, so one graph can inject both GameAttributeListActivity and
 * EditGameAttributeListActivity.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.issue.ui.activity.GameAttributeListActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.EditGameAttributeListActivity;
import dagger.Component;

@ActivityScope
@Component(modules = PresenterModuleA.class, dependencies = AppComponent.class)
public interface GameAttributeComponent {
    void injectGameAttributeListActivity(GameAttributeListActivity gameAttributeListActivity);

    void injectEditGameAttributeListActivity(EditGameAttributeListActivity editGameAttributeListActivity);
}
