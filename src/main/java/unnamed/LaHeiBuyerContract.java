package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * Contract of the blacklist-a-buyer screen: Model puts the buyer of an order on the seller's
 * blacklist, View takes the answer.
 */
public interface LaHeiBuyerContract {

    interface Model extends BaseModel {
        ResponseCall<BaseResultData> laheiBuyer(Map<String, String> params);
    }

    interface View extends BaseView {
        void onLaheiBuyerResult(BaseResultData result);
    }
}
