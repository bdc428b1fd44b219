package unnamed;

import cn.sharesdk.framework.Platform;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.bean.RegisterBean;

import java.util.Map;

/**
 * Contract for the home screen. The view receives results and UI state, and the presenter builds
 * one request per fetch method.
 */
public interface HomeContracts {

    interface View2 extends BaseView {

        void onDataLoaded(BaseResultData data);

        void onRegisterLoaded(RegisterBean data);

        void onSecondLoaded(BaseResultData data);

        void onThirdLoaded(BaseResultData data);

        ActivityArgsHelper getActivityArgs();

        void showLoading();

        void hideLoading();

        void showEmpty();

        /**
         * Receives a plain int count. No range is enforced at this level.
         */
        void onCount(int value);

        /**
         * Platform is the ShareSDK type; type is passed through without checks.
         */
        void onShare(Platform platform, int type);
    }

    interface Presenter extends BaseModel {

        /**
         * Every fetch takes a string-to-string map of request parameters and returns a call typed
         * to BaseResultData.
         */
        ResponseCall<BaseResultData> fetchFirst(Map<String, String> params);

        ResponseCall<BaseResultData> fetchSecond(Map<String, String> params);

        ResponseCall<BaseResultData> fetchThird(Map<String, String> params);

        ResponseCall<BaseResultData> fetchFourth(Map<String, String> params);

        ResponseCall<BaseResultData> fetchFifth(Map<String, String> params);

        ResponseCall<BaseResultData> fetchSixth(Map<String, String> params);

        ResponseCall<BaseResultData> fetchSeventh(Map<String, String> params);

        ResponseCall<BaseResultData> fetchEighth(Map<String, String> params);

    }

}
