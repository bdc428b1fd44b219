package unnamed;

/**
 * The name MyFragment builds its component by. MyFragmentComponent holds the implementation and its builder,
 * with the setters the screen calls.
 */
public final class DaggerMyFragmentComponent {
    private DaggerMyFragmentComponent() {
    }

    public static MyFragmentComponent.Builder builder() {
        return MyFragmentComponent.builder();
    }
}
