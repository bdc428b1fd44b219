/*
 * Declares a settings fetch keyed by one string id, with a single View2 callback that takes
 * BaseResultData.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

public interface SettingsContract {

    interface Model extends BaseModel {
        ResponseCall<BaseResultData> fetchSettings(String id);
    }

    interface View2 extends BaseView {
        void onFetchSettings(BaseResultData result);
    }
}
