/*
 * Feeds one BaseResultData through a Recorder subclass of RrsBaseDisposeSubscriber and checks
 * which callbacks it makes and in what order. answer builds the result from JSON with the shared
 * Gson and subscribes with Observable.just, so the recorded list is read straight after
 * subscribing. One test sends code -9 twice, with isOnce true and then false, and checks whether
 * LoginActivity is started. The other clears the active network and expects only the offline
 * callback and doFinally.
 */
package com.solrovan.ne.rentalnumber.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.GsonHolder;

/**
 * How the presenters' network subscriber routes an expired login, and what it does offline (a refused
 * request's message: LoginActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class RrsBaseDisposeSubscriberTest {
    /**
     * The Robolectric application serves both as the subscriber's context and as the place where
     * started intents are queued for the checks.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Records the callbacks the subscriber makes, in order. */
    private static class Recorder extends RrsBaseDisposeSubscriber<BaseResultData> {
        final List<String> calls = new ArrayList<>();

        Recorder(Context context, boolean isOnce) {
            super(context, isOnce);
        }

        @Override protected void doError(Throwable e) { calls.add("error"); }
        @Override protected void doFailure(BaseResultData result) { calls.add("failure " + result.getMsg()); }
        @Override protected void doSuccess(BaseResultData result) { calls.add("success " + result.getMsg()); }
        @Override protected void doNoNet() { calls.add("noNet"); }
        @Override protected void doFinally() { calls.add("finally"); }
    }

    /**
     * Splices code and msg into the JSON text unescaped, so neither may hold quotes or
     * backslashes; data is null in every call.
     */
    private List<String> answer(String code, String msg, boolean isOnce) {
        BaseResultData result = GsonHolder.getGson().fromJson(
                "{\"code\":\"" + code + "\",\"msg\":\"" + msg + "\",\"data\":null}", BaseResultData.class);
        // With no scheduler, Observable.just emits and completes on the calling thread, so the
        // callbacks made directly are recorded by the time subscribeWith returns the Recorder.
        return Observable.just(result).subscribeWith(new Recorder(app, isOnce)).calls;
    }

    @Test
    public void anExpiredLoginOpensTheLoginScreenUnlessTheCallerAskedNotTo() throws Exception {
        List<String> calls = answer("-9", "登录已失效", true);
        // The expired-login answer reaches neither doSuccess nor doFailure: finally must appear
        // and be the only entry.
        assertTrue(calls.contains("finally") && calls.stream().allMatch("finally"::equals));
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isClose", false));

        // getNextStartedActivity already removed the first intent from the queue, so a null here
        // shows that isOnce false started no screen.
        assertTrue(answer("-9", "登录已失效", false).stream().allMatch("finally"::equals));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withoutANetworkOnlyDoNoNetAndDoFinallyRun() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info makes the device count as offline, so the answer's code is
        // never acted on: only noNet and then finally are recorded.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(List.of("noNet", "finally"), answer("40000", "成功", true));
    }
}
