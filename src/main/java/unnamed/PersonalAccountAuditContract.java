package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * The account audit screens: a page of the member's goods in one audit state.
 */
public interface PersonalAccountAuditContract {
    interface IView extends BaseView {
        void showResult(BaseResultData resultData);
    }

    interface Requests extends BaseModel {
        ResponseCall<BaseResultData> requestAccountList(Map<String, String> params);
    }
}
