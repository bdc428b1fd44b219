/*
 * Dagger module for the record screen. It keeps the RecordView passed to its constructor and binds
 * RecordModel to an injected RecordRemoteModel, both under ActivityScope.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

@Module
public class PresenterModuleB {

    private RecordContract2.RecordView view;

    public PresenterModuleB(RecordContract2.RecordView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RecordContract2.RecordView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RecordContract2.RecordModel providePresenter(RecordRemoteModel model) {
        return model;
    }

}
