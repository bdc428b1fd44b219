package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

public interface MineApiBundle11 {
    public interface View extends BaseView {
        void onList(BaseResultData list);
        void onDetail(BaseResultData detail);
    }

    /**
     * Requests are a token lookup by plain string and a list query by parameter map.
     */
    public interface Model extends BaseModel {
        ResponseCall<BaseResultData> fetchByToken(String str);
        ResponseCall<BaseResultData> fetchList(Map<String , String> map);
    }
}
