package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * Five View callbacks paired one-to-one by name with five Model requests, each of which takes a
 * string-keyed parameter map.
 */
public interface MineApiBundle16 {
    public interface View extends BaseView {
        void onList(BaseResultData list);
        void onDetail(BaseResultData detail);
        void onSummary(BaseResultData summary);
        void onStatus(BaseResultData status);
        void onExtra(BaseResultData extra);
    }

    public interface Model extends BaseModel {
        ResponseCall<BaseResultData> fetchList(Map<String , String> map);
        ResponseCall<BaseResultData> fetchDetail(Map<String , String> map);
        ResponseCall<BaseResultData> fetchSummary(Map<String , String> map);
        ResponseCall<BaseResultData> fetchStatus(Map<String , String> map);
        ResponseCall<BaseResultData> fetchExtra(Map<String , String> map);
    }

    /**
     * The shelf screens (on shelf, off shelf, search): a page of the member's goods, and the
     * replies to shelving, deleting, a remark and a password change.
     */
    public interface RecordListView extends BaseView {
        void onGoodsList(BaseResultData data);
        void onStatusChanged(BaseResultData data);
        void onDeleted(BaseResultData data);
        void onRemarkUpdated(BaseResultData data);
        void onPasswordUpdated(BaseResultData data);
    }

    /**
     * The shelf tabs' host, injected with the same presenter as its pages.
     */
    public interface MineApiCallbacks16 extends RecordListView {
    }

    public interface RecordListModel extends BaseModel {
        ResponseCall<BaseResultData> getList(Map<String, String> map);
        ResponseCall<BaseResultData> getDetail(Map<String, String> map);
        ResponseCall<BaseResultData> getSummary(Map<String, String> map);
        ResponseCall<BaseResultData> getStatus(Map<String, String> map);
        ResponseCall<BaseResultData> getHistory(Map<String, String> map);
    }
}
