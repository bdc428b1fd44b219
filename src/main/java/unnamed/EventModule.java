package unnamed;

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
  @ProvidesMethod
  EventHolder.EventView provideView() {
    return view;
  }

  @ActivityScope
  @ProvidesMethod
  EventHolder.EventModel provideModel(IncomeModel model) {
    return model;
  }
}
