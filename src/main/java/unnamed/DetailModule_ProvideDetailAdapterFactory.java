/*
 * Backs the FollowContract.Model binding of DetailModule. Since DetailModule.provideDetailAdapter
 * returns its argument, the model obtained here is the very NewsPresenter the provider supplied;
 * get() goes through provideDetailAdapter(), and create() builds the factory from a module and a
 * provider.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies FollowContract.Model by passing the NewsPresenter from its provider to the
 * module.
 */
public final class DetailModule_ProvideDetailAdapterFactory implements Factory<FollowContract.Model> {

    private final DetailModule module;
    private final Provider<NewsPresenter> newsPresenterProvider;

    public DetailModule_ProvideDetailAdapterFactory(DetailModule module, Provider<NewsPresenter> newsPresenterProvider) {
        this.module = module;
        this.newsPresenterProvider = newsPresenterProvider;
    }


    @Override
    public FollowContract.Model get() {
        return provideDetailAdapter();
    }

    public FollowContract.Model provideDetailAdapter() {
        // A null from the module becomes a NullPointerException carrying this message instead of
        // an injected null.
        return Preconditions.checkNotNull(
        module.provideDetailAdapter(newsPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FollowContract.Model> create(DetailModule module, Provider<NewsPresenter> newsPresenterProvider) {
        return new DetailModule_ProvideDetailAdapterFactory(module, newsPresenterProvider);
    }

     /**
      * Calls the module with a caller-supplied presenter and skips the null check.
      */
     public static FollowContract.Model proxyProvideDetailAdapter(DetailModule instance, NewsPresenter presenter) {
        return instance.provideDetailAdapter(presenter);
    }
}
