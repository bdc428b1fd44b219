package unnamed;

/**
 * State of the tracking SDK's circle mode (picking views on a device while another process shows
 * the page), which InstrumentationProxy copies into the intents of activities it starts. The mode
 * starts off; nothing in the app opens a circle session.
 */
public final class CircleManager {
    private static final CircleManager INSTANCE = new CircleManager();

    private boolean multiProcessCircle;
    private String circleType;
    private boolean accountCredentials;
    private String roomNumber;

    private CircleManager() {
    }

    public static CircleManager getInstance() {
        return INSTANCE;
    }

    public boolean isMultiProcessCircle() {
        return multiProcessCircle;
    }

    public String getCircleType() {
        return circleType;
    }

    /**
     * Whether the session is tied to the signed-in account, whose token and user id then go with
     * the intent.
     */
    public boolean needsAccountCredentials() {
        return accountCredentials;
    }

    /**
     * Whether the session is joined by a room number instead.
     */
    public boolean usesRoomNumber() {
        return roomNumber != null;
    }

    public String getRoomNumber() {
        return roomNumber;
    }
}
