/*
 * Declares record operations. fetchRecord takes a single string id, while query, create, update,
 * delete and search each take a string-to-string parameter map. All six return a ResponseCall of
 * BaseResultData. View2 has an on-prefixed callback for each of the six Model methods.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

public interface RecordContract {

    interface Model extends BaseModel {
        ResponseCall<BaseResultData> fetchRecord(String id);
        ResponseCall<BaseResultData> queryRecords(Map<String, String> params);
        ResponseCall<BaseResultData> createRecord(Map<String, String> params);
        ResponseCall<BaseResultData> updateRecord(Map<String, String> params);
        ResponseCall<BaseResultData> deleteRecord(Map<String, String> params);
        ResponseCall<BaseResultData> searchRecords(Map<String, String> params);
    }

    interface View2 extends BaseView {
        void onFetchRecord(BaseResultData result);
        void onQueryRecords(BaseResultData result);
        void onCreateRecord(BaseResultData result);
        void onUpdateRecord(BaseResultData result);
        void onDeleteRecord(BaseResultData result);
        void onSearchRecords(BaseResultData result);
    }
}
