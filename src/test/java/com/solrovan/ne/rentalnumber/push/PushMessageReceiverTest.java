package com.solrovan.ne.rentalnumber.push;

import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import cn.jpush.android.api.CustomMessage;

import com.google.gson.JsonObject;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SpUtils;
import unnamed.TagAliasOperatorHelper;

/** Pushed messages: shown as notifications by kind, filtered by the user's stored switches. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = Screens.startServer();
        // A new process: a logout in an earlier test of this JVM turns pushes off until restart.
        TagAliasOperatorHelper.pushEnabled = true;
    }

    private static CustomMessage message(String title, String text, String type) {
        CustomMessage message = new CustomMessage();
        message.title = title;
        message.message = text;
        message.extra = "{\"msg_type\":\"" + type + "\",\"id\":0,\"refund_id\":0}";
        return message;
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void aPushedMessageShowsUnlessItsKindIsSwitchedOff() throws Exception {
        SpUtils.put(app, "VVpushset", "isRefundOpen", false);
        PushMessageReceiver receiver = new PushMessageReceiver();
        receiver.onMessage(app, message("退款申请", "买家申请退款", "seller_order_refund"));
        receiver.onMessage(app, message("新订单", "您有一个新订单", "new_order"));

        // Each shows 3 s after it came, so the refund, had it been kept, would show first.
        waitFor("the notification", () -> !notifications().isEmpty());
        assertEquals(1, notifications().size());
        Notification shown = notifications().get(0);
        assertEquals("新订单", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您有一个新订单", shown.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void aSettingsUpdateStoresTheUsersSwitchesFromTheServer() throws Exception {
        Screens.login("13800000001", "abc123");
        JsonObject saved = new JsonObject();
        saved.addProperty("member_id", 1);
        saved.addProperty("new_order", 0);
        saved.addProperty("refund_order", 1);
        server.store().insert("push_settings", saved);

        new PushMessageReceiver().onMessage(app, message("", "", "push_setting_update"));

        // The answer's switches are stored one after the other on the request's thread, the refund one after the order one.
        waitFor("the switches", () -> (Boolean) SpUtils.get(app, "VVpushset", "isRefundOpen", false));
        assertEquals(false, SpUtils.get(app, "VVpushset", "isOrderOpen", true));
        assertTrue(notifications().isEmpty());
    }

    /** A "sale count ran out" push, which opens no screen when tapped, still shows as a notification. */
    @Test
    public void aSaleCountTimeoutPushShowsANotification() throws Exception {
        new PushMessageReceiver().onMessage(app, message("次数到期", "您的商品出售次数已用完", "props_sale_num_timeout"));

        waitFor("the notification", () -> !notifications().isEmpty());
        Notification shown = notifications().get(0);
        assertEquals("次数到期", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您的商品出售次数已用完", shown.extras.getString(Notification.EXTRA_TEXT));
    }
}
