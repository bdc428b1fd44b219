/*
 * Builds ServiceContainer instances for Dagger from four providers. At every get call it pulls one
 * value from each provider in constructor order, and it keeps no instance of its own.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ServiceContainerFactory implements Factory<ServiceContainer> {
    private final Provider<EncryptService> tokenStoreProvider;
    private final Provider<GithubApi> githubApiProvider;
    private final Provider<ApiService> networkModuleProvider;
    private final Provider<ConfigStore> configStoreProvider;

    public ServiceContainerFactory(Provider<EncryptService> tokenStoreProvider, Provider<GithubApi> githubApiProvider, Provider<ApiService> networkModuleProvider,
                                   Provider<ConfigStore> configStoreProvider) {
        this.tokenStoreProvider = tokenStoreProvider;
        this.githubApiProvider = githubApiProvider;
        this.networkModuleProvider = networkModuleProvider;
        this.configStoreProvider = configStoreProvider;
    }

    @Override
    public ServiceContainer get() {
        // Each call builds a new container, so having one shared instance depends on whatever
        // caches the result.
        return newServiceContainer();
    }

    /**
     * The providers are called in the order tokenStore, githubApi, networkModule, configStore,
     * matching the ServiceContainer constructor. An exception from any provider propagates, and
     * then no container is made.
     */
    public ServiceContainer newServiceContainer() {return new ServiceContainer(tokenStoreProvider.get(), githubApiProvider.get(),networkModuleProvider.get(),configStoreProvider.get());}

    public static Factory<ServiceContainer> create(Provider<EncryptService> tokenStoreProvider, Provider<GithubApi> githubApiProvider, Provider<ApiService> networkModuleProvider,
                                                   Provider<ConfigStore> configStoreProvider) {
        return new ServiceContainerFactory(tokenStoreProvider, githubApiProvider,networkModuleProvider,configStoreProvider);
    }
}
