/*
 * Injects a WebviewActivity with a FileDownloadPresenter and a Navigator taken from two Dagger
 * providers. create only wraps the providers. Each injectMembers call asks both for one instance,
 * sets the presenter first, then calls the static injectNavigator, which can also be used on its
 * own.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.WebviewActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class WebviewActivityMembersInjector implements MembersInjector<WebviewActivity> {
    private final Provider<FileDownloadPresenter> presenterProvider;

    /**
     * Supplies the Navigator that each injectMembers call writes into WebviewActivity.navigator.
     */
    private final Provider<Navigator> navigatorProvider;

    public WebviewActivityMembersInjector(Provider<FileDownloadPresenter> presenterProvider, Provider<Navigator> navigatorProvider){
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<WebviewActivity> create(Provider<FileDownloadPresenter> presenterProvider,Provider<Navigator> navigatorProvider){
        return new WebviewActivityMembersInjector(presenterProvider,navigatorProvider);

    }

    @Override
    public void injectMembers(WebviewActivity instance) {
        ActivityInjector.injectPresenter(instance, presenterProvider.get());
        injectNavigator(instance,navigatorProvider.get());

    }

    /**
     * This writes the Navigator into the field named navigator. The FileDownloadPresenter goes
     * through ActivityInjector instead.
     */
    public static void injectNavigator(WebviewActivity instance, Navigator navigator){
        instance.navigator = navigator;
    }
}
