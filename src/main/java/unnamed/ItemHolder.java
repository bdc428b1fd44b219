package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * Contract of the complaint manage screen and its pages: Model asks for one page of the user's
 * complaints, View shows it.
 */
public interface ItemHolder {

    interface Model extends BaseModel {
        ResponseCall<BaseResultData> submitFirst(Map<String, String> map);
    }

    interface View extends BaseView {
        void showComplaintData(BaseResultData model);
    }
}
