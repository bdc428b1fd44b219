package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * Contract of the order detail screen: Requests asks for the order, its guide pictures, its
 * renewals and an upload token for proof pictures, and sends the seller's refund verdict or the
 * refund's cancellation; Callbacks takes each answer.
 */
public interface OrderInfoContract {

    interface Callbacks extends BaseView {
        void onOrderDetail(BaseResultData result);

        void onGuideImages(BaseResultData result);

        void onUploadTokens(BaseResultData result);

        void onCommitRefund(BaseResultData result);

        void onCancelRefund(BaseResultData result);

        void onReletList(BaseResultData result);

        void onTenantVip(BaseResultData result);

        void onEmptyResult(BaseResultData result);
    }

    interface Requests extends BaseModel {
        ResponseCall<BaseResultData> getOrderDetail(Map<String, String> params);

        ResponseCall<BaseResultData> getGuideImages(Map<String, String> params);

        ResponseCall<BaseResultData> getUploadToken(String token);

        ResponseCall<BaseResultData> commitRefund(Map<String, String> params);

        ResponseCall<BaseResultData> cancelRefund(Map<String, String> params);

        ResponseCall<BaseResultData> getReletList(Map<String, String> params);
    }
}
