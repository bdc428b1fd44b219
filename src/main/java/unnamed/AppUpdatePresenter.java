/*
 * Connects a MineApiBundle07.AppUpdateModel to its view. Three fetch methods and a download each
 * start a model request on the io scheduler and deliver the outcome on the Android main thread.
 * Each fetch sends its success result to its own view callback. In every fetch, no network shows a
 * toast, and failure, error and finally hide the view's loading state. A downloaded body is
 * written to a file under the external cache directory on a separate thread, and the view is then
 * notified on the main thread. onDestroy clears the injected references.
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

/**
 * Presenter 负责连接Model和View，就如同一座桥梁，把Model的对象传递至View，也会将View事件返回至Model进行业务处理。
 * View与Model从不直接接触，它们的交流都会由 Presenter 进行中转。
 */
@PresenterScope
public class AppUpdatePresenter extends BasePresenter<MineApiBundle07.AppUpdateModel, MineApiBundle07.AppUpdateView> {

  /**
   * Of these four, only application is read in this class, by the subscribers, the no-network
   * toasts and the download path; onDestroy clears all of them.
   */
  private DataRepository dataManager;
  private Application application;
  private AccountManager settings;
  private Navigator preferences;

  @Inject
  public AppUpdatePresenter(MineApiBundle07.AppUpdateModel model, MineApiBundle07.AppUpdateView view, DataRepository dataManager,
                            Application application, AccountManager settings, Navigator preferences) {
    super(model, view);
    this.dataManager = dataManager;
    this.application = application;
    this.settings = settings;
    this.preferences = preferences;
  }

  /**
   * subscribeWith in buildInfoRequest already subscribes, so the request is in flight before
   * subscribe receives the observer. On success the result goes to view.handlePasswordStatus.
   */
  public void fetchInfo(Map<String, String> map) {
    DisposableObserver<BaseResultData> observable = buildInfoRequest(map);
    subscribe(observable);
  }

