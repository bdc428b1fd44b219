package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.fragment.PersonalAccountAuditFragment;

import javax.inject.Provider;

public final class PersonalAccountAuditFragmentInjector implements czq<PersonalAccountAuditFragment> {
  public PersonalAccountAuditFragmentInjector(Provider<PersonalAccountAuditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  private final Provider<PersonalAccountAuditPresenter> presenterProvider;

  public static czq<PersonalAccountAuditFragment> create(Provider<PersonalAccountAuditPresenter> presenterProvider) {  return new PersonalAccountAuditFragmentInjector(presenterProvider);
}

  @Override
  public void a(PersonalAccountAuditFragment instance) {
    // Asks the provider on every injection, so whether several fragments share one presenter
    // depends on how that provider is scoped.
    FragmentInjector.injectPresenter(instance, presenterProvider.get());
  }

}
