/*
 * Runs each download as an asynchronous OkHttp call on one shared client. The body is streamed to
 * a temporary file, which is renamed into place once the body is fully read. The listener hears
 * progress and the outcome from OkHttp's callback thread. A url OkHttp cannot parse is reported as
 * a failure on the caller's thread, before any call starts.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file into a folder on a background call, telling the listener the percentage read
 * and whether it ended well. The file is written under its final name only once complete (it is
 * read into a ".tmp" beside it first), so a failed download leaves no partial file.
 */
public class FileDownloader {

    /**
     * Made lazily by getInstance, which is synchronized so concurrent first calls still end up
     * with one instance and one client.
     */
    private static FileDownloader instance;

    private final OkHttpClient client;

    private FileDownloader() {
        // One client serves all downloads, so they share its connection pool and dispatcher.
        client = new OkHttpClient();
    }

    public static synchronized FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    /**
     * Saves url as dir/fileName; dir is created when missing.
     */
    public void download(final String url, final String dir, final String fileName, final DownloadListener2 listener) {
        Request request;
        try {
            // OkHttp throws IllegalArgumentException for a url it cannot parse; failure is then
            // reported synchronously.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onDownloadFailed();
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // An HTTP error status such as 404, or a missing body, counts as failure; the
                // response is closed so its connection is released.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    listener.onDownloadFailed();
                    return;
                }
                File folder = new File(dir);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                File target = new File(folder, fileName);
                File temp = new File(folder, fileName + ".tmp");
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    is = body.byteStream();
                    fos = new FileOutputStream(temp);
                    // contentLength is -1 when the server sends no length; progress is then never
                    // reported, only the outcome.
                    long total = body.contentLength();
                    long sum = 0;
                    byte[] buf = new byte[4096];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // sum is a long, so sum * 100 cannot overflow for large files; for
                            // example, 4096 of 8192 bytes read gives 4096 * 100 / 8192 = 50.
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                    fos.flush();
                    // Closed before the rename, and fos set to null so finally does not close it a
                    // second time.
                    fos.close();
                    fos = null;
                    // An older file of the same name is removed first, since renameTo may not
                    // replace an existing file.
                    if (target.exists()) {
                        target.delete();
                    }
                    if (!temp.renameTo(target)) {
                        throw new IOException("cannot rename " + temp);
                    }
                    listener.onDownloadSuccess();
                } catch (IOException e) {
                    // The temp file is removed after any read, write or rename error.
                    temp.delete();
                    listener.onDownloadFailed();
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException ignored) {
                    }
                    // Runs on every outcome of this branch, releasing the response's connection.
                    response.close();
                }
            }
        });
    }

    /**
     * Callbacks arrive on OkHttp's thread, not the main thread, so a listener that updates views
     * has to switch threads itself.
     */
    public interface DownloadListener2 {
        void onDownloadSuccess();

        /**
         * progress is the percentage read, 0 to 100.
         */
        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
