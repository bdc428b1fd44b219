package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.SubmitCommentActivity;

@ActivityScope
@czn(a = SessionModule2.class, b = AppComponent.class)
public interface SubmitCommentInjector {
    /**
     * Injects this component's dependencies into the given SubmitCommentActivity instance.
     */
    void inject(SubmitCommentActivity activity);
}
