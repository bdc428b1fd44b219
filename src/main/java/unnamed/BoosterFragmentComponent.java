package unnamed;

import com.solrovan.ne.rentalnumber.zuhaomodule.ui.fragment.BoosterFragment;

@ActivityScope
@Component(modules = SubmitModule.class, dependencies = AppComponent.class)
public interface BoosterFragmentComponent {
    void inject(BoosterFragment fragment);
}
