package unnamed;

/**
 * The name OrderInfoActivity builds its component by. OrderInfoComponent holds the implementation and its builder,
 * with the setters the screen calls.
 */
public final class DaggerOrderInfoComponent {
    private DaggerOrderInfoComponent() {
    }

    public static OrderInfoComponent.Builder builder() {
        return OrderInfoComponent.builder();
    }
}
