/*
 * Fetches a URL through the model and stores the response body as a ".temp" file under the app's
 * external cache directory. It then gives the body to the view on the main thread. download
 * subscribes through addSubscribe. The observer's onNext runs on the main thread and passes the
 * body to saveResponse, which copies it on a new Thread. Request failures and write failures are
 * logged and store false under "VVDownling" through SpUtils; a failed write also deletes the
 * partial file. onDestroy clears the injected references.
 */
package unnamed;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class WebDownloadPresenter extends BasePresenter2<ResponseBodyContract.Presenter, ResponseBodyContract.View2> {
    private DataRepository dataSource;
    private AccountManager settings;
    private Navigator preferences;
    private Application application;

    /**
     * The only constructor, used by the factory; arguments arrive in the order the factory passes
     * them.
     */
    @Inject
    public WebDownloadPresenter(ResponseBodyContract.Presenter model, ResponseBodyContract.View2 view, DataRepository dataSource
            , Application application, AccountManager settings, Navigator preferences) {
        super(model, view);
        this.dataSource = dataSource;
        this.application = application;
        this.settings = settings;
        this.preferences = preferences;
    }

     /**
     * 根据传递的 url 下载文件
     */
    public void download(String url, String fileName, DownloadResponseBody.DownloadListener2 listener) {
        // subscribeWith starts the request at once, and the returned observer is handed to
        // addSubscribe.
        addSubscribe(requestDownload(url, fileName, listener));
    }
    private DisposableObserver<ResponseBody> requestDownload(String url, final String fileName, DownloadResponseBody.DownloadListener2 listener) {
        // The request runs on the io scheduler and its callbacks on the main thread, so the
        // blocking file copy is moved to its own thread in saveResponse.
        return mModel.download(url, listener)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseBody>() {
                         @Override
                         public void onNext(ResponseBody responseBody) {
                             handleBody(responseBody);
                         }
                         public void handleBody(ResponseBody responseBody){
                             // saveResponse starts its own thread and returns at once; the view
                             // is told once the file has been fully written.
                             saveResponse(fileName, responseBody);
                         }
                         @Override
                         public void onError(Throwable t) {
                             // On a request failure no file has been written; only the log entry
                             // and the false VVDownling value in VVregister record it.
                             LogUtils.d("Zhangsan","下载失败=" + t.getMessage());
                             SpUtils.put(application, "VVregister", "VVDownling", false);
                         }
                         @Override
                         public void onComplete() {
                             LogUtils.d("Zhangsan","下载完成");
                         }

                     });
    }
    //删除已有的文件，并确保其所在目录存在
    private static void deleteFileAndParents(File file) {
        // FileOutputStream throws FileNotFoundException when the parent directory is missing, so
        // the directory is created here. A null file is ignored.
        if (null == file) {
            return;
        }
        if (file.exists()) {
            file.delete();
        }
        makeDirectories(file.getParent());
    }
    //生成目录
    private static void makeDirectories(String directory) {
        // mkdirs also creates missing ancestors. Its result is unchecked, so a failure surfaces
        // when the output stream is opened.
        File f = new File(directory);
        if (!f.exists()) {
            f.mkdirs();
        }
    }

    /**
     * 将 ResponseBody 转换成文件
     */
    private void saveResponse(final String fileName, final ResponseBody body) {
        // The worker thread uses this local copy, so it keeps a valid Application even if
        // onDestroy sets the field to null during the copy.
        final Application app = application;
        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                byte[] buf = new byte[4096];
                int len;
                OutputStream os = null;
                File file = null;

                try {
                    // For fileName "report" the path is the external cache directory followed by
                    // /WebDownload/report.temp.
                    file = new File(app.getExternalCacheDir() + File.separator + "WebDownload" + File.separator + fileName + ".temp");
                    //若之前有旧的文件，先将其删除
                    WebDownloadPresenter.deleteFileAndParents(file);
                    is = body.byteStream();
                    os = new FileOutputStream(file);
                    long total = System.currentTimeMillis();
                    // Copies in 4096-byte chunks until read returns -1 at end of stream; a
                    // 10000-byte body is written as 4096, 4096 and 1808 bytes.
                    while ((len = is.read(buf)) != -1) {
                        os.write(buf, 0, len);
                    }

                    long total2 = System.currentTimeMillis();
                    os.flush();
                    // This is inside the try block after flush, so it is posted only when the
                    // whole copy succeeded. It runs on the main thread and is skipped if mView is
                    // null by then.
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            if (mView != null) {
                                mView.onDownloaded(body);
                            }
                        }
                    });
                } catch (IOException e) {
                    // Any IOException during the copy is logged and the flag is stored as false.
                    // The incomplete .temp file is then removed.
                    LogUtils.d("Zhangsan","下载失败=" + e.getMessage());
                    SpUtils.put(app, "VVregister", "VVDownling", false);
                    if (null != file) {
                        file.delete();
                    }
                } finally {
                    // Both streams are closed whatever the outcome, and close errors are swallowed
                    // so they cannot replace an earlier result.
                    if (null != is) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (null != os) {
                        try {
                            os.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        // Runs the base cleanup first, then drops the injected references.
        super.onDestroy();
        this.dataSource = null;
        this.preferences = null;
        this.settings = null;
        this.application = null;
    }
}
