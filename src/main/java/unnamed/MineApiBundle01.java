package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * Contract pairing a View that receives BaseResultData results with a Model that issues the
 * matching requests.
 */
public interface MineApiBundle01 {
    public interface View extends BaseView {
        void onList(BaseResultData list);
        void onDetail(BaseResultData detail);
        void onSummary(BaseResultData summary);
        void onStatus(BaseResultData status);
        void onExtra(BaseResultData extra);
    }

    public interface Model extends BaseModel {
        /**
         * Takes one plain string rather than a parameter map.
         */
        ResponseCall<BaseResultData> fetchByToken(String str);
        ResponseCall<BaseResultData> fetchList(Map<String , String> map);
        ResponseCall<BaseResultData> fetchDetail(Map<String , String> map);
        ResponseCall<BaseResultData> fetchSummary(Map<String , String> map);
        ResponseCall<BaseResultData> fetchStatus(Map<String , String> map);
    }
}
