/*
 * Process-wide OkHttp wrapper: a lazily created singleton holds one OkHttpClient with fixed read,
 * connect and write timeouts, plus a header set captured once from PictureHelper.getHeaderMap().
 * Every request method builds a Request with those headers. Synchronous methods block and return
 * the Response or body string, while the async ones enqueue the call and forward OkHttp's
 * callbacks to a ResponseCallback. Static helpers build SSL socket factories and a hostname
 * verifier from the platform's default trust manager and default verifier, and isNetworkConnected
 * checks connectivity through ConnectivityManager.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Http 请求的工具类
 */
public class HttpClient {
  /**
   * One client is shared by every call, so its connection pool and dispatcher are reused.
   */
  private OkHttpClient client;

  /**
   * Captured once in the constructor; Headers is immutable, so later changes to the header map are
   * not seen by this client's requests.
   */
  private Headers defaultHeaders;
  /**
   * Timeouts are in seconds and applied in the constructor; e.g. a read stalled for 100 seconds
   * fails the call.
   */
  public static final int READ_TIMEOUT_SECONDS = 100;
  public static final int CONNECT_TIMEOUT_SECONDS = 60;
  public static final int WRITE_TIMEOUT_SECONDS = 60;
  //双重检查锁的懒汉式单例
  private static volatile HttpClient instance;

  public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

