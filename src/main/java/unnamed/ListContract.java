/*
 * Declares a view that receives a result, paired image and name lists and a history-cleared
 * signal, and a presenter whose fetch takes a single string.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.List;

public interface ListContract {

    interface View2 extends BaseView {

        void onLoaded(BaseResultData data);

        void onListsLoaded(List<String> imageList, List<String> nameList);

        ActivityArgsHelper getActivityArgs();

        void onHistoryCleared();

        void showLoading();
    }

    interface Presenter extends BaseModel {

        ResponseCall<BaseResultData> fetch(String params);

    }

}
