package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the home shell as UpdateContract.UpdateView and HomePresenter as its
 * UpdateContract.UpdateApi.
 */
@Module
public class HomeActivityModule {
    private UpdateContract.UpdateView view;

    public HomeActivityModule(UpdateContract.UpdateView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    UpdateContract.UpdateView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    UpdateContract.UpdateApi provideModel(HomePresenter presenter) {
        return presenter;
    }
}
