/*
 * Declares two view and model pairs of four members each. Each model has one request keyed by a
 * bare token String, fetchByToken or getOrder, and three keyed by parameter maps. All requests
 * return ResponseCall<BaseResultData>, and each callback takes a BaseResultData.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

public interface MineApiBundle13 {
    public interface View extends BaseView {
        void onList(BaseResultData list);
        void onDetail(BaseResultData detail);
        void onSummary(BaseResultData summary);
        void onStatus(BaseResultData status);
    }

    public interface Model extends BaseModel {
        ResponseCall<BaseResultData> fetchByToken(String str);
        ResponseCall<BaseResultData> fetchList(Map<String , String> map);
        ResponseCall<BaseResultData> fetchDetail(Map<String , String> map);
        ResponseCall<BaseResultData> fetchSummary(Map<String , String> map);
    }

    /**
     * The topping purchase screen: the goods and props lists, the buy reply, the paid reply and
     * the check whether the goods may be topped.
     */
    public interface OrderView extends BaseView {
        void onOrderCreated(BaseResultData data);
        void onWxPayParams(BaseResultData data);
        void onAlipayParams(BaseResultData data);
        void onWxH5Url(BaseResultData data);
    }

    /**
     * The names in OrderModel share no suffix with the callbacks in OrderView, so their pairing is
     * fixed only by the caller.
     */
    public interface OrderModel extends BaseModel {
        /**
         * getOrder and getOrderByParams differ only in their key: a token String against a
         * parameter map.
         */
        ResponseCall<BaseResultData> getOrder(String token);
        ResponseCall<BaseResultData> getOrderByParams(Map<String, String> map);
        ResponseCall<BaseResultData> updateOrder(Map<String, String> map);
        ResponseCall<BaseResultData> cancelOrder(Map<String, String> map);
    }
}
