package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * Contract of the withdraw record screen: Model asks for one page of withdrawals, View2 shows it.
 */
public interface InvoiceContract {

    interface Model extends BaseModel {
        ResponseCall<BaseResultData> fetchWithdrawList(Map<String, String> params);
    }

    interface View2 extends BaseView {
        void onListLoaded(BaseResultData data);
    }
}