  /**
   * The subscriber is built with application, and doNoNet reads it again later, so this must run
   * before onDestroy nulls that field.
   */
  private DisposableObserver<BaseResultData> buildInfoRequest(Map<String, String> map) {
    return model.requestInfo(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

              @Override
              public void doNoNet() {
                ToastUtil.show(application.getString(R.string.str_no_network));
              }

              @Override
              public void doSuccess(BaseResultData o) {
                view.handlePasswordStatus(o);
              }

              @Override
              public void onComplete() {
                super.onComplete();
              }

              @Override
              public void doFailure(BaseResultData o) {
                view.hideLoading();
              }

              @Override
              public void doError(Throwable e) {
                view.hideLoading();
              }

              @Override
              public void doFinally() {
                view.hideLoading();
              }
            });
  }

  /**
   * Same pipeline as fetchInfo, but against model.requestRecord; a successful result goes to
   * view.onLogoutResult.
   */
  public void fetchRecord(Map<String, String> map) {
    DisposableObserver<BaseResultData> observable = buildRecordRequest(map);
    subscribe(observable);
  }

  private DisposableObserver<BaseResultData> buildRecordRequest(Map<String, String> map) {
    return model.requestRecord(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

              @Override
              public void doNoNet() {
                ToastUtil.show(application.getString(R.string.str_no_network));
              }

              @Override
              public void doSuccess(BaseResultData o) {
                view.onLogoutResult(o);
              }

              @Override
              public void onComplete() {
                super.onComplete();
              }

              @Override
              public void doFailure(BaseResultData o) {
                view.hideLoading();
              }

              @Override
              public void doError(Throwable e) {
                view.hideLoading();
              }

              @Override
              public void doFinally() {
                view.hideLoading();
              }
            });
  }

  /**
   * Same pipeline, keyed by a single id; success goes to view.onVersionResult. The builder is
   * typed as RrsBaseDisposeSubscriber because subscribeWith returns the observer it was given.
   */
  public void fetchById(String id) {
    RrsBaseDisposeSubscriber<BaseResultData> subscriber = buildByIdRequest(id);
    subscribe(subscriber);
  }

  private RrsBaseDisposeSubscriber<BaseResultData> buildByIdRequest(String id) {
    return model.requestById(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

              @Override
              public void doNoNet() {
                ToastUtil.show(application.getString(R.string.str_no_network));
              }

              @Override
              public void doSuccess(BaseResultData o) {
                view.onVersionResult(o);
              }

              @Override
              public void onComplete() {
                super.onComplete();
              }

              @Override
              public void doFailure(BaseResultData o) {
                view.hideLoading();
              }

              @Override
              public void doError(Throwable e) {
                view.hideLoading();
              }

              @Override
              public void doFinally() {
                view.hideLoading();
              }
            });
  }


  /**
   * The listener is passed through to the model. The emitted body is handed to saveBody rather
   * than to the view directly.
   */
  public void downloadUpdate(String id, DownloadResponseBody.DownloadListener2 listener) {
    DisposableObserver<ResponseBody> observable = buildDownloadRequest(id, listener);
    subscribe(observable);
  }

  private DisposableObserver<ResponseBody> buildDownloadRequest(String id, DownloadResponseBody.DownloadListener2 listener) {
    return model.download(id, listener)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableObserver() {
              // The observer is raw, so onNext receives Object and casts it. Any emission that is
              // not a ResponseBody would throw ClassCastException here.
              @Override
              public void onNext(Object o) {
                handleBody((ResponseBody) o);
              }

              // saveBody only starts a thread and returns; the view is told once the file is
              // written.
              public void handleBody(final ResponseBody body) {
                //想要下载到本地
                saveBody(body);
              }

              // Errors hide the view's loading state and are logged; completion goes only to the log.
              @Override
              public void onError(Throwable e) {
                LogUtil.a("Ollie", "下载失败=" + e.getMessage());
                view.hideLoading();
              }

              @Override
              public void onComplete() {
                LogUtil.a("Ollie", "下载完成");
              }
            });
  }

  /**
   * Makes room for a fresh file: an old file at the same path is deleted, then any missing parent
   * directories are created. A null file is ignored.
   */
  private static void prepareFile(File file) {
    if (null != file) {
      if (file.exists()) {
        file.delete();
      }
      ensureDirectory(file.getParent());
    }
  }

  /**
   * mkdirs creates every missing ancestor. On a first download, for example, both 98Number and
   * 98version are created under the cache directory.
   */
  private static void ensureDirectory(String path) {
    File file = new File(path);
    if (!file.exists()) {
      file.mkdirs();// 如果path中有不存在的路径，就全部路径创建
    }
  }

  private void saveBody(final ResponseBody body) {
    // Copied to a local because onDestroy nulls the application field while this thread may still
    // be running.
    final Application app = application;
    new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          // The target is <external cache>/98Number/98version/<VersionInfo.version>.temp. Each
          // version therefore gets its own file, and downloading the same version again replaces
          // it through prepareFile.
          File futureStudioIconFile = new File(app.getExternalCacheDir() + File.separator + "98Number" + File.separator + "98version" + File.separator + VersionInfo.version + ".temp");

          prepareFile(futureStudioIconFile);
          InputStream inputStream = null;
          OutputStream outputStream = null;
          try {
            // Copies in 4096-byte chunks and writes only the bytes actually read. A 10000-byte
            // body, for example, is written as 4096, 4096 and 1808 bytes, and read returning -1
            // ends the loop.
            byte[] fileReader = new byte[4096];

            inputStream = body.byteStream();
            outputStream = new FileOutputStream(futureStudioIconFile);

            long startTime = System.currentTimeMillis();

            while (true) {
              int read = inputStream.read(fileReader);

              if (read == -1) {
                break;
              }

              outputStream.write(fileReader, 0, read);
            }
            long stopTime = System.currentTimeMillis();
            outputStream.flush();
            // View calls must run on the main thread, so the notification is posted there after
            // the flush. It is skipped if view is null when the runnable runs.
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
              @Override
              public void run() {
                if (view != null) {
                  view.onDownloadBody(body);
                }
              }
            });

          } catch (IOException e) {
            // The partially written file is deleted so that no truncated .temp file is left at the
            // target path.
            LogUtil.a("Ollie", "保存失败=" + e.getMessage());
            futureStudioIconFile.delete();
          } finally {
            // The streams are closed here on both success and failure. An IOException thrown by
            // close falls through to the outer catch, which drops it.
            if (inputStream != null) {
              inputStream.close();
            }

            if (outputStream != null) {
              outputStream.close();
            }
          }
        } catch (IOException e) {
        }
      }
    }).start();
  }

  @Override
  public void onDestroy() {
    // The base cleanup runs first, then the references are cleared. A fetch made after this would
    // build its subscriber with a null application.
    super.onDestroy();
    dataManager = null;
    preferences = null;
    settings = null;
    application = null;
  }
}
