package unnamed;

import dagger.Provides;

/**
 * Module of the income screen: the screen itself, and the income model.
 */
@ModuleDeclaration
public class EventModule {

  private EventHolder.EventView view;

  public EventModule(EventHolder.EventView view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  EventHolder.EventView provideView() {
    return view;
  }

  @ActivityScope
  @Provides
  EventHolder.EventModel provideModel(IncomeModel model) {
    return model;
  }
}
