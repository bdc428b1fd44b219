package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * Contract of the complaint screen: Model asks for the complaint reasons and an upload token for
 * the proof pictures, and sends the complaint; View takes each answer.
 */
public interface PageHolder {

    interface Model extends BaseModel {
        ResponseCall<BaseResultData> submitFirst(Map<String, String> map);

        ResponseCall<BaseResultData> queryByToken(String token);

        ResponseCall<BaseResultData> submitSecond(Map<String, String> map);
    }

    interface View extends BaseView {
        void onReasonListResult(BaseResultData result);

        void onUploadTokenResult(BaseResultData result);

        void onComplaintResult(BaseResultData result);
    }
}
