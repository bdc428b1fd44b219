package unnamed;

@ModuleDeclaration
public class SessionModule2 {

    private ContactContract.ContactView value;

    public SessionModule2(ContactContract.ContactView value) {
        this.value = value;
    }

    @czs
    @brw
    ContactContract.ContactView getValue() {
        return value;
    }

    /**
     * Returns the repository as-is, so ContactRepository must remain assignable to
     * ContactContract.ContactModel.
     */
    @czs
    @brw
    ContactContract.ContactModel adapt(ContactRepository repository) {
        return repository;
    }
}
