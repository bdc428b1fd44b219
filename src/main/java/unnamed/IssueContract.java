package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * The second step of editing a listing: the upload token for new screenshots, the goods as
 * stored, saving the edit, the game's field settings, the renting notice, and deleting, taking off
 * the shelf and checking the shelf quota of the goods.
 */
public interface IssueContract {
    interface IssueView extends BaseView {
        void onImageUploaded(BaseResultData data);

        void onDetailLoaded(BaseResultData data);

        void onFormSubmitted(BaseResultData data);

        void onFormQueried(BaseResultData data);

        void onFormUpdated(BaseResultData data);

        void onFormDeleted(BaseResultData data);

        void onFormCancelled(BaseResultData data);

        void onFormConfirmed(BaseResultData data);
    }

    interface IssueModel extends BaseModel {
        ResponseCall<BaseResultData> uploadImage(String token);

        ResponseCall<BaseResultData> loadDetail(String goodsId);

        ResponseCall<BaseResultData> submitForm(Map<String, String> paramMap);

        ResponseCall<BaseResultData> queryForm(Map<String, String> paramMap);

        ResponseCall<BaseResultData> updateForm(Map<String, String> paramMap);

        ResponseCall<BaseResultData> deleteForm(Map<String, String> paramMap);

        ResponseCall<BaseResultData> cancelForm(Map<String, String> paramMap);

        ResponseCall<BaseResultData> confirmForm(Map<String, String> paramMap);
    }
}
