/*
 * Pairs a view contract, which receives code-sending and login results and can hide progress, with
 * a presenter contract that returns one request call per operation.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

public interface ContractAB {

    interface View2 extends BaseView {

        void onCodeSent(BaseResultData data);

        void onLoginResult(BaseResultData data);

        void hideProgress();

    }

    interface Presenter extends BaseModel {

        ResponseCall<BaseResultData> codeInfo(Map<String, String> params);

        ResponseCall<BaseResultData> codeLogin(Map<String, String> params);
    }

}
