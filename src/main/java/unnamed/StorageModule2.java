package unnamed;

import android.app.Application;

import dagger.Provides;

import java.io.File;

import javax.inject.Singleton;

/**
 * Hands out the app's cache directory and the Dispatcher.
 */
@ModuleDeclaration
public class StorageModule2 {

    /**
     * The external cache directory when there is one, else the internal one.
     */
    @Provides
    @Singleton
    File provideCacheDir(Application application) {
        File dir = application.getExternalCacheDir();
        return dir != null ? dir : application.getCacheDir();
    }

    @Provides
    @Singleton
    Dispatcher provideDispatcher() {
        return new Dispatcher();
    }
}
