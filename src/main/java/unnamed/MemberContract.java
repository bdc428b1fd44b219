package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * Contract of the account owner's frozen deposit screen: Model asks for one page of deposits held
 * on the owner's goods, View shows it.
 */
public interface MemberContract {

    interface Model extends BaseModel {
        ResponseCall<BaseResultData> getMember(Map<String, String> params);
    }

    interface View extends BaseView {
        void showList(BaseResultData result);
    }
}
