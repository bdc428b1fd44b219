package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Hands out the application it is made with and the app's Gson.
 */
@ModuleDeclaration
public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }
}
