package unnamed;

/**
 * The name NumOwnerFreezeListActivity builds its component by. NumOwnerFreezeListActivityComponent holds the implementation and its builder,
 * with the setters the screen calls.
 */
public final class DaggerNumOwnerFreezeListActivityComponent {
    private DaggerNumOwnerFreezeListActivityComponent() {
    }

    public static NumOwnerFreezeListActivityComponent.Builder builder() {
        return NumOwnerFreezeListActivityComponent.builder();
    }
}
