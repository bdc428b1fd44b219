/*
 * Declares user operations. fetchUser, fetchUserInfo and deleteUser take a string id, while
 * queryUser and updateUser take a string-to-string parameter map. All five return a ResponseCall
 * of BaseResultData. View2 has one on-prefixed callback for each of the five Model methods.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

public interface UserContract {

    interface Model extends BaseModel {
        ResponseCall<BaseResultData> fetchUser(String id);
        ResponseCall<BaseResultData> queryUser(Map<String, String> params);
        ResponseCall<BaseResultData> fetchUserInfo(String id);
        ResponseCall<BaseResultData> updateUser(Map<String, String> params);
        ResponseCall<BaseResultData> deleteUser(String id);
    }

    interface View2 extends BaseView {
        void onFetchUser(BaseResultData result);
        void onQueryUser(BaseResultData result);
        void onFetchUserInfo(BaseResultData result);
        void onUpdateUser(BaseResultData result);
        void onDeleteUser(BaseResultData result);
    }
}
