package unnamed;

/**
 * The name RechargeActivity builds its component by. RechargeComponent holds the implementation and its builder,
 * with the setters the screen calls.
 */
public final class DaggerRechargeComponent {
    private DaggerRechargeComponent() {
    }

    public static RechargeComponent.Builder builder() {
        return RechargeComponent.builder();
    }
}
