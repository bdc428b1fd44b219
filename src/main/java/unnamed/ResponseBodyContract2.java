/*
 * Pairs a URL-and-listener download returning a raw response body call with a view callback that
 * receives that body.
 */
package unnamed;

import okhttp3.ResponseBody;

public interface ResponseBodyContract2 {

    interface View2 extends BaseView {
        void onDownloaded(ResponseBody body);
    }

    interface Presenter extends BaseModel {
        ResponseCall<ResponseBody> download(String url, DownloadResponseBody.DownloadListener2 listener);
    }

}
