package unnamed;

import dagger.Provides;

/**
 * Module of the frozen money screen: the screen itself, and the record source as its model.
 */
@ModuleDeclaration
public class RecordModule {

  private RecordHolder.RecordView view;

  public RecordModule(RecordHolder.RecordView view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  RecordHolder.RecordView provideView() {
    return view;
  }

  @ActivityScope
  @Provides
  RecordHolder.RecordModel provideModel(RecordSource source) {
    return source;
  }
}
