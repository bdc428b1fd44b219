/*
 * Declares two view and model pairs with one member each. Both requests take a parameter map and
 * return ResponseCall<BaseResultData>, and both callbacks take a BaseResultData.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

public interface MineApiBundle15 {
    public interface View extends BaseView {
        void onList(BaseResultData list);
    }

    public interface Model extends BaseModel {
        ResponseCall<BaseResultData> fetchList(Map<String , String> map);
    }

    /**
     * The contact and join-us screen: the ways to reach the platform.
     */
    public interface MemberInfoView extends BaseView {
        void handleJoinResult(BaseResultData result);
    }

    public interface MemberInfoModel extends BaseModel {
        /**
         * Its BaseResultData result is what handleJoinResult takes.
         */
        ResponseCall<BaseResultData> getMemberInfo(Map<String, String> map);
    }
}
