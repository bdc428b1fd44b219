/*
 * Declares two view and model pairs for screens that also fetch raw files. Besides the
 * BaseResultData requests, each model has a download that returns the whole ResponseBody and takes
 * a DownloadListener2. Model wraps it in ResponseCall, while AppUpdateModel wraps it in an RxJava
 * Observable. The views have matching ResponseBody callbacks, onFile and onDownloadBody.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import unnamed.DownloadResponseBody.DownloadListener2;

public interface MineApiBundle07 {
    public interface View extends BaseView {
        void onList(BaseResultData list);
        void onFile(ResponseBody file);
        void onDetail(BaseResultData detail);
        void onSummary(BaseResultData summary);
    }

    public interface Model extends BaseModel {
        /**
         * Keyed by a bare String; the other two data requests in Model take parameter maps.
         */
        ResponseCall<BaseResultData> fetchByToken(String str);
        /**
         * Unlike the other requests, the result carries the raw body, which suits onFile rather
         * than the BaseResultData callbacks.
         */
        ResponseCall<ResponseBody> downloadFile(String str, DownloadListener2 listener);
        ResponseCall<BaseResultData> fetchList(Map<String , String> map);
        ResponseCall<BaseResultData> fetchDetail(Map<String , String> map);
    }

    /**
     * The settings screen: the login password status, the reply to setting a password, the latest
     * version and the downloaded update.
     */
    public interface AppUpdateView extends BaseView {
        void handlePasswordStatus(BaseResultData resultData);
        void onLogoutResult(BaseResultData resultData);
        void onVersionResult(BaseResultData resultData);
        void onDownloadBody(ResponseBody responseBody);
        /**
         * The only callback with no argument, so it signals an event and carries no server data.
         */
        void onInitComplete();
    }

    public interface AppUpdateModel extends BaseModel {
        ResponseCall<BaseResultData> requestInfo(Map<String, String> map);
        ResponseCall<BaseResultData> requestRecord(Map<String, String> map);
        ResponseCall<BaseResultData> requestById(String token);
        /**
         * The body reports its reading progress to listener while it is saved.
         */
        Observable<ResponseBody> download(String url, DownloadResponseBody.DownloadListener2 listener);
    }
}
