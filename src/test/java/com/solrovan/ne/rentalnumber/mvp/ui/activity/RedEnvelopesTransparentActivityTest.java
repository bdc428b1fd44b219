/*
 * Opens the platform red packet popup with its id, title and amount passed as extras, and checks
 * that both texts show. It then taps receive. Finally it checks that the stub store holds exactly
 * one packet row for that platform packet and member, and that the red packets screen was started.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.nextStarted;
import static com.solrovan.ne.rentalnumber.Screens.open;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.mine.ui.activity.RedPActivity;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The platform red packet popup: receiving it gives the user the packet and opens the red packets. */
@RunWith(RobolectricTestRunner.class)
public class RedEnvelopesTransparentActivityTest {
    @Test
    public void receivingThePacketGivesItToTheUser() throws Exception {
        ApiServer server = Screens.startServer();
        Screens.login("13800000001", "abc123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedEnvelopesTransparentActivity.class)
                .putExtra("id", "1").putExtra("title", "平台福利红包").putExtra("price_remark", "3元");
        RedEnvelopesTransparentActivity popup = open(RedEnvelopesTransparentActivity.class, intent);
        // price_remark fills the big title and title fills the small one.
        assertEquals("3元", ((TextView) popup.findViewById(R.id.tv_big_title)).getText().toString());
        assertEquals("平台福利红包", ((TextView) popup.findViewById(R.id.tv_min_title)).getText().toString());
        click(popup.findViewById(R.id.iv_receive));
        // The popup closes itself once receiving completes, so its finishing is the signal that
        // the store can be read.
        waitFor("the packet to be received", popup::isFinishing);
        // The has check skips rows without platform_package_id, since get returns null there and
        // getAsString would throw. A count of exactly one also catches a packet granted twice.
        assertEquals(1, server.store().select("red_packages",
                packet -> "1".equals(packet.has("platform_package_id") ? packet.get("platform_package_id").getAsString() : null)
                        && "1".equals(packet.get("member_id").getAsString())).size());
        assertEquals(RedPActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
