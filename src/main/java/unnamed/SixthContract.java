package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * The contract TwelfthModule binds: the buyer numbers looked up by token, and three signed form
 * requests (TokenActionPresenter implements the model, SixthPresenter drives the view).
 */
public interface SixthContract {

    interface SixthView extends BaseView {
        void onKeyResult(BaseResultData result);

        void onListResult(BaseResultData result);

        void onCodeResult(BaseResultData result);

        void onDetailResult(BaseResultData result);
    }

    interface SixthModel extends BaseModel {
        ResponseCall<BaseResultData> queryByToken(String token);

        ResponseCall<BaseResultData> submitFirst(Map<String, String> map);

        ResponseCall<BaseResultData> submitSecond(Map<String, String> map);

        ResponseCall<BaseResultData> submitThird(Map<String, String> map);
    }
}
