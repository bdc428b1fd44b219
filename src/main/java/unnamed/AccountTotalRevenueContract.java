package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * Contract of the account total revenue screen: Model asks for one page of each goods' total
 * income and saves a goods' remark, View2 shows each answer.
 */
public interface AccountTotalRevenueContract {

    interface Model extends BaseModel {
        ResponseCall<BaseResultData> fetchTotalIncome(Map<String, String> params);

        ResponseCall<BaseResultData> editSellerRemark(Map<String, String> params);
    }

    interface View2 extends BaseView {
        void onFetchProfileResult(BaseResultData baseResultData);

        void onSaveProfileResult(BaseResultData baseResultData);
    }
}
