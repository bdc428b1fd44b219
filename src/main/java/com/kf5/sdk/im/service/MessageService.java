/*
 * Android service that exposes a MessageBinder to clients that bind to it. The public methods pass
 * connection and request calls to the inherited BaseService routines. The binder's worker is
 * shared by the task handler and is stopped when the service is destroyed.
 */
package com.kf5.sdk.im.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.kf5Engine.service.BaseService;

import unnamed.LogUtil;
import unnamed.MessageBinder;
import unnamed.MessageTaskHandler;
import unnamed.RequestType;
import unnamed.TaskHandler;

public class MessageService extends BaseService {
    private MessageBinder binder;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.log("创建服务");
        // The binder is created here, so onBind and createTaskHandler depend on onCreate having
        // run first.
        binder = new MessageBinder(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.log("销毁服务");
        // Stops the same worker that createTaskHandler gave to the MessageTaskHandler.
        binder.worker.kill();
    }

    @Override
    public TaskHandler createTaskHandler() {
        // Fails if called before onCreate has assigned binder.
        return new MessageTaskHandler(binder.worker);
    }

    public void processBundle(Bundle bundle) {
        handleBundle(bundle);
    }

    public void connect() {
        doConnect();
    }

    public boolean isConnected() {
        return checkConnected();
    }

    public void disconnect() {
        doDisconnect();
    }

    public void sendRequest(RequestType requestType, Object... objects) {
        doSendRequest(requestType, objects);
    }
}
