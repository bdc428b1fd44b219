package unnamed;

/**
 * The name OpenUpgradeActivity builds its component by. OpenUpgradeActivityComponent holds the implementation and its builder,
 * with the setters the screen calls.
 */
public final class DaggerOpenUpgradeActivityComponent {
    private DaggerOpenUpgradeActivityComponent() {
    }

    public static OpenUpgradeActivityComponent.Builder builder() {
        return OpenUpgradeActivityComponent.builder();
    }
}
