/*
 * Supplies a GameDetailsActivity with an OrderPresenter4 through Dagger. The provider is stored at
 * construction, and every injectMembers call fetches one value from it and hands that value to
 * ActivityInjector.injectPresenter. No other members are injected.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.GameDetailsActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class GameDetailsActivityMembersInjector implements MembersInjector<GameDetailsActivity> {
    private final Provider<OrderPresenter4> presenterProvider;

    public GameDetailsActivityMembersInjector(Provider<OrderPresenter4> presenterProvider){
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GameDetailsActivity> create(Provider<OrderPresenter4> presenterProvider){
        return new GameDetailsActivityMembersInjector(presenterProvider);

    }

    @Override
    public void injectMembers(GameDetailsActivity instance) {
        ActivityInjector.injectPresenter(instance, presenterProvider.get());
    }
}
