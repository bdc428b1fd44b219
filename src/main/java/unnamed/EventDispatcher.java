package unnamed;

/**
 * Where the tracking SDK's finished batches go. The SDK's collection server is not part of the app,
 * so a batch is written to the SDK's log.
 */
public final class EventDispatcher {
    private static final String TAG = "GIO.EventDispatcher";
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    private EventDispatcher() {
    }

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(EventBatch batch) {
        synchronized (batch.events) {
            Logger.logDebug(TAG, "batch of ", batch.events.size(), ": ", batch.events);
        }
    }
}
