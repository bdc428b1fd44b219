package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * The feedback screen: the reply to sending a feedback.
 */
public interface LayoutHolder {
    interface LayoutView extends BaseView {
        void onResult(BaseResultData data);
    }

    interface LayoutModel extends BaseModel {
        ResponseCall<BaseResultData> submitForm(Map<String, String> paramMap);
    }
}
