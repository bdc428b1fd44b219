package unnamed;

/**
 * The name BindManagerActivity builds its component by. BindManagerComponent.Impl holds the implementation and its
 * builder, with the setters the screen calls.
 */
public final class DaggerBindManagerComponent {
    private DaggerBindManagerComponent() {
    }

    public static BindManagerComponent.Impl.Builder builder() {
        return BindManagerComponent.Impl.builder();
    }
}
