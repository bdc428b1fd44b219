/*
 * Injects a WebActivity with a WebDownloadPresenter and a Navigator from two Dagger providers.
 * injectMembers fetches each once per call and passes the presenter to
 * ActivityInjector.injectPresenter and the Navigator to injectNavigator. injectNavigator can also
 * be used alone to set just that field.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.WebActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class WebActivityMembersInjector implements MembersInjector<WebActivity> {
    private final Provider<WebDownloadPresenter> presenterProvider;

    /**
     * Supplies the Navigator that ends up in WebActivity.navigator.
     */
    private final Provider<Navigator> navigatorProvider;

    public WebActivityMembersInjector(Provider<WebDownloadPresenter> presenterProvider, Provider<Navigator> navigatorProvider){
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<WebActivity> create(Provider<WebDownloadPresenter> presenterProvider,Provider<Navigator> navigatorProvider){
        return new WebActivityMembersInjector(presenterProvider,navigatorProvider);

    }

    @Override
    public void injectMembers(WebActivity instance) {
        ActivityInjector.injectPresenter(instance, presenterProvider.get());
        injectNavigator(instance,navigatorProvider.get());

    }

    /**
     * The Navigator is stored in the field named navigator. It must stay public because the activity
     * is in another package.
     */
    public static void injectNavigator(WebActivity instance, Navigator navigator){
        instance.navigator = navigator;
    }
}
