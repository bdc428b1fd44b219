/*
 * Declares two view and model pairs of two members each. In both models one request is keyed by a
 * bare token String and the other by a parameter map. All requests return
 * ResponseCall<BaseResultData>, the type every callback takes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

public interface MineApiBundle11 {
    public interface View extends BaseView {
        void onList(BaseResultData list);
        void onDetail(BaseResultData detail);
    }

    public interface Model extends BaseModel {
        ResponseCall<BaseResultData> fetchByToken(String str);
        ResponseCall<BaseResultData> fetchList(Map<String , String> map);
    }

    /**
     * The teenagers-mode switch screen: the mode's state, and the member's details.
     */
    public interface MemberInfoView extends BaseView {
        void onMemberInfoResult(BaseResultData result);
        void onMemberListResult(BaseResultData result);
    }

    public interface MemberInfoModel extends BaseModel {
        /**
         * Takes a token String in place of the usual parameter map.
         */
        ResponseCall<BaseResultData> requestMemberInfo(String token);
        ResponseCall<BaseResultData> requestMemberList(Map<String, String> map);
    }
}
