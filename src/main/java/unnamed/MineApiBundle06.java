package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * Six View callbacks and six Model requests, paired by name from list to remark. Every request
 * takes a string-keyed parameter map.
 */
public interface MineApiBundle06 {
    public interface View extends BaseView {
        void onList(BaseResultData list);
        void onDetail(BaseResultData detail);
        void onSummary(BaseResultData summary);
        void onStatus(BaseResultData status);
        void onExtra(BaseResultData extra);
        void onRemark(BaseResultData remark);
    }

    public interface Model extends BaseModel {
        ResponseCall<BaseResultData> fetchList(Map<String , String> map);
        ResponseCall<BaseResultData> fetchDetail(Map<String , String> map);
        ResponseCall<BaseResultData> fetchSummary(Map<String , String> map);
        ResponseCall<BaseResultData> fetchStatus(Map<String , String> map);
        ResponseCall<BaseResultData> fetchExtra(Map<String , String> map);
        ResponseCall<BaseResultData> fetchRemark(Map<String , String> map);
    }
}
