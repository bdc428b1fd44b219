package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.texts;
import static com.solrovan.ne.rentalnumber.Screens.type;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;
import com.solrovan.ne.rentalnumber.stub.server.DataStore;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A renter asks for a refund on a running order from the order screen. */
@RunWith(RobolectricTestRunner.class)
public class ApplyRefundActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
        Screens.login("13800000001", "abc123");
    }

    /** Opens the refund screen and waits for the reasons the first one of which it preselects. */
    private static ApplyRefundActivity openApplyRefund(Intent intent) {
        ApplyRefundActivity refund = Screens.open(ApplyRefundActivity.class, intent);
        TextView reason = refund.findViewById(R.id.tv_refund_reason);
        waitFor("the refund reasons", () -> reason.getText().toString().startsWith("无法登录游戏"));
        return refund;
    }

    @Test
    public void applyingForARefundShowsTheOrderAsRefunding() throws Exception {
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), OrderInfoActivity.class)
                .putExtra("orderId", 3).putExtra("orderType", 1);
        OrderInfoActivity order = Screens.open(OrderInfoActivity.class, detail);
        TextView state = order.findViewById(R.id.tv_order_header_state);
        waitFor("the running order", () -> "租用中".equals(state.getText().toString()));

        click(order.findViewById(R.id.tv_cancel));
        ShadowActivity.IntentForResult asked = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(ApplyRefundActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals("3", asked.intent.getStringExtra("orderId"));

        ApplyRefundActivity refund = openApplyRefund(asked.intent);
        type(refund.findViewById(R.id.et_content), "登录时提示密码错误，进不去游戏");
        Screens.pickPicture(refund.findViewById(R.id.gd_gridview));
        click(refund.findViewById(R.id.tv_input));
        waitFor("the refund to be sent", refund::isFinishing);

        List<JsonObject> asked3 = server.store().select("refunds", r -> "3".equals(DataStore.text(r, "order_id")));
        assertEquals(1, asked3.size());
        assertEquals("无法登录游戏", DataStore.text(asked3.get(0), "reson"));
        assertEquals("登录时提示密码错误，进不去游戏", DataStore.text(asked3.get(0), "desc"));
        assertTrue(DataStore.text(asked3.get(0), "img_arr").startsWith(server.baseUrl() + "uploads/"));

        shadowOf(order).receiveResult(asked.intent, shadowOf(refund).getResultCode(), null);
        waitFor("the order to show refunding", () -> "退款中".equals(state.getText().toString()));
        assertEquals(View.GONE, order.findViewById(R.id.tv_order_countdown).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.tv_go_comment).getVisibility());
        assertEquals(View.VISIBLE, order.findViewById(R.id.tv_cancel).getVisibility());
        waitFor("the refund row", () -> texts(order.findViewById(R.id.rv_refund)).contains("登录时提示密码错误，进不去游戏"));
        // While refunding, the same button takes the refund back instead of asking again.
        click(order.findViewById(R.id.tv_cancel));
        assertNull(shadowOf(order).getNextStartedActivityForResult());
    }

    @Test
    public void aRefundIsSentOnlyWithTenCharactersAndAPicture() throws Exception {
        ApplyRefundActivity refund = openApplyRefund(new Intent(RuntimeEnvironment.getApplication(),
                ApplyRefundActivity.class).putExtra("orderId", "3"));
        View submit = refund.findViewById(R.id.tv_input);

        type(refund.findViewById(R.id.et_content), "进不去");
        click(submit);
        assertEquals(refund.getString(R.string.str_draw_back_content), ShadowToast.getTextOfLatestToast());

        type(refund.findViewById(R.id.et_content), "登录时提示密码错误，进不去游戏");
        click(submit);
        assertEquals(refund.getString(R.string.str_draw_back_img), ShadowToast.getTextOfLatestToast());
        assertFalse(refund.isFinishing());
        assertTrue(server.store().select("refunds", r -> "3".equals(DataStore.text(r, "order_id"))).isEmpty());
    }
}
