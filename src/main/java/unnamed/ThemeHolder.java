package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * The goods details of the account owner: the goods as stored, putting it on or off the shelf,
 * deleting it, and its income records.
 */
public interface ThemeHolder {
    interface ThemeView extends BaseView {
        void onRecordLoaded(BaseResultData data);

        void onRecordSaved(BaseResultData data);

        void onRecordRemoved(BaseResultData data);

        void onRecordsListed(BaseResultData data);
    }

    interface ThemeModel extends BaseModel {
        ResponseCall<BaseResultData> loadRecord(Map<String, String> paramMap);

        ResponseCall<BaseResultData> saveRecord(Map<String, String> paramMap);

        ResponseCall<BaseResultData> removeRecord(Map<String, String> paramMap);

        ResponseCall<BaseResultData> listRecords(Map<String, String> paramMap);
    }
}
