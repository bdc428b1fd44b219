package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * The edit-listing screen: the listing as stored, to fill both editing steps.
 */
public interface StreamHolder {
    interface View extends BaseView {
        void onResult(BaseResultData data);
    }

    interface Model extends BaseModel {
        ResponseCall<BaseResultData> fetchItems(Map<String, String> options);
    }
}
