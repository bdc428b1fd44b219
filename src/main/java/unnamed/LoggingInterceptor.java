/*
 * OkHttp interceptor whose volatile Level, set by the constructor or setLevel, controls what
 * LogUtils receives: nothing at NONE, the URL at BASIC and HEADERS, and at BODY the URL with the
 * response text. Reading that text consumes the body stream, so at BODY intercept returns a
 * rebuilt response that carries the string it read.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HTTP请求拦截器
 */
public class LoggingInterceptor implements Interceptor {

  private static final Charset UTF8 = Charset.forName("UTF-8");

  private final String tag = getClass().getSimpleName();

  public enum Level {
    NONE,       //不打印log
    BASIC,      //只打印请求首行和响应首行
    HEADERS,    //打印请求和响应的所有Header
    BODY        //所有数据全部打印
  }

  private volatile Level level = Level.BODY;

  public LoggingInterceptor() {

  }

  public LoggingInterceptor(Level level) {
    this.level = level;
  }

  public LoggingInterceptor setLevel(Level level) {
    if (level == null) throw new NullPointerException("level == null. Use Level.NONE instead.");
    this.level = level;
    return this;
  }

  /**
   * Replaces every request header with the map from PictureHelper, dropping headers set earlier in
   * the chain. The full response body is logged only at level BODY.
   */
  @Override
  public Response intercept(Chain chain) throws IOException {
    // Read once so a concurrent setLevel cannot change behaviour mid-request.
    Level level = this.level;
    Request request = chain.request().newBuilder().headers(Headers.of(PictureHelper.getHeaderMap())).build();
    // NONE still gets the header replacement made just above.
    if (level == Level.NONE) return chain.proceed(request);
    LogUtils.log(tag, "Interceptor - URL : " + request.url().url().toString());
    System.nanoTime();
    Response response = chain.proceed(request);
    // Below BODY the response is returned untouched, with its body unread.
    if (level != Level.BODY) return response;
    try {
      ResponseBody body = response.body();
      // string() consumes and closes the original body and holds the full payload in memory, which
      // is why a new body is built from the string.
      String responseBody = response.body().string();
      LogUtils.log(tag, "Interceptor - URL : " + request.url().url().toString() +"\n"+ " responseBody:" + responseBody);
      assert body != null;
      // 响应体已被读取，重新包装后返回
      return response.newBuilder()
              .body(ResponseBody.create(body.contentType(), responseBody))
              .build();
    } catch (IOException e) {
      LogUtils.log(tag, "Interceptor - IOException : " + e.getMessage());
      // A read failure keeps the original status and headers but swaps in an empty body.
      return response.newBuilder()
              .body(ResponseBody.create(MediaType.parse("utf-8"), ""))
              .build();
    }
  }


  private boolean hasEncodedBody(Headers headers) {
    String contentEncoding = headers.get("Content-Encoding");
    return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
  }

  private static String protocolName(Protocol protocol) {
    return protocol == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1";
  }
}
