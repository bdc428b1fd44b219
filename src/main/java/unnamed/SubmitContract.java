package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * A game list asked for with a parameter map: the view gets the answer through onDataLoaded.
 */
public interface SubmitContract {

    interface View2 extends BaseView {

        void onDataLoaded(BaseResultData data);
    }

    interface Presenter extends BaseModel {

        ResponseCall<BaseResultData> submitForm(Map<String, String> map);
    }

}
