package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * Contract of the frozen money (deposit) screen: RecordModel asks for one page of deposits,
 * RecordView shows it.
 */
public interface RecordHolder {

    interface RecordModel extends BaseModel {
        ResponseCall<BaseResultData> submitForm(Map<String, String> params);
    }

    interface RecordView extends BaseView {
        void onLoadSuccess(BaseResultData data);
    }
}
