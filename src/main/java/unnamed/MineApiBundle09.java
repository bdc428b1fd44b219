/*
 * Declares two view and model pairs with one member each. Each request takes a parameter map and
 * returns a ResponseCall<BaseResultData>, the type each callback takes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

public interface MineApiBundle09 {
    public interface View extends BaseView {
        void onList(BaseResultData list);
    }

    public interface Model extends BaseModel {
        ResponseCall<BaseResultData> fetchList(Map<String , String> map);
    }

    /**
     * The teenagers-mode appeal screen: the reply to the reset request.
     */
    public interface MineApiCallbacks09 extends BaseView {
        void handleResult(BaseResultData result);
    }

    public interface MineApiRequests09 extends BaseModel {
        /**
         * Its result type fits handleResult in MineApiCallbacks09.
         */
        ResponseCall<BaseResultData> requestOrders(Map<String, String> map);
    }
}
