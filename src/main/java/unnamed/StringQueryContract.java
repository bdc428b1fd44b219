/*
 * Declares one string-parameter fetch and a single view callback receiving its result.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

public interface StringQueryContract {

    interface View2 extends BaseView {

        void onLoaded(BaseResultData data);
    }

    interface Presenter extends BaseModel {

        ResponseCall<BaseResultData> fetch(String params);

    }

}
