/*
 * Declares two view and model pairs of two members each. All four requests take a parameter map
 * and return ResponseCall<BaseResultData>, the type each callback receives.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

public interface MineApiBundle18 {
    public interface View extends BaseView {
        void onList(BaseResultData list);
        void onDetail(BaseResultData detail);
    }

    public interface Model extends BaseModel {
        ResponseCall<BaseResultData> fetchList(Map<String , String> map);
        ResponseCall<BaseResultData> fetchDetail(Map<String , String> map);
    }

    /**
     * The renter's collection screen: one page of collected goods, and the reply to removing some.
     */
    public interface WithdrawView extends BaseView {
        void handleListResult(BaseResultData data);
        void handleDeleteResult(BaseResultData data);
    }

    /**
     * loadDetail and updateDetail take maps like the fetch methods, and their results fit
     * handleListResult and handleDeleteResult, though the names do not say which feeds which.
     */
    public interface WithdrawModel extends BaseModel {
        ResponseCall<BaseResultData> loadDetail(Map<String, String> map);
        ResponseCall<BaseResultData> updateDetail(Map<String, String> map);
    }
}
