package unnamed;

/**
 * The name BlackListOneFragment builds its component by. BlackListOneComponent.Impl holds the implementation and its
 * builder, with the setters the screen calls.
 */
public final class DaggerBlackListOneComponent {
    private DaggerBlackListOneComponent() {
    }

    public static BlackListOneComponent.Impl.Builder builder() {
        return BlackListOneComponent.Impl.builder();
    }
}
