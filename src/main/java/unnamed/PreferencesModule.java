package unnamed;

import android.app.Application;

import dagger.Provides;

import java.io.File;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hands out the Navigator the app made, the cache store (a Retrofit whose HTTP responses are
 * cached in a directory under the cache directory) and the DataRepository.
 */
@ModuleDeclaration
public class PreferencesModule {
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    private final Navigator navigator;

    public PreferencesModule(Navigator navigator) {
        this.navigator = navigator;
    }

    /**
     * The directory the cache store keeps its responses in, made when missing.
     */
    @Provides
    @Singleton
    File provideFileDir(File cacheDir) {
        File dir = new File(cacheDir, "HttpCache");
        dir.mkdirs();
        return dir;
    }

    @Provides
    @Singleton
    Retrofit provideCacheStore(File fileDir) {
        OkHttpClient client = new OkHttpClient.Builder()
                .cache(new Cache(fileDir, CACHE_SIZE))
                .build();
        return new Retrofit.Builder()
                .baseUrl(ApiEndpoints.baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    DataRepository provideDataRepository(Application application, Dispatcher dispatcher) {
        return new DataRepository(application, dispatcher);
    }

    @Provides
    @Singleton
    Navigator provideNavigator() {
        return navigator;
    }
}
