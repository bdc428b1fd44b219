/*
 * Declares two view and model pairs, each interface with five members. Every model method returns
 * a ResponseCall<BaseResultData> and every view callback takes a BaseResultData, so a request's
 * result can be handed to a callback without conversion. Which result goes to which callback is
 * not fixed by these interfaces.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

public interface MineApiBundle01 {
    public interface View extends BaseView {
        void onList(BaseResultData list);
        void onDetail(BaseResultData detail);
        void onSummary(BaseResultData summary);
        void onStatus(BaseResultData status);
        void onExtra(BaseResultData extra);
    }

    public interface Model extends BaseModel {
        /**
         * The only request in Model keyed by a bare String rather than a parameter map.
         */
        ResponseCall<BaseResultData> fetchByToken(String str);
        ResponseCall<BaseResultData> fetchList(Map<String , String> map);
        ResponseCall<BaseResultData> fetchDetail(Map<String , String> map);
        ResponseCall<BaseResultData> fetchSummary(Map<String , String> map);
        ResponseCall<BaseResultData> fetchStatus(Map<String , String> map);
    }

    /**
     * The recharge screen: the order made for the amount, the WeChat and Alipay pay parameters of
     * that order, the address of the WeChat H5 pay page and the balance.
     */
    public interface MineApiCallbacks01 extends BaseView {
        void onOrderCreated(BaseResultData data);
        void onWxPayParams(BaseResultData data);
        void onAlipayParams(BaseResultData data);
        void onWxH5Url(BaseResultData data);
        void onBalanceLoaded(BaseResultData data);
    }

    public interface MineApiRequests01 extends BaseModel {
        ResponseCall<BaseResultData> requestAccount(Map<String, String> map);
        ResponseCall<BaseResultData> requestWxRecharge(Map<String, String> map);
        ResponseCall<BaseResultData> requestAlipayRecharge(Map<String, String> map);
        ResponseCall<BaseResultData> requestWxPay(Map<String, String> map);
        /**
         * Like fetchByToken, it takes a single token string instead of a map.
         */
        ResponseCall<BaseResultData> requestDetail(String token);
    }
}
