/*
 * Declares a presenter download that takes a URL and a listener and returns a raw-body call, plus
 * a view callback for the body.
 */
package unnamed;

import okhttp3.ResponseBody;

public interface ResponseBodyContract {

    interface View2 extends BaseView {
        void onDownloaded(ResponseBody body);
    }

    interface Presenter extends BaseModel {
        ResponseCall<ResponseBody> download(String url, DownloadResponseBody.DownloadListener2 listener);
    }
}
