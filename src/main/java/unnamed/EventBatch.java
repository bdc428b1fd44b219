package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One batch of the tracking SDK's events: EventAsyncExecutor adds the converted view events to it
 * from its pool threads, then hands it to EventDispatcher.
 */
public class EventBatch {
    public final List<Object> events = Collections.synchronizedList(new ArrayList<>());
}
