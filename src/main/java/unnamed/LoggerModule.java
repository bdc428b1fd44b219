/*
 * Dagger module that supplies a RecordListView fixed at construction and binds DetailPresenterCore
 * as RecordListModel, both marked @ActivityScope.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class LoggerModule {

    private MineApiBundle16.RecordListView value;

    public LoggerModule(MineApiBundle16.RecordListView value) {
        this.value = value;
    }

    @Provides
    @ActivityScope
    MineApiBundle16.RecordListView getValue() {
        return value;
    }

    @Provides
    @ActivityScope
    MineApiBundle16.RecordListModel adapt(DetailPresenterCore repository) {
        // Returns the same object, typed as RecordListModel.
        return repository;
    }
}
