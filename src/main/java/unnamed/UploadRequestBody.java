/*
 * Wraps an OkHttp request body so writing it reports upload progress as a whole percent. writeTo
 * routes the wrapped body's bytes through a CountingSink over the real sink, and after each write
 * that sink divides the running byte count by contentLength and calls the listener.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class UploadRequestBody extends RequestBody {

    protected RequestBody body;
    protected UploadListener listener;
    /**
     * Replaced on every writeTo, so a repeated write counts from zero again.
     */
    protected CountingSink countingSink;


    /**
     * 构造函数  requestBody:requestBody对象   /listener:上传进度监听
     */
    public UploadRequestBody(RequestBody requestBody, UploadListener listener) {
        this.body = requestBody;
        this.listener = listener;
    }

    /**
     * 返回 requestBody 类型
     */
    @Override
    public MediaType contentType() {
        return body.contentType();
    }


    /**
     * 返回requestBody的字节长度
     */
    @Override
    public long contentLength() {
        try {
            // A length that cannot be computed comes back as -1, which makes CountingSink skip
            // progress callbacks.
            return body.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }


    /**
     * 重写调用实际的sink
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        countingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        //写入
        body.writeTo(bufferedSink);
        //必须调用flush，否则最后一部分数据可能不会被写入
        bufferedSink.flush();
    }


    /**************************** 监听interface *************************/
    public interface UploadListener {
        void onProgress(int currentProgress);
    }

    /**************************** CountingSink *************************/
    public final class CountingSink extends ForwardingSink {
        /**
         * 已经写入的byte数  初始位0
         */
        private long bytesWritten = 0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        /**
         * 调用接口
         */
        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            // Counted only after the delegate write returns, so a failing write adds nothing.
            bytesWritten += byteCount;
            //写入进度
            long total = contentLength();
            if (total > 0) {
                // Float math avoids integer division: 1500 of 4000 bytes gives 37.5, cast to 37; a
                // zero or -1 length skips the call and any division by zero.
                listener.onProgress((int) (100F * bytesWritten / total));
            }
        }
    }
}
