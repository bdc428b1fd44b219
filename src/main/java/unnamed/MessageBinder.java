package unnamed;

import android.os.Binder;
import android.os.HandlerThread;

import com.kf5.sdk.im.service.MessageService;

/**
 * What MessageService hands to the screens that bind to it: the service itself and the worker
 * thread its task handler runs on. The service kills the worker when it is destroyed.
 */
public class MessageBinder extends Binder {

    public final MessageService service;

    public final Worker worker;

    public MessageBinder(MessageService service) {
        this.service = service;
        this.worker = new Worker();
        this.worker.start();
    }

    /**
     * A background thread with its own looper; kill stops it after the tasks already queued.
     */
    public static class Worker extends HandlerThread {

        public Worker() {
            super("kf5-message-worker");
        }

        public void kill() {
            quitSafely();
        }
    }
}
