package unnamed;

/**
 * The name PersonalAccountAuditActivity builds its component by. PersonalAccountAuditComponent holds the implementation and its builder,
 * with the setters the screen calls.
 */
public final class DaggerPersonalAccountAuditComponent {
    private DaggerPersonalAccountAuditComponent() {
    }

    public static PersonalAccountAuditComponent.Builder builder() {
        return PersonalAccountAuditComponent.builder();
    }
}
