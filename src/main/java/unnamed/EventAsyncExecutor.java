/*
 * Attaches an image hash to each captured view event on a background pool, converts the events and
 * adds them to a batch, then hands the batch to the dispatcher. submitEvents queues the work, and
 * processEvents does it on a pool thread. processEvents reads each ImageView's hash from the
 * shared ImageHasher cache, keyed by the view's hashCode, and computes and stores one on a miss.
 * It dispatches the batch in every case, even after an exception.
 */
package unnamed;

import android.widget.ImageView;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class EventAsyncExecutor {
    public static final String TAG = "GIO.ImplEventAsyncExecutor";

    private static EventAsyncExecutor instance;
    private final Executor executor;

    public static EventAsyncExecutor getInstance() {
        if (instance == null) {
            instance = new EventAsyncExecutor();
        }

        return instance;
    }

    private EventAsyncExecutor() {
        // Up to eight batches are processed at once; further submissions wait in the pool's queue.
        executor = Executors.newFixedThreadPool(8);
    }

    public void submitEvents(final EventBatch record, final List<ViewEvent> events) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                processEvents(record, events);
            }
        });
    }

    private void processEvents(EventBatch apsr, List<ViewEvent> events) {
        try {
            List tempEvents = new LinkedList<>();
            for (ViewEvent event : events) {
                // Only ImageView events get a hash; other events keep whatever imageHash they
                // already had.
                ImageView view = event.view instanceof ImageView ? (ImageView) event.view : null;
                if (view != null && ImageHasher.hashCache.containsKey(view.hashCode())) {
                    String imgId = ImageHasher.hashCache.get(view.hashCode());
                    event.imageHash = imgId;
                } else if (view != null) {
                    event.imageHash = ImageHasher.hash(view);
                    ImageHasher.hashCache.put(view.hashCode(), event.imageHash);
                }

                Logger.logInfo(TAG, "Dhashcode: " + event.imageHash);
                tempEvents.add(EventConverter.convert(event));
            }

            if (tempEvents.size() > 0) {
                apsr.events.addAll(tempEvents);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // Runs in finally so the batch is dispatched even when hashing or conversion throws;
            // in that case the addAll step is skipped, so none of this call's converted events
            // reach the batch.
            EventDispatcher.getInstance().dispatch(apsr);
            // Emptied once it passes 100 entries to bound its size; later lookups recompute
            // hashes.
            if (ImageHasher.hashCache.size() > 100) {
                ImageHasher.hashCache.clear();
            }
        }
    }
}
