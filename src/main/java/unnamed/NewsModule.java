package unnamed;

import dagger.Provides;

/**
 * Gives the message centre (NewsFragment, NewsActivity) its view and the ContractAB2 model, NewsModel.
 */
@ModuleDeclaration
public class NewsModule {
    private ContractAB2.View2 view;

    public NewsModule(ContractAB2.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ContractAB2.View2 provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    ContractAB2.Presenter provideModel(NewsModel model) {
        return model;
    }
}
