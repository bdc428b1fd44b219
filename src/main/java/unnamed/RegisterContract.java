/*
 * Pairs a registration presenter, returning calls to register and to send a code, with a view that
 * receives both results, supplies its activity argument helper and can show loading or submit the
 * registration.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.bean.RegisterBean;

import java.util.Map;

public interface RegisterContract {

    interface View2 extends BaseView {

        // 回调：返回BaseResultData
        void onCodeResult(BaseResultData data);

        // 回调：返回RegisterBean对象
        void onRegisterResult(RegisterBean data);

        // 获取Activity参数辅助类
        ActivityArgsHelper getActivityArgsHelper();

        // 已获权限后提交注册
        void submitRegister();

        //显示加载框
        void showLoading();
    }

    interface Presenter extends BaseModel {

        ResponseCall<BaseResultData> register(Map<String, String> params);

        ResponseCall<BaseResultData> sendCode(Map<String, String> params);
    }

}
