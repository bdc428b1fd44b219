/*
 * Dagger component that injects RedEnvelopesTransparentActivity. Its module is ActivityModule2,
 * and it also reads AppComponent's provision methods.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.RedEnvelopesTransparentActivity;
import dagger.Component;

@ActivityScope
@Component(modules = ActivityModule2.class, dependencies = AppComponent.class)
public interface RedEnvelopesSubcomponent {
    void inject(RedEnvelopesTransparentActivity activity);
}
