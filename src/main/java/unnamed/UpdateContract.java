/*
 * Declares both halves of the home shell's start-up screen: UpdateApi lists the requests, each
 * wrapped in a ResponseCall, and UpdateView lists the callbacks that take their results. Nothing
 * here ties a request to its callback; that pairing is left to the code that uses both.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * The home shell's start-up requests (version, real-name and teenager state, push settings,
 * notices, order total, customer e-mail) and the update package download.
 */
public interface UpdateContract {

    interface UpdateApi extends BaseModel {
        /**
         * Requests take either a parameter map or just a token string, and each returns a
         * ResponseCall of BaseResultData, except download.
         */
        ResponseCall<BaseResultData> requestUpdate(Map<String, String> map);

        ResponseCall<BaseResultData> requestSingle(String token);

        ResponseCall<ResponseBody> download(String url, DownloadResponseBody.DownloadListener2 listener);

        ResponseCall<BaseResultData> requestById(String token);

        ResponseCall<BaseResultData> requestByName(String token);

        ResponseCall<BaseResultData> requestStatus(Map<String, String> map);

        ResponseCall<BaseResultData> requestSummary(Map<String, String> map);

        ResponseCall<BaseResultData> requestLatest(String token);

        ResponseCall<BaseResultData> requestDetails(Map<String, String> map);

        ResponseCall<BaseResultData> requestCount(String token);
    }

    /**
     * Every callback takes a parsed BaseResultData except onDownloadResponse, which gets the raw
     * ResponseBody.
     */
    interface UpdateView extends BaseView {
        void onSuccess(BaseResultData response);

        void onDownloadResponse(ResponseBody body);

        void onQueryComplete(BaseResultData response);

        void onOrderTotal(BaseResultData value);

        void onRealNameState(BaseResultData value);

        void onTeenagersState(BaseResultData value);

        void onCustomerEmail(BaseResultData value);

        void onPushSettings(BaseResultData value);

        void onVersionUpdate(BaseResultData value);

        void onNoticeList(BaseResultData value);
    }
}
