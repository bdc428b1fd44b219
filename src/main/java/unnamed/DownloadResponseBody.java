/*
 * Wraps an OkHttp response body so reading it reports download progress: type and length pass
 * through, while the source is wrapped once and each read tells the listener the running byte
 * total, the length and whether the stream ended.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class DownloadResponseBody extends ResponseBody {
    private final ResponseBody body;
    private final DownloadListener2 listener;

    private BufferedSource bufferedSource;

    public DownloadResponseBody(ResponseBody body, DownloadListener2 listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built lazily and cached so every caller reads the same counting stream and the total is
        // never reset.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(body.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long bytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesReadCurr = super.read(sink, byteCount);

                // A read of -1 marks end of stream and adds nothing: 4096 then -1 reports 4096
                // twice, the second time with done true.
                bytesRead += bytesReadCurr == -1 ? 0 : bytesReadCurr;
                //使用自定义接口
                listener.onProgress(bytesRead, body.contentLength(), bytesReadCurr == -1);

                return bytesReadCurr;
            }
        };
    }

    /**
     * 自定义接口
     */
    public interface DownloadListener2 {
        void onProgress(long bytesReadCurr, long contentLength, boolean done);
    }
}
