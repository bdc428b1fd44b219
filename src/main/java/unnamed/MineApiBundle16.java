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
}
