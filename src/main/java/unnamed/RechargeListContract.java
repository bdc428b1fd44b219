package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * Contract of the recharge record screen: Requests asks for one page of records, Callbacks shows
 * it.
 */
public interface RechargeListContract {

    interface Callbacks extends BaseView {
        void showRechargeList(BaseResultData resultData);
    }

    interface Requests extends BaseModel {
        ResponseCall<BaseResultData> getRechargeList(Map<String, String> params);
    }
}
