package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * Contract of the "my" page: Model asks for the user's balance, income, member info, new personal
 * messages and the WeChat pay type; View2 takes each answer.
 */
public interface MineContract {

    interface Model extends BaseModel {
        ResponseCall<BaseResultData> getNumber(String token);

        ResponseCall<BaseResultData> getOrder(String token);

        ResponseCall<BaseResultData> getMemberInfo(String token);

        ResponseCall<BaseResultData> getDetail(String token);

        ResponseCall<BaseResultData> getByMap(Map<String, String> param);
    }

    interface View2 extends BaseView {
        void onBalanceResult(BaseResultData data);

        void onIncomeResult(BaseResultData data);

        void onMemberInfoResult(BaseResultData data);

        void onPersonNewResult(BaseResultData data);

        void onWxPayTypeResult(BaseResultData data);

        void stopRefreshing();

        void onEmptyResult(Object result);

        void showError();
    }
}
