package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * Contract for a list and a detail request, each delivering a BaseResultData to the View.
 */
public interface MineApiBundle03 {
    public interface View extends BaseView {
        void onList(BaseResultData list);
        void onDetail(BaseResultData detail);
    }

    public interface Model extends BaseModel {
        ResponseCall<BaseResultData> fetchList(Map<String , String> map);
        ResponseCall<BaseResultData> fetchDetail(Map<String , String> map);
    }

    /**
     * The red packet screens: the user's own red packets of one kind, and the red packets that may
     * pay for a goods' rent.
     */
    public interface MineApiCallbacks03 extends BaseView {
        void onWithdrawRecordsResult(BaseResultData data);
        void onWithdrawDetailResult(BaseResultData data);
    }

    public interface MineApiRequests03 extends BaseModel {
        ResponseCall<BaseResultData> requestWithdrawRecords(Map<String, String> map);
        ResponseCall<BaseResultData> requestWithdrawDetail(Map<String, String> map);
    }
}
