/*
 * Pairs a single map-parameter fetch on the presenter side with one result callback on the view
 * side.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

public interface MapQueryContract {

    interface View2 extends BaseView {

        void onLoaded(BaseResultData data);

    }

    interface Presenter extends BaseModel {

        ResponseCall<BaseResultData> fetch(Map<String, String> params);
    }

}
