/*
 * Holds one EncryptService, GithubApi, ApiService and ConfigStore, received through its @Inject
 * constructor, and exposes each through a getter. With @Singleton, a Dagger component scoped as
 * Singleton shares one container.
 */
package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 对象的容器，这个对象会被单例的依赖注入框架管理。
 */
@Singleton
public class ServiceContainer implements BaseModel {
    private EncryptService tokenStore;
    private GithubApi githubApi;
    private ApiService networkModule;
    private ConfigStore configStore;

    @Inject
    public ServiceContainer(EncryptService tokenStore, GithubApi githubApi, ApiService networkModule, ConfigStore configStore) {
        this.tokenStore = tokenStore;
        this.githubApi = githubApi;
        this.networkModule = networkModule;
        this.configStore = configStore;
    }

    public EncryptService getTokenStore() {
        return tokenStore;
    }

    public GithubApi getGithubApi() {
        return githubApi;
    }

    public ApiService getNetworkModule() {
        return networkModule;
    }

    public ConfigStore getConfigStore() {
        return configStore;
    }

    /**
     * release is empty, so the held services are left untouched.
     */
    @Override
    public void release() {
    }
}
