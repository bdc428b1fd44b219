package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * Contract of the balance (withdraw) screen: FirstModel sends a withdrawal and asks for the
 * month's withdraw limit, View2 takes each answer.
 */
public interface WithdrawContract {

    interface FirstModel extends BaseModel {
        /**
         * Sends a withdrawal built from the given parameters.
         */
        ResponseCall<BaseResultData> queryByParams(Map<String, String> map);

        /**
         * Asks for the withdraw limit of the user the token belongs to.
         */
        ResponseCall<BaseResultData> queryByToken(String token);
    }

    interface View2 extends BaseView {
        void handleWithdrawResult(BaseResultData data);

        void handleRechargeLimit(BaseResultData data);
    }
}
