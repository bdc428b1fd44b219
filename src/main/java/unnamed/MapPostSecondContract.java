package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * A game list asked for with a parameter map: the view gets the answer through onDataLoaded.
 */
public interface MapPostSecondContract {

    interface View2 extends BaseView {

        void onDataLoaded(BaseResultData data);
    }

    interface Presenter extends BaseModel {

        ResponseCall<BaseResultData> postFormSecond(Map<String, String> map);
    }

}
