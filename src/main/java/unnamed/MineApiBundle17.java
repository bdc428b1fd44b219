/*
 * Declares two view and model pairs of two members each. All four requests take a parameter map
 * and return ResponseCall<BaseResultData>, the type each callback receives.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

public interface MineApiBundle17 {
    public interface View extends BaseView {
        void onList(BaseResultData list);
        void onDetail(BaseResultData detail);
    }

    public interface Model extends BaseModel {
        ResponseCall<BaseResultData> fetchList(Map<String , String> map);
        ResponseCall<BaseResultData> fetchDetail(Map<String , String> map);
    }

    /**
     * The yesterday revenue screen: yesterday's income of each goods, and the reply to saving a
     * goods' remark.
     */
    public interface ItemListView extends BaseView {
        void onListDataResult(BaseResultData data);
        void onRemarkResult(BaseResultData data);
    }

    /**
     * ItemListModel repeats the fetchList signature of Model, so a class implementing both needs
     * only one fetchList method.
     */
    public interface ItemListModel extends BaseModel {
        ResponseCall<BaseResultData> fetchList(Map<String, String> map);
        ResponseCall<BaseResultData> submitForm(Map<String, String> map);
    }
}
