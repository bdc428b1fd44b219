package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * Contract of the buy-listing-slots screen: Model asks for the user's goods and the slot packs on
 * sale, checks a purchase and orders a pack; View takes each answer.
 */
public interface BuyernumsContract {

    interface Model extends BaseModel {
        ResponseCall<BaseResultData> fetchByKey(String token);

        ResponseCall<BaseResultData> fetchDetail(Map<String, String> params);

        ResponseCall<BaseResultData> fetchList(Map<String, String> params);
    }

    interface View extends BaseView {
        void onListLoaded(BaseResultData list);

        void onBuyResult(BaseResultData buyResult);

        void onToppingResult(BaseResultData buyResult);

        void onOrderFailed(BaseResultData orderInfo);
    }
}
