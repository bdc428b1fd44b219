package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * Contract of the balance detail screen: Model asks for one page of balance changes, View2 shows
 * it.
 */
public interface BankCardContract {

    interface Model extends BaseModel {
        ResponseCall<BaseResultData> fetchMemberBalanceList(Map<String, String> params);
    }

    interface View2 extends BaseView {
        void onDetailLoaded(BaseResultData data);
    }
}
