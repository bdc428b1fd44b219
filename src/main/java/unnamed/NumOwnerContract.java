package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * Contract of the account owner's collection screen: Model asks for one page of the collections
 * of the owner's goods and removes collections, View shows each answer.
 */
public interface NumOwnerContract {

    interface Model extends BaseModel {
        ResponseCall<BaseResultData> getList(Map<String, String> params);

        ResponseCall<BaseResultData> delete(Map<String, String> params);
    }

    interface View extends BaseView {
        void showCollectionList(BaseResultData response);

        void onLoadFailed(BaseResultData response);
    }
}
