package unnamed;

/**
 * The name ExamineRefundActivity builds its component by. ExamineRefundComponent holds the implementation and its builder,
 * with the setters the screen calls.
 */
public final class DaggerExamineRefundComponent {
    private DaggerExamineRefundComponent() {
    }

    public static ExamineRefundComponent.Builder builder() {
        return ExamineRefundComponent.builder();
    }
}
