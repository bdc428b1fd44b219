package unnamed;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import dagger.Provides;

/**
 * The constructor takes a Navigator, so no default instance exists. The Builder requires this
 * module to be set.
 */
@ModuleDeclaration
public class NetworkModule2 {

    /**
     * Applies to both the connect and the read timeout of both clients.
     */
    private static final int TIMEOUT_SECONDS = 30; // seconds

    private Navigator preferences;

    public NetworkModule2(Navigator prefs) {
        this.preferences = prefs;
    }

    @Provides
    @Named("Encrypt")
    @Singleton
    Retrofit provideEncryptRetrofit(@Named("Encrypt") OkHttpClient client) {
        return new Retrofit.Builder()
                // base url
                .baseUrl(ApiEndpoints.baseUrl)
                .client(client)
                // add converter
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(ResponseCall.CallAdapterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    @Provides
    @Named("NoEncrypt")
    @Singleton
    Retrofit provideNoEncryptRetrofit(@Named("NoEncrypt") OkHttpClient client) {
        return new Retrofit.Builder()
                // base url
                .baseUrl(ApiEndpoints.baseUrl)
                .client(client)
                // add converter
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(ResponseCall.CallAdapterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    // create http client with an interceptor and connect/read timeouts
    @Provides
    @Named("Encrypt")
    @Singleton
    OkHttpClient provideEncryptClient(LoggingInterceptor interceptor) {

        // http protocol handler for network calls
        OkHttpClient client = new OkHttpClient.Builder()
                //connect timeout
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                // read timeout
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();

        // The two clients differ only in their interceptor: LoggingInterceptor at BASIC level
        // here, ResponseLoggingInterceptor in the NoEncrypt one.
        return client;
    }

    // create http client with an interceptor and connect/read timeouts
    @Provides
    @Named("NoEncrypt")
    @Singleton
    OkHttpClient provideNoEncryptClient(ResponseLoggingInterceptor interceptor) {

        // http protocol handler for network calls
        OkHttpClient client = new OkHttpClient.Builder()
                //connect timeout
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                // read timeout
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();

        return client;
    }

    /**
     * Interceptor for the "Encrypt" client, at {@code BASIC} level.
     *
     * @return LoggingInterceptor
     */
    @Provides
    @Singleton
    LoggingInterceptor provideEncryptInterceptor() {
        // Each call builds a new interceptor.
        return new LoggingInterceptor(LoggingInterceptor.Level.BASIC);
    }

    /**
     * Interceptor for the "NoEncrypt" client.
     *
     * @return ResponseLoggingInterceptor
     */
    @Provides
    @Singleton
    ResponseLoggingInterceptor provideNoEncryptInterceptor() {
        return new ResponseLoggingInterceptor();
    }

}
