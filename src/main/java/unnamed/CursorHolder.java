package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * The first step of editing a listing: the game's regions and servers, the renting notice, and the
 * game's field settings (which delivery mode it uses).
 */
public interface CursorHolder {
    interface View extends BaseView {
        void onRegionResult(BaseResultData data);

        void onNoticeResult(BaseResultData data);

        void onConfigResult(BaseResultData data);
    }

    interface Model extends BaseModel {
        ResponseCall<BaseResultData> fetchAttentions(Map<String, String> options);

        ResponseCall<BaseResultData> submitAttention(Map<String, String> options);

        ResponseCall<BaseResultData> cancelAttention(Map<String, String> options);
    }
}
