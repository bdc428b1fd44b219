/*
 * Declares two view and model pairs with one member each. Both requests take a parameter map and
 * return ResponseCall<BaseResultData>, and both callbacks take a BaseResultData.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

public interface MineApiBundle14 {
    public interface View extends BaseView {
        void onList(BaseResultData list);
    }

    public interface Model extends BaseModel {
        ResponseCall<BaseResultData> fetchList(Map<String , String> map);
    }

    /**
     * The purchase record screen: one page of records per callback.
     */
    public interface PropsListView extends BaseView {
        void onRecordsLoaded(BaseResultData data);
    }

    public interface PropsListModel extends BaseModel {
        /**
         * Its result type matches the parameter of onRecordsLoaded.
         */
        ResponseCall<BaseResultData> getProps(Map<String, String> map);
    }
}
