// Stand-in for the KF5 chat engine's service base (com.kf5Engine, not served by any registry).
// The engine keeps a socket to KF5's chat server, which is not here: connecting sets up the
// subclass's task handler but never gets connected, and requests are dropped.
package com.kf5Engine.service;

import android.app.Service;
import android.os.Bundle;

public abstract class BaseService extends Service {

    private Bundle options;
    private Object taskHandler;

    /** The handler that would run the chat server's tasks. */
    public abstract Object createTaskHandler();

    /** Keeps the connection options the bundle carries. */
    protected void handleBundle(Bundle bundle) {
        this.options = bundle;
    }

    protected void doConnect() {
        if (taskHandler == null) {
            taskHandler = createTaskHandler();
        }
    }

    protected boolean checkConnected() {
        return false;
    }

    protected void doDisconnect() {
    }

    protected void doSendRequest(Object requestType, Object... objects) {
        // Never connected, so there is nowhere to send the request.
    }
}
