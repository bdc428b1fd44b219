/*
 * Declares order operations: query, create, cancel, pay and refund. Each takes a string-to-string
 * parameter map and returns a ResponseCall of BaseResultData. View2 declares on-prefixed callbacks
 * for query, create, cancel and pay, each receiving BaseResultData.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

public interface OrderContract2 {

    interface Model extends BaseModel {
        ResponseCall<BaseResultData> queryOrders(Map<String, String> params);
        ResponseCall<BaseResultData> createOrder(Map<String, String> params);
        ResponseCall<BaseResultData> cancelOrder(Map<String, String> params);
        ResponseCall<BaseResultData> payOrder(Map<String, String> params);
        ResponseCall<BaseResultData> refundOrder(Map<String, String> params);
    }

    interface View2 extends BaseView {
        void onQueryOrders(BaseResultData result);
        void onCreateOrder(BaseResultData result);
        void onCancelOrder(BaseResultData result);
        void onPayOrder(BaseResultData result);
    }
}
