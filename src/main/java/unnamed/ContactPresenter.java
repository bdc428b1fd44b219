/*
 * Links a ContactContract.ContactModel to its view through BasePresenter and holds four injected
 * references that no method in the class reads. It defines no requests. Its only behaviour beyond
 * the base class is onDestroy, which runs the base cleanup and then nulls those references.
 */
package unnamed;

import android.app.Application;

import javax.inject.Inject;

/**
 * Presenter 负责连接Model和View，就如同一座桥梁，把Model的对象传递至View，也会将View事件返回至Model进行业务处理。
 * View与Model从不直接接触，它们的交流都会由 Presenter 进行中转。
 */
@PresenterScope
public class ContactPresenter extends BasePresenter<ContactContract.ContactModel, ContactContract.ContactView> {

  private DataManager dataManager;
  private Application application;
  private AppPreferences settings;
  private Navigator preferences;

  @Inject
  public ContactPresenter(ContactContract.ContactModel model, ContactContract.ContactView view, DataManager dataManager,
                          Application application, AppPreferences settings, Navigator preferences) {
    super(model, view);
    this.dataManager = dataManager;
    this.application = application;
    this.settings = settings;
    this.preferences = preferences;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    dataManager = null;
    preferences = null;
    settings = null;
    application = null;
  }
}
