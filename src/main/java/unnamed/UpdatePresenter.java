/*
 * Drives the update screen's requests. Most public fetch methods pass a map or string to a single
 * UpdateApi call, run it on the IO scheduler and deliver the result to a matching UpdateView
 * callback on the main thread, registering each subscriber with addDispose. download instead
 * receives ResponseBody values, and saveToFile copies each one on a new background thread into a
 * file under the external cache directory before posting onDownloadResponse back to the main
 * thread. prepareFile and ensureDirectory delete any old file and create its parent folders before
 * writing begins.
 */
package unnamed;

import android.app.Application;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.base.RrsBaseDisposeSubscriber;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class UpdatePresenter
        extends BasePresenter2<UpdateContract.UpdateApi, UpdateContract.UpdateView> {

        private DataRepository repository;

        private Application application;

        private AccountManager preferences;

        private Navigator navigator;

@Inject
public UpdatePresenter(UpdateContract.UpdateApi api , UpdateContract.UpdateView view , DataRepository repository , Application application , AccountManager preferences , Navigator navigator){
        super(api, view);

            this.repository = repository;
            this.application = application;
            this.preferences = preferences;
            this.navigator = navigator;
        }

@Override
public void onDestroy(){
        // The base cleanup runs first. saveToFile copies application into a local before starting
        // its thread, so a write that has already started keeps its context after this clears the
        // field.
        super.onDestroy();
        repository = null;
        navigator = null;
        preferences = null;
        application = null;
        }

        //此处应该调用接口方法即可
    public void fetchUpdate(Map<String, String> map) {
        // Builds the chain and hands its subscriber to the base presenter through addDispose.
        addDispose(buildUpdate(map));
                }

    /**
     * subscribeWith returns the anonymous RrsBaseDisposeSubscriber itself; some builders declare
     * the same value as DisposableObserver, which works because the subscriber is assignable to
     * it.
     */
    private RrsBaseDisposeSubscriber<BaseResultData> buildUpdate(Map<String, String> map) {
        //与接口相关联
        return ((UpdateContract.UpdateApi) model).requestUpdate(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
        @Override
        public void doNoNet() {
        ToastUtil.show(application.getString(R.string.str_no_network));
        }

        // onSuccess receives the whole result first, then showMessage shows the text from
        // res.getMsg(); no other builder here shows a message on success.
        @Override
        public void doSuccess(BaseResultData res) {
        //给View传入性值，即调用View接口中的方法，来进行页面展示
            ((UpdateContract.UpdateView) rootView).onSuccess(res);
            ((UpdateContract.UpdateView) rootView).showMessage(res.getMsg());

        }

        @Override
        public void onComplete() {
                super.onComplete();
                }

        // doFailure, doError and doFinally each call hideLoading, so hideLoading can run more than
        // once for a single request.
        @Override
        public void doFailure(BaseResultData failure) {
            ((UpdateContract.UpdateView) rootView).hideLoading();
        }

        @Override
        public void doError(Throwable error) {
                ((UpdateContract.UpdateView) rootView).hideLoading();

        }

        @Override
        public void doFinally() {
                ((UpdateContract.UpdateView) rootView).hideLoading();

        }
        });
        }

        //此处应该调用接口方法即可
    public void fetchSingle(String map) {
        // The string is passed unchanged to requestSingle; success reaches onVersionUpdate.
        addDispose(buildSingle(map));
                }

    private RrsBaseDisposeSubscriber<BaseResultData> buildSingle(String map) {
        //与接口相关联
        return ((UpdateContract.UpdateApi) model).requestSingle(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
        @Override
        public void doNoNet() {
        ToastUtil.show(application.getString(R.string.str_no_network));
        }

        @Override
        public void doSuccess(BaseResultData res) {
        //给View传入性值，即调用View接口中的方法，来进行页面展示
            ((UpdateContract.UpdateView) rootView).onVersionUpdate(res);
        }

        @Override
        public void onComplete() {
                super.onComplete();
                }

        @Override
        public void doFailure(BaseResultData failure) {
            ((UpdateContract.UpdateView) rootView).hideLoading();
        }

        @Override
        public void doError(Throwable error) {
                ((UpdateContract.UpdateView) rootView).hideLoading();

        }

        @Override
        public void doFinally() {
                ((UpdateContract.UpdateView) rootView).hideLoading();

        }
        });
        }


    /**
     * Both url and listener are forwarded to UpdateApi.download; this class passes the listener on
     * and never calls it itself.
     */
    public void download(String url, DownloadResponseBody.DownloadListener2 listener) {
        addDispose(buildDownload(url, listener));
    }

    private DisposableObserver<ResponseBody> buildDownload(String url, DownloadResponseBody.DownloadListener2 listener)   {
        return ((UpdateContract.UpdateApi) model).download(url,listener)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseBody>() {
                    // Each ResponseBody received is written to the cache file and passed to the
                    // view once the file is fully written.
                    @Override
                    public void onNext(ResponseBody o) {
                        // Because of observeOn, onNext runs on the main thread, which is why
                        // saveToFile moves the disk copy onto its own thread.
                        saveBody(o);
                    }

                    public void saveBody(ResponseBody body) {
                        saveToFile(body); //将数据以文件形式存储于手机内存中

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed download is only logged under the DownloadLog tag; the view is
                        // not told and no loading state changes.
                        LogUtils.log("DownloadLog", "下载失败="+e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Completion is only logged; the view learns of the saved file through
                        // onDownloadResponse, posted by saveToFile once the copy is done.
                        LogUtils.log("DownloadLog", "下载完成");
                    }
                });
    }

        //此处应该调用接口方法即可
    public void fetchById(String map) {
        // The string goes unchanged to requestById; success reaches onCustomerEmail.
        addDispose(buildById(map));
                }

    private RrsBaseDisposeSubscriber<BaseResultData> buildById(String map) {
        //与接口相关联
        return ((UpdateContract.UpdateApi) model).requestById(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
        @Override
        public void doNoNet() {
        ToastUtil.show(application.getString(R.string.str_no_network));
        }

        @Override
        public void doSuccess(BaseResultData res) {
        //给View传入性值，即调用View接口中的方法，来进行页面展示
            ((UpdateContract.UpdateView) rootView).onCustomerEmail(res);
        }

        @Override
        public void onComplete() {
                super.onComplete();
                }

        @Override
        public void doFailure(BaseResultData failure) {
            ((UpdateContract.UpdateView) rootView).hideLoading();
        }

        @Override
        public void doError(Throwable error) {
                ((UpdateContract.UpdateView) rootView).hideLoading();

        }

        @Override
        public void doFinally() {
                ((UpdateContract.UpdateView) rootView).hideLoading();

        }
        });
        }

        //此处应该调用接口方法即可
    public void fetchByName(String map) {
        // The string goes unchanged to requestByName; success reaches onQueryComplete.
        addDispose(buildByName(map));
                }

    private RrsBaseDisposeSubscriber<BaseResultData> buildByName(String map) {
        //与接口相关联
        return ((UpdateContract.UpdateApi) model).requestByName(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
        @Override
        public void doNoNet() {
        ToastUtil.show(application.getString(R.string.str_no_network));
        }

        @Override
        public void doSuccess(BaseResultData res) {
        //给View传入性值，即调用View接口中的方法，来进行页面展示
            ((UpdateContract.UpdateView) rootView).onQueryComplete(res);
        }

        @Override
        public void onComplete() {
                super.onComplete();
                }

        @Override
        public void doFailure(BaseResultData failure) {
            ((UpdateContract.UpdateView) rootView).hideLoading();
        }

        @Override
        public void doError(Throwable error) {
                ((UpdateContract.UpdateView) rootView).hideLoading();

        }

        @Override
        public void doFinally() {
                ((UpdateContract.UpdateView) rootView).hideLoading();

        }
        });
        }

        //此处应该调用接口方法即可
    public void fetchStatus(Map<String, String> map) {
        // The map goes unchanged to requestStatus; success reaches onRealNameState.
        addDispose(buildStatus(map));
                }

    private RrsBaseDisposeSubscriber<BaseResultData> buildStatus(Map<String, String> map) {
        //与接口相关联
        return ((UpdateContract.UpdateApi) model).requestStatus(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
        @Override
        public void doNoNet() {
        ToastUtil.show(application.getString(R.string.str_no_network));
        }

        @Override
        public void doSuccess(BaseResultData res) {
        //给View传入性值，即调用View接口中的方法，来进行页面展示
            ((UpdateContract.UpdateView) rootView).onRealNameState(res);
        }

        @Override
        public void onComplete() {
                super.onComplete();
                }

        @Override
        public void doFailure(BaseResultData failure) {
            ((UpdateContract.UpdateView) rootView).hideLoading();
        }

        @Override
        public void doError(Throwable error) {
                ((UpdateContract.UpdateView) rootView).hideLoading();

        }

        @Override
        public void doFinally() {
                ((UpdateContract.UpdateView) rootView).hideLoading();

        }
        });
        }

        //此处应该调用接口方法即可
    public void fetchSummary(Map<String, String> map) {
        // The map goes unchanged to requestSummary; success reaches onTeenagersState.
        addDispose(buildSummary(map));
                }

    private DisposableObserver<BaseResultData> buildSummary(Map<String, String> map) {
        //与接口相关联
        return ((UpdateContract.UpdateApi) model).requestSummary(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
        @Override
        public void doNoNet() {
        ToastUtil.show(application.getString(R.string.str_no_network));
        }

        @Override
        public void doSuccess(BaseResultData res) {
        //给View传入性值，即调用View接口中的方法，来进行页面展示
            ((UpdateContract.UpdateView) rootView).onTeenagersState(res);
        }

        @Override
        public void onComplete() {
                super.onComplete();
                }

        // In this chain doError, doFailure and doFinally take no action, so this request never
        // calls hideLoading.
        @Override
        public void doError(Throwable error) {
        }

        @Override
        public void doFailure(BaseResultData failure) {
        }

        @Override
        public void doFinally() {
        }
        });
        }

        //此处应该调用接口方法即可
    public void fetchLatest(String map) {
        // The string goes unchanged to requestLatest; success reaches onNoticeList.
        addDispose(buildLatest(map));
                }

    private RrsBaseDisposeSubscriber<BaseResultData> buildLatest(String map) {
        //与接口相关联
        return ((UpdateContract.UpdateApi) model).requestLatest(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
        @Override
        public void doNoNet() {
        ToastUtil.show(application.getString(R.string.str_no_network));
        }

        @Override
        public void doSuccess(BaseResultData res) {
        //给View传入性值，即调用View接口中的方法，来进行页面展示
            ((UpdateContract.UpdateView) rootView).onNoticeList(res);
        }

        @Override
        public void onComplete() {
                super.onComplete();
                }

        @Override
        public void doFailure(BaseResultData failure) {
            ((UpdateContract.UpdateView) rootView).hideLoading();
        }

        @Override
        public void doError(Throwable error) {
                ((UpdateContract.UpdateView) rootView).hideLoading();

        }

        @Override
        public void doFinally() {
                ((UpdateContract.UpdateView) rootView).hideLoading();

        }
        });
        }

        //此处应该调用接口方法即可
    public void fetchDetails(Map<String, String> map) {
        // The map goes unchanged to requestDetails; success reaches onPushSettings.
        addDispose(buildDetails(map));
                }

    private DisposableObserver<BaseResultData> buildDetails(Map<String, String> map) {
        //与接口相关联
        return ((UpdateContract.UpdateApi) model).requestDetails(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
        @Override
        public void doNoNet() {
        ToastUtil.show(application.getString(R.string.str_no_network));
        }

        @Override
        public void doSuccess(BaseResultData res) {
        //给View传入性值，即调用View接口中的方法，来进行页面展示
            ((UpdateContract.UpdateView) rootView).onPushSettings(res);
        }

        @Override
        public void onComplete() {
                super.onComplete();
                }

        @Override
        public void doFailure(BaseResultData failure) {
            ((UpdateContract.UpdateView) rootView).hideLoading();
        }

        @Override
        public void doError(Throwable error) {
                ((UpdateContract.UpdateView) rootView).hideLoading();

        }

        @Override
        public void doFinally() {
                ((UpdateContract.UpdateView) rootView).hideLoading();

        }
        });
        }

        //此处应该调用接口方法即可
    public void fetchCount(String map) {
        // The string goes unchanged to requestCount; success reaches onOrderTotal.
        addDispose(buildCount(map));
                }

    private RrsBaseDisposeSubscriber<BaseResultData> buildCount(String map) {
        //与接口相关联
        return ((UpdateContract.UpdateApi) model).requestCount(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
        @Override
        public void doNoNet() {
        ToastUtil.show(application.getString(R.string.str_no_network));
        }

        @Override
        public void doSuccess(BaseResultData res) {
        //给View传入性值，即调用View接口中的方法，来进行页面展示
            ((UpdateContract.UpdateView) rootView).onOrderTotal(res);
        }

        @Override
        public void onComplete() {
                super.onComplete();
                }

        @Override
        public void doFailure(BaseResultData failure) {
            ((UpdateContract.UpdateView) rootView).hideLoading();
        }

        @Override
        public void doError(Throwable error) {
                ((UpdateContract.UpdateView) rootView).hideLoading();

        }

        @Override
        public void doFinally() {
                ((UpdateContract.UpdateView) rootView).hideLoading();

        }
        });
        }

    /**
     * A null file is ignored. An existing file at the path is deleted, and in either case the
     * parent directories are then created so that the FileOutputStream in saveToFile can open the
     * path.
     */
    private static void prepareFile(File file) {
        if (null == file) {
            return;
        } else if (file.exists()) {
            file.delete();
        }
        ensureDirectory(file.getParent());
    }

    /**
     * mkdirs creates every missing directory along the path, for example both 98Number and
     * 98version under the cache directory when neither exists; its boolean result is not used.
     */
    private static void ensureDirectory(final String path) {
        File f = new File(path);
        if (!f.exists()) {
            f.mkdirs();
        }
    }

    /**
     * Removes the last four characters, the length of ".tmp", from the path and renames the file
     * to the shorter name, so "cache/v.tmp" becomes "cache/v". The new File is returned whether or
     * not renameTo succeeded.
     */
    private static File renameTempFile(File tmpFile) {
        String filePath = tmpFile.getPath();
        final File file = new File(filePath.substring(0, filePath.length() - ".tmp".length()));
        tmpFile.renameTo(file);
        return file;
    }



    private void saveToFile(final ResponseBody body) {
        // Copied into a final local so the thread below keeps this reference even if onDestroy
        // later sets the field to null.
        final Application app = application;
        Thread t = new Thread(new Runnable() {
            public void run() {
                try {
                    // The path is external cache dir / 98Number / 98version / VersionInfo.version
                    // + ".temp", so each version value maps to one file and a repeat save of the
                    // same version replaces it through prepareFile.
                    File file = new File(app.getExternalCacheDir()+ File.separator+ "98Number"+ File.separator+"98version"+File.separator+VersionInfo.version+".temp");

                    prepareFile(file);
                    InputStream is = null;
                    OutputStream os = null;
                    try {
                        // read returns the number of bytes it placed in buf, or -1 at end of
                        // stream; only len bytes are written because a read may fill less than the
                        // 4096-byte buffer. A 10,000-byte body read in full chunks goes as 4096,
                        // 4096, 1808, then -1.
                        byte[] buf = new byte[4096];
                        int len = 0;
                        is = body.byteStream();
                        os = new FileOutputStream(file);
                        long startTime = System.currentTimeMillis();
                        while (true) {
                            len = is.read(buf);
                            if (len == -1) {
                                break;
                            }
                            os.write(buf, 0, len);
                        }
                        long endTime = System.currentTimeMillis();
                        // Flushed before the view is told, so buffered bytes reach the file before
                        // onDownloadResponse is posted.
                        os.flush();
                        // The view callback is posted to the main thread because Android views
                        // must be touched there; rootView is checked when the posted task runs,
                        // since the reference may have been cleared while the file was being
                        // written.
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                if (rootView != null) {
                                    ((UpdateContract.UpdateView) rootView).onDownloadResponse(body);
                                }
                            }
                        });
                    } finally {
                        // The streams are closed whether the copy finished or threw; an
                        // IOException from close goes to the outer catch like any other write
                        // failure.
                        if (is != null) {
                            is.close();
                        }
                        if (os != null) {
                            os.close();
                        }
                    }
                } catch (IOException e) {
                    // Any IOException from opening, reading, writing or closing is only logged
                    // under DownloadLog; the view is not notified.
                    LogUtils.log("DownloadLog", "保存失败=" + e.getMessage());
                }

            }
        });
        // Each call starts its own new thread and returns at once, before any bytes are written.
        t.start();
    }

}
