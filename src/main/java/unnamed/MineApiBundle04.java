/*
 * Declares two view and model pairs with one member each. Every request returns a
 * ResponseCall<BaseResultData>, and every callback accepts a BaseResultData.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

public interface MineApiBundle04 {
    public interface View extends BaseView {
        void onList(BaseResultData list);
    }

    public interface Model extends BaseModel {
        ResponseCall<BaseResultData> fetchList(Map<String , String> map);
    }

    /**
     * The seller's refund manage screen: one page of refund requests.
     */
    public interface MineApiCallbacks04 extends BaseView {
        void showRefundList(BaseResultData data);
    }

    public interface MineApiRequests04 extends BaseModel {
        /**
         * The only request in the second pair; its result type matches the parameter of
         * showRefundList.
         */
        ResponseCall<BaseResultData> requestAddresses(Map<String, String> map);
    }
}
