package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * Contract of the examine-refund screen: TokenModel asks for an upload token for the proof
 * pictures and for the refund's details, sends the seller's verdict and cancels the refund;
 * TokenView takes each answer.
 */
public interface TokenHolder {

    interface TokenModel extends BaseModel {
        ResponseCall<BaseResultData> uploadImage(String token);

        ResponseCall<BaseResultData> uploadForm(Map<String, String> params);

        ResponseCall<BaseResultData> loadForm(Map<String, String> params);

        ResponseCall<BaseResultData> saveForm(Map<String, String> params);
    }

    interface TokenView extends BaseView {
        void onUploadTokenResult(BaseResultData data);

        void showRefundInfo(BaseResultData data);

        void onExamineResult(BaseResultData data);

        void onSubmitResult(BaseResultData data);
    }
}
