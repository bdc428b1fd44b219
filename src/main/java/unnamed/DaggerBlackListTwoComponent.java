package unnamed;

/**
 * The name BlackListTwoFragment builds its component by. BlackListTwoComponent.Impl holds the implementation and its
 * builder, with the setters the screen calls.
 */
public final class DaggerBlackListTwoComponent {
    private DaggerBlackListTwoComponent() {
    }

    public static BlackListTwoComponent.Impl.Builder builder() {
        return BlackListTwoComponent.Impl.builder();
    }
}
