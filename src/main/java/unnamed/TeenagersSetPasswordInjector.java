package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.TeenagersSetPasswordActivity;
import dagger.Component;

/**
 * 修改/设置青少年登陆密码页面使用的注入组件
 */

@ActivityScope
//依赖于 AppComponent
@Component(modules = NetworkModule.class, dependencies = AppComponent.class)

public interface TeenagersSetPasswordInjector {
    /**
     * 将依赖注入到目标 Activity 中
     */
    void inject(TeenagersSetPasswordActivity target);
}
