package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * One list request and its one callback, both with BaseResultData: ListApi is the model side,
 * ListView2 the screen.
 */
public interface ListContract2 {

    interface ListApi extends BaseModel {
        ResponseCall<BaseResultData> loadList(Map<String, String> map);
    }

    interface ListView2 extends BaseView {
        void onListLoaded(BaseResultData result);
    }
}
