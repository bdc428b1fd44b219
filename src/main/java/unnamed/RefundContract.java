package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * Contract of the apply-for-refund screen: Model asks for the refund reasons and an upload token
 * for the proof pictures, and sends the refund request; RefundView takes each answer.
 */
public interface RefundContract {

    interface Model extends BaseModel {
        ResponseCall<BaseResultData> fetchComplaintReason(Map<String, String> params);

        ResponseCall<BaseResultData> fetchQiniuToken(String token);

        ResponseCall<BaseResultData> applyOrderRefund(Map<String, String> params);
    }

    interface RefundView extends BaseView {
        void onReasonsLoaded(BaseResultData data);

        void onUploadTokenReceived(BaseResultData data);

        void onSubmitResult(BaseResultData data);
    }
}
