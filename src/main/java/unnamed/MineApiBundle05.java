/*
 * Declares two view and model pairs. Every request takes a parameter map and returns a
 * ResponseCall<BaseResultData>, the type each callback receives, so results pass to callbacks
 * unchanged.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

public interface MineApiBundle05 {
    public interface View extends BaseView {
        void onList(BaseResultData list);
        void onDetail(BaseResultData detail);
        void onSummary(BaseResultData summary);
    }

    /**
     * The fetch names pair with the View callbacks of the same suffix: fetchList with onList,
     * fetchDetail with onDetail, and fetchSummary with onSummary.
     */
    public interface Model extends BaseModel {
        ResponseCall<BaseResultData> fetchList(Map<String , String> map);
        ResponseCall<BaseResultData> fetchDetail(Map<String , String> map);
        ResponseCall<BaseResultData> fetchSummary(Map<String , String> map);
    }

    /**
     * The seller's order screens: one page of orders, the renewal list and the reply to saving a
     * seller remark.
     */
    public interface MineApiCallbacks05 extends BaseView {
        void onOrderListLoaded(BaseResultData data);
        void onReletListLoaded(BaseResultData data);
        void onRemarkSaved(BaseResultData data);
    }

    /**
     * Both requests take a parameter map; neither is keyed by a token string.
     */
    public interface MineApiRequests05 extends BaseModel {
        ResponseCall<BaseResultData> requestSalerOrders(Map<String, String> map);
        ResponseCall<BaseResultData> requestSalerOrderStats(Map<String, String> map);
    }
}
