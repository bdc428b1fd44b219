package common;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import unnamed.AppComponent;
import unnamed.AppModule;
import unnamed.DaggerAppComponent;
import unnamed.Navigator;
import unnamed.NetworkModule2;
import unnamed.PreferencesModule;
import unnamed.StorageModule2;

/**
 * The app's Application. It builds the app component every screen's component depends on, opens
 * the local database (search history, footprints, account records) and keeps the state the screens
 * share.
 */
public class WEApplication extends Application {
    private static final String DB_NAME = "rentalnumber.db";
    private static final int DB_VERSION = 1;

    private static WEApplication instance;
    private static DbManager database;

    private AppComponent appComponent;

    /**
     * One SessionState, reached by the screens under each of these names.
     */
    public final SessionState settings = new SessionState();
    public final SessionState settingsManager = settings;
    public final SessionState session = settings;
    public final SessionState sessionStore = settings;
    public final SessionState youthMode = settings;
    public final SessionState appData = settings;
    public final Provider<SessionState> authState = () -> settings;

    public final UploadManager uploadManager = new UploadManager();

    /**
     * Made on first use, on the main thread, as a web view must be.
     */
    public final Provider<WebPreloader> webViewManager = new Provider<WebPreloader>() {
        private WebPreloader preloader;

        @Override
        public WebPreloader get() {
            if (preloader == null) {
                preloader = new WebPreloader(WEApplication.this);
            }
            return preloader;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Navigator navigator = new Navigator(this);
        appComponent = DaggerAppComponent.builder()
                .setAppModule(new AppModule(this))
                .setNetworkModule(new NetworkModule2(navigator))
                .setStorageModule(new StorageModule2())
                .setPreferencesModule(new PreferencesModule(navigator))
                .build();
        x.Ext.init(this);
        try {
            database = x.getDb(new DbManager.DaoConfig().setDbName(DB_NAME).setDbVersion(DB_VERSION));
        } catch (DbException e) {
            throw new IllegalStateException("cannot open " + DB_NAME, e);
        }
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public static DbManager getDatabase() {
        return database;
    }

    public static Context getContext() {
        return instance;
    }
}