  private HttpClient() {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    builder.readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS);
    builder.connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
    builder.writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS);
    client = builder.build();
    defaultHeaders = Headers.of(PictureHelper.getHeaderMap());
  }

  /**
   * Zero-length array used only as the monitor for getInstance.
   */
  private static final byte[] LOCK = new byte[0];

  /**
   * Double-checked locking: the outer null check skips the lock once the instance exists, and the
   * inner one stops two threads that both saw null from each building a client. The volatile field
   * publishes the fully constructed instance.
   */
  public static HttpClient getInstance() {
    if (instance == null) {
      synchronized (LOCK) {
        if (instance == null) {
          instance = new HttpClient();
        }
      }
    }
    return instance;
  }

  /**
   * Returns true at the first network in the CONNECTED state; a missing ConnectivityManager or a
   * null array yields false.
   */
  public static boolean isNetworkConnected(Context context) {
    ConnectivityManager connectivity = (ConnectivityManager) context
            .getSystemService(context.CONNECTIVITY_SERVICE);
    if (connectivity != null) {
      NetworkInfo[] info = connectivity.getAllNetworkInfo();
      if (info != null) {
        for (int i = 0; i < info.length; i++) {
          if (info[i].getState() == NetworkInfo.State.CONNECTED) {

            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * 同步的Get请求
   *
   * @return Response 响应体
   */
  public Response get2(String url) {
    // Null when execute throws IOException; any HTTP status, including errors, is returned as is,
    // and the caller must close the Response to release its connection.
    Response response = null;
    Request request = new Request.Builder()
            .get().url(url)
            .headers(defaultHeaders)
            .build();
    Call call = client.newCall(request);

    try {
      response = call.execute();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return response;
  }

  /**
   * 同步的Post请求
   *
   * @return Response 响应体
   */
  public Response postForm(String url, Map<String, String> params) {
    Response response = null;
    // A null or empty map gives an empty form body.
    RequestBody body = buildFormBody(params);
    Request request = new Request.Builder()
            .post(body)
            .url(url)
            .headers(defaultHeaders)
            .build();
    Call call = client.newCall(request);
    try {
      response = call.execute();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return response;
  }

  /**
   * 异步Get请求
   */
  public void getAsync(String url, final ResponseCallback callback) {
    Request request = new Request.Builder()
            .get().url(url)
            .headers(defaultHeaders)
            .build();
    // enqueue runs the call on OkHttp's dispatcher threads, so both callback methods run off the
    // calling thread.
    Call call = client.newCall(request);
    //同样，这里如果直接调用call.execute则为同步请求
    call.enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        callback.failed(call, e);
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        // The Response is passed on unread; closing it is up to the callback.
        callback.success(call, response);
      }
    });
  }

  /**
   * 异步的Post请求
   */
  public void postAsync(String url, Map<String, String> params, final ResponseCallback callback) {

    RequestBody body = buildFormBody(params);
    Request request = new Request.Builder()
            .post(body)
            .url(url)
            .headers(defaultHeaders)
            .build();
    Call call = client.newCall(request);
    //同样，这里如果直接调用call.execute则为同步请求
    call.enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        callback.failed(call, e);
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        callback.success(call, response);
      }
    });
  }

  private RequestBody buildFormBody(Map<String, String> params) {
    FormBody.Builder builder = new FormBody.Builder();
    if (params != null) {
      // Keys go in iteration order and each value is looked up by the key's string form; only key
      // names are logged.
      for (Object key : params.keySet()) {
        String string = key.toString();
        builder.add(string, params.get(string));
        LogUtils.e("post http", "post_Params===" + string);
      }
    }
    return builder.build();
  }

  /**
   * 使用系统默认证书校验的 SSLSocketFactory
   *
   * @return ssm
   */
  public SSLSocketFactory createSocketFactory() {
    // Stays null if SSLContext creation or init throws, because the exception is swallowed.
    SSLSocketFactory ssf = null;
    try {
      SSLContext sc = SSLContext.getInstance("TLS");
      // TrustAllManager forwards every check to the platform default trust manager, so
      // certificates are still checked against the system store.
      sc.init(null, new TrustManager[] { new TrustAllManager() }, new SecureRandom());
      ssf = sc.getSocketFactory();
    } catch (Exception e) {
    }
    return ssf;
  }

  /**
   * failed receives transport failures such as timeouts or cancellation; success receives every
   * HTTP response, error codes included.
   */
  public interface ResponseCallback {
    void failed(Call call, IOException ex);

    void success(Call call, Response response) throws IOException;
  }

  /**
   * Non-static inner class, so an instance needs an enclosing HttpClient, e.g. getInstance().new
   * HeaderInterceptor().
   */
  public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
      return chain.proceed(chain.request().newBuilder()
              .addHeader("Accept", "application/json")
              .addHeader("Accept-Encoding", "gzip")
              .build());
    }
  }

  /**
   * 同步提交json格式的请求(Post请求)
   *
   * @param url  请求url
   * @param json json字符串
   * @return 返回json字符串
   */
  public String postJson(String url, String json) throws IOException {
    okhttp3.RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);
    Request request = new Request.Builder()
            .url(url)
            .headers(defaultHeaders)
            .post(body)
            .build();
    Response response = client.newCall(request).execute();
    // Non-2xx responses are closed before throwing so the connection is released; the message
    // includes the response's code and URL.
    if (!response.isSuccessful()) {
      response.close();
      throw new IOException("Unexpected code " + response);
    }
    // string() buffers the whole body in memory and closes it.
    return response.body().string();
  }

  /**
   * 异步提交json格式的请求(Post请求)
   *
   * @param url  请求url
   * @param json json字符串
   */
  public void postJsonAsync(String url, String json, final ResponseCallback callback) throws IOException {
    okhttp3.RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);
    Request request = new Request.Builder()
            .post(body)
            .url(url)
            .headers(defaultHeaders)
            .build();
    // Failures arrive through callback.failed rather than the declared IOException.
    Call call = client.newCall(request);
    call.enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException ex) {
        callback.failed(call, ex);
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        callback.success(call, response);
      }
    });
  }




  class TrustAllManager implements X509TrustManager {
    /**
     * Resolved per instance; defaultTrustManager throws IllegalStateException if no
     * X509TrustManager exists.
     */
    private final X509TrustManager delegate = defaultTrustManager();

    @Override
    public void checkClientTrusted(X509Certificate[] chain,
                                   String authType) throws CertificateException {
      delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain,
                                   String authType) throws CertificateException {
      delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
      return delegate.getAcceptedIssuers();
    }
  }

  private static X509TrustManager defaultTrustManager() {
    try {
      // Calling init with a null KeyStore loads the platform's default CA certificates.
      TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      factory.init((KeyStore) null);
      // The first X509TrustManager in the factory's list is the one returned.
      for (TrustManager manager : factory.getTrustManagers()) {
        if (manager instanceof X509TrustManager) {
          return (X509TrustManager) manager;
        }
      }
      throw new IllegalStateException("No X509TrustManager available");
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * 使用系统默认证书校验的 SSLSocketFactory
   * @return sslSocketFactory
   */
  public static SSLSocketFactory createTrustAllSocketFactory()  {
    // Unlike createSocketFactory, failures are rethrown as RuntimeException rather than returning
    // null.
    try {
      SSLContext sslContext = SSLContext.getInstance("SSL");
      sslContext.init(null, trustAllCerts(), new SecureRandom());
      return sslContext.getSocketFactory();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  private static TrustManager[] trustAllCerts() {
    return new TrustManager[]{ defaultTrustManager() };
  }

  /**
   * 系统默认的证书主机名校验
   * @return HostnameVerifier
   */
  public static HostnameVerifier trustAllHostnames() {
    // Returns the platform default verifier that HttpsURLConnection uses.
    return HttpsURLConnection.getDefaultHostnameVerifier();
  }
}
