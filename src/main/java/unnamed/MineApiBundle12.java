/*
 * Declares two view and model pairs of three members each. Every request takes a parameter map and
 * returns a ResponseCall<BaseResultData>, and every callback takes a BaseResultData, so results
 * pass from requests to callbacks unchanged.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

public interface MineApiBundle12 {
    public interface View extends BaseView {
        void onList(BaseResultData list);
        void onDetail(BaseResultData detail);
        void onSummary(BaseResultData summary);
    }

    public interface Model extends BaseModel {
        ResponseCall<BaseResultData> fetchList(Map<String , String> map);
        ResponseCall<BaseResultData> fetchDetail(Map<String , String> map);
        ResponseCall<BaseResultData> fetchSummary(Map<String , String> map);
    }

    /**
     * The tenant VIP screen: the VIP offers with the goods, the saving a VIP level brings, and the
     * reply to buying one.
     */
    public interface MineApiCallbacks12 extends BaseView {
        void onVipInfo(BaseResultData baseResultData);
        void onMaxSave(BaseResultData baseResultData);
        void onBuyResult(BaseResultData baseResultData);
    }

    /**
     * The request names here share no suffix with the callbacks, so which request feeds onVipInfo,
     * onMaxSave or onBuyResult is decided outside these interfaces.
     */
    public interface MineApiRequests12 extends BaseModel {
        ResponseCall<BaseResultData> requestRentals(Map<String, String> map);
        ResponseCall<BaseResultData> requestRentalDetails(Map<String, String> map);
        ResponseCall<BaseResultData> requestRentalStatus(Map<String, String> map);
    }
}
