/*
 * Proceeds with each request unchanged, reads the whole response body as a string, logs it with
 * the URL, and returns a copy whose body is rebuilt from that string so later readers can still
 * consume it. Any IOException, from the network or the read, becomes a synthetic 504 response with
 * an empty body instead of being thrown.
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
 * 专为解决response.body() 两次读的问题
 */

public class ResponseLoggingInterceptor implements Interceptor {

  private static final Charset UTF8 = Charset.forName("UTF-8");

  private final String tag = getClass().getSimpleName();

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    Response response;
    try {
      response = chain.proceed(request);
      ResponseBody body = response.body();
      String responseBody = response.body().string();
      LogUtils.log(tag, "Interceptor - URL : " + request.url().url().toString() + "\n"+
              " HttpLogging URL: "+request.url().url().toString() +"\n"+ " responseBody:" + responseBody);
      assert body != null;
             return response.newBuilder()
             .body(ResponseBody.create(body.contentType(), responseBody))
             .build();
    } catch (IOException e) {
      LogUtils.log(tag, "IOException");
      // Request, protocol, code and message are all set because Response.Builder rejects a
      // response missing any of them.
      return new Response.Builder()
              .request(request).protocol(Protocol.HTTP_1_1).code(504).message("IOException")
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
