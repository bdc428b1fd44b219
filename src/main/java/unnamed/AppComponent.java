package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * The app-wide component: what every screen's component takes from it. DaggerAppComponent builds
 * it and WEApplication keeps the one instance. The get* names are the same bindings under the
 * names some screen components call them by.
 */
@Singleton
@Component(modules = {AppModule.class, NetworkModule2.class, ApiModule.class, StorageModule2.class,
        PreferencesModule.class, DatabaseModule.class, LoggingModule.class})
public interface AppComponent {
    Application application();

    ServiceContainer serviceContainer();

    AppPreferences appPreferences();

    DataRepository dataRepository();

    OkHttpClient encryptClient();

    OkHttpClient noEncryptClient();

    AccountManager accountManager();

    Gson gson();

    Navigator navigator();

    /**
     * The service container again, under the name the older screen components use.
     */
    ServiceContainer apiService();

    DataManager dataManager();

    /**
     * The app preferences again, under the name the older screen components use.
     */
    AppPreferences dataManager2();

    /**
     * The navigator again, under the name the older screen components use.
     */
    Navigator appConfig();

    default Application getApplication() {
        return application();
    }

    default ServiceContainer getServiceContainer() {
        return serviceContainer();
    }

    default AppPreferences getAppPreferences() {
        return appPreferences();
    }

    default DataRepository getDataRepository() {
        return dataRepository();
    }

    default AccountManager getAccountManager() {
        return accountManager();
    }

    default Gson getGson() {
        return gson();
    }

    default Navigator getNavigator() {
        return navigator();
    }

    default ServiceContainer getApiService() {
        return apiService();
    }

    default DataManager getDataManager() {
        return dataManager();
    }

    default AppPreferences getDataManager2() {
        return dataManager2();
    }

    default Navigator getAppConfig() {
        return appConfig();
    }
}
