/*
 * Forces every outgoing OkHttp request's headers to the map from PictureHelper.getHeaderMap(),
 * then logs through LogUtils as much as the current Level allows. The URL and request side are
 * logged before the request goes down the chain, and the response side after it returns.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * HTTP请求拦截器
 */
public class BodyLoggingInterceptor implements Interceptor {

  private static final Charset UTF8 = Charset.forName("UTF-8");

  private final String tag = getClass().getSimpleName();

  public enum Level {
    NONE,       //不打印log
    BASIC,      //只打印请求首行和响应首行
    HEADERS,    //打印请求和响应的所有Header
    BODY        //所有数据全部打印
  }

  private volatile Level level = Level.BODY;

  public BodyLoggingInterceptor() {

  }

  public BodyLoggingInterceptor(Level level) {
    this.level = level;
  }

  public BodyLoggingInterceptor setLevel(Level level) {
    if (level == null) throw new NullPointerException("level == null. Use Level.NONE instead.");
    this.level = level;
    return this;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    // Read once so a concurrent setLevel cannot change the level halfway through one request.
    Level level = this.level;
    // headers(...) replaces the whole set, dropping headers added earlier in the chain; it runs
    // before the NONE check, so it applies at every level.
    Request request = chain.request().newBuilder().headers(Headers.of(PictureHelper.getHeaderMap())).build();
    if (level == Level.NONE) {
      return chain.proceed(request);
    }
    // BODY implies HEADERS: BODY makes logBody and logHeaders true, HEADERS makes only logHeaders
    // true, and BASIC makes neither true, so only the URL and response line are logged.
    boolean logBody = level == Level.BODY;
    boolean logHeaders = logBody || level == Level.HEADERS;
    RequestBody requestBody = request.body();
    LogUtils.log("HttpTag", "Interceptor - URL : " + request.url().url().toString());
    boolean hasRequestBody = requestBody != null;
    if (logHeaders) {
      LogUtils.e("TAG", request.headers().toString());
      if (logBody && hasRequestBody) {
        // A Content-Encoding other than identity, such as gzip, means the bytes are not plain
        // text, so only an end marker is logged.
        if (hasEncodedBody(request.headers())) {
          LogUtils.e("TAG", "--> END " + request.method() + " (encoded body omitted)");
        } else {
          // Multipart bodies log nothing, not even the end marker.
          if (!(request.body() instanceof MultipartBody)) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
              charset = contentType.charset(UTF8);
            }
            LogUtils.e("TAG", buffer.readString(charset));
          }
        }
      } else {
        // Reached at HEADERS, or at BODY when the request has no body, such as a GET.
        LogUtils.e("TAG", "--> END " + request.method());
      }
    }
    System.nanoTime();
    Response response = chain.proceed(request);
    if (logHeaders) {
      LogUtils.e("TAG", response.headers().toString());
    }
    // Only the body object's toString() is logged; the stream is not read, so the caller still
    // gets an unread body.
    LogUtils.e("TAG", "response:  " + response.body().toString());
    return response;
  }


  private boolean hasEncodedBody(Headers headers) {
    String contentEncoding = headers.get("Content-Encoding");
    return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
  }

  private static String protocolName(Protocol protocol) {
    return protocol == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1";
  }

}
