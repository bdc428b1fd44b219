/*
 * Defines the view and model sides of one screen's contract. The model offers seven requests that
 * each return a ResponseCall of BaseResultData, and the view offers seven display callbacks that
 * take BaseResultData. DaggerIssueTwoPageFragmentComponent supplies both sides through
 * PresenterModuleF to UploadPresenter.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * Contract between the view and the model of a screen.
 */
public interface IssueFlowContract {

    /**
     * Each callback receives a BaseResultData.
     */
    interface IssueFlowView extends BaseView {
        void showSummary(BaseResultData baseResultData);

        void showError(BaseResultData baseResultData);

        void showReceipt(BaseResultData baseResultData);

        void showStatus(BaseResultData baseResultData);

        void showHistory(BaseResultData baseResultData);

        void showOverview(BaseResultData baseResultData);

        void showDetail(BaseResultData baseResultData);
    }

    /**
     * Five requests take a parameter map and two take a single string, a key or an id.
     */
    interface IssueFlowModel extends BaseModel {
        ResponseCall<BaseResultData> requestByParams(Map<String, String> params);

        ResponseCall<BaseResultData> requestByKey(String key);

        ResponseCall<BaseResultData> requestByQuery(Map<String, String> params);

        ResponseCall<BaseResultData> requestById(String id);

        ResponseCall<BaseResultData> requestCount(Map<String, String> params);

        ResponseCall<BaseResultData> requestPage(Map<String, String> params);

        ResponseCall<BaseResultData> requestExport(Map<String, String> params);
    }
}
