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
}
