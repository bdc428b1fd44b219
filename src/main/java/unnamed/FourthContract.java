package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * Contract of the blacklist page of users the seller blocked: FourthModel asks for one page of
 * them and removes one, FourthView takes each answer.
 */
public interface FourthContract {

    interface FourthModel extends BaseModel {
        ResponseCall<BaseResultData> submitFirst(Map<String, String> map);

        ResponseCall<BaseResultData> submitSecond(Map<String, String> map);
    }

    interface FourthView extends BaseView {
        void showListData(BaseResultData model);

        void showDeleteResult(BaseResultData model);
    }
}
