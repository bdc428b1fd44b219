/*
 * Injects a HomeActivityActivity with an UpdatePresenter, a Navigator and a DeviceIdProvider from
 * Dagger providers. The constructor and create take them in that order. injectMembers fetches one
 * value from each, passes the presenter to ActivityInjector.injectPresenter, then writes the
 * Navigator into appExiter and the DeviceIdProvider into deviceIdProvider.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.HomeActivityActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class HomeActivityMembersInjector implements MembersInjector<HomeActivityActivity> {
    private final Provider<UpdatePresenter> presenterProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<DeviceIdProvider> userPresenterProvider;


    public HomeActivityMembersInjector(Provider<UpdatePresenter> presenterProvider, Provider<Navigator> navigatorProvider,Provider<DeviceIdProvider> userPresenterProvider){
        // The fields are assigned in a different order from the parameters, which has no effect;
        // only the argument order passed by create has to match the constructor.
        this.navigatorProvider = navigatorProvider;
        this.presenterProvider = presenterProvider;
        this.userPresenterProvider = userPresenterProvider;
    }

    public static MembersInjector<HomeActivityActivity> create(Provider<UpdatePresenter> presenterProvider,Provider<Navigator> navigatorProvider,Provider<DeviceIdProvider> userPresenterProvider){
        return new HomeActivityMembersInjector(presenterProvider,navigatorProvider,userPresenterProvider);
    }

    @Override
    public void injectMembers(HomeActivityActivity instance) {
        ActivityInjector.injectPresenter(instance, presenterProvider.get());
        injectNavigator(instance,navigatorProvider.get());
        injectUserPresenter(instance,userPresenterProvider.get());
    }

    /**
     * The Navigator lands in the activity's appExiter field.
     */
    public static void injectNavigator(HomeActivityActivity instance,Navigator navigator){
        instance.appExiter = navigator;
    }
    public static void injectUserPresenter(HomeActivityActivity instance,DeviceIdProvider userPresenter){
        instance.deviceIdProvider = userPresenter;
    }
}
