package unnamed;

/**
 * The member's order total, as the home screen's last order-total request reported it (kept
 * while the app runs).
 */
public class OrderStats {
    public static int total;

    private OrderStats() {
    }
}
