/*
 * Declares two view and model pairs, each interface with six members. All twelve requests take a
 * parameter map and return a ResponseCall<BaseResultData>, and all twelve callbacks take a
 * BaseResultData. Any request's result can therefore be passed to any callback of either view
 * without conversion, and which goes where is left to the caller.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

public interface MineApiBundle06 {
    public interface View extends BaseView {
        void onList(BaseResultData list);
        void onDetail(BaseResultData detail);
        void onSummary(BaseResultData summary);
        void onStatus(BaseResultData status);
        void onExtra(BaseResultData extra);
        void onRemark(BaseResultData remark);
    }

    /**
     * Each of the six fetch methods shares its suffix with one View callback, from fetchList and
     * onList through to fetchRemark and onRemark.
     */
    public interface Model extends BaseModel {
        ResponseCall<BaseResultData> fetchList(Map<String , String> map);
        ResponseCall<BaseResultData> fetchDetail(Map<String , String> map);
        ResponseCall<BaseResultData> fetchSummary(Map<String , String> map);
        ResponseCall<BaseResultData> fetchStatus(Map<String , String> map);
        ResponseCall<BaseResultData> fetchExtra(Map<String , String> map);
        ResponseCall<BaseResultData> fetchRemark(Map<String , String> map);
    }

    /**
     * The goods search screens: a page of the member's goods, the replies to shelving, deleting,
     * a remark and a password change, and the search result.
     */
    public interface AccountView extends BaseView {
        void handleListData(BaseResultData response);
        void handleGoodsStatus(BaseResultData response);
        void handleDeleteGoods(BaseResultData response);
        void handleRemark(BaseResultData response);
        void handleGoodPassword(BaseResultData response);
        void handleGoodsList(BaseResultData response);
    }

    /**
     * The request names in AccountModel share no suffix with the handlers in AccountView, so how
     * its six requests pair with those six handlers is not fixed here.
     */
    public interface AccountModel extends BaseModel {
        ResponseCall<BaseResultData> requestProfile(Map<String, String> map);
        ResponseCall<BaseResultData> requestCoupons(Map<String, String> map);
        ResponseCall<BaseResultData> requestMessages(Map<String, String> map);
        ResponseCall<BaseResultData> requestFavorites(Map<String, String> map);
        ResponseCall<BaseResultData> requestHistory(Map<String, String> map);
        ResponseCall<BaseResultData> requestStatistics(Map<String, String> map);
    }
}
