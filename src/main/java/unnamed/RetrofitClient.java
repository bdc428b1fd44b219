package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit that the models create ApiService from, one per base URL, all sharing one
 * OkHttpClient. Bodies are parsed with Gson and the methods return ResponseCall.
 */
public class RetrofitClient {
    private static final int TIMEOUT_SECONDS = 30;

    private static volatile RetrofitClient instance;

    private final OkHttpClient client;

    private final Map<String, Retrofit> retrofits = new ConcurrentHashMap<>();

    private RetrofitClient() {
        client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    /**
     * The Retrofit for baseUrl (which must end with "/"); made on first use and kept.
     */
    public Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(ResponseCall.CallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    /**
     * Same as getRetrofit.
     */
    public Retrofit forUrl(String baseUrl) {
        return getRetrofit(baseUrl);
    }

    /**
     * Same as getRetrofit.
     */
    public Retrofit baseUrl(String baseUrl) {
        return getRetrofit(baseUrl);
    }
}
