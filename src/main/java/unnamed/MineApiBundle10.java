package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * Single-request contract: one list callback and one list request.
 */
public interface MineApiBundle10 {
    public interface View extends BaseView {
        void onList(BaseResultData list);
    }

    public interface Model extends BaseModel {
        ResponseCall<BaseResultData> fetchList(Map<String , String> map);
    }

    /**
     * The teenagers-mode password screen: the reply to switching the mode with the password.
     */
    public interface MemberView extends BaseView {
        void handleResult(BaseResultData result);
    }

    public interface MemberModel extends BaseModel {
        ResponseCall<BaseResultData> requestMembers(Map<String, String> map);
    }
}
