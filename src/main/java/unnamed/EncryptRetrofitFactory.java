/*
 * Dagger factory producing the "Encrypt" Retrofit: provide() takes an OkHttpClient from its
 * provider and passes it to NetworkModule2.provideEncryptRetrofit, which sets the base URL, a Gson
 * converter and two call adapter factories.
 */
package unnamed;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for {@link NetworkModule2#provideEncryptRetrofit(OkHttpClient)}.
 */
public final class EncryptRetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule2 module;

    private final Provider<OkHttpClient> clientProvider;

    public EncryptRetrofitFactory(
            NetworkModule2 module, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        return provide();
    }

    public Retrofit provide() {
        // A new Retrofit is built per call here; DaggerAppComponent's DoubleCheck wrapper is what
        // limits it to one per component. A null result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideEncryptRetrofit(clientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit> create(NetworkModule2 module, Provider<OkHttpClient> clientProvider) {
        return new EncryptRetrofitFactory(module, clientProvider);
    }

    /**
     * Proxies {@link NetworkModule2#provideEncryptRetrofit(OkHttpClient)}.
     */
    public static Retrofit provideEncryptRetrofit(NetworkModule2 instance, OkHttpClient client) {
        // Skips the null check in provide().
        return instance.provideEncryptRetrofit(client);
    }
}
