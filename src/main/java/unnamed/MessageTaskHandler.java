package unnamed;

import android.os.Handler;

/**
 * Runs MessageService's tasks one after another on the binder's worker thread.
 */
public class MessageTaskHandler implements TaskHandler {

    private final Handler handler;

    public MessageTaskHandler(MessageBinder.Worker worker) {
        this.handler = new Handler(worker.getLooper());
    }

    @Override
    public void handle(Runnable task) {
        handler.post(task);
    }
}
