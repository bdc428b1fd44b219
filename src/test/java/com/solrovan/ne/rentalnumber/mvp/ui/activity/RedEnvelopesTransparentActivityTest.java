package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.ui.activity.RedPActivity;

import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The platform red packet popup: receiving it gives the user the packet once; a second claim is refused. */
@RunWith(RobolectricTestRunner.class)
public class RedEnvelopesTransparentActivityTest {
    private BrowseSession session;

    @Before
    public void logIn() throws Exception {
        session = BrowseSession.logIn("13800000001", "abc123");
    }

    @After
    public void stopServer() {
        session.stop();
    }

    private int platformPackets() {
        return session.server.store().select("red_packages",
                packet -> "1".equals(packet.has("platform_package_id") ? packet.get("platform_package_id").getAsString() : null)
                        && "1".equals(packet.get("member_id").getAsString())).size();
    }

    private RedEnvelopesTransparentActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedEnvelopesTransparentActivity.class)
                .putExtra("id", "1").putExtra("title", "平台福利红包").putExtra("price_remark", "3元");
        return Robolectric.buildActivity(RedEnvelopesTransparentActivity.class, intent).setup().get();
    }

    @Test
    public void receivingThePacketGivesItOnceAndASecondClaimIsRefused() throws Exception {
        RedEnvelopesTransparentActivity popup = open();
        assertEquals("3元", ((TextView) popup.findViewById(R.id.tv_big_title)).getText().toString());
        assertEquals("平台福利红包", ((TextView) popup.findViewById(R.id.tv_min_title)).getText().toString());
        Screens.click(popup, R.id.iv_receive);
        assertTrue(Screens.waitUntil(popup::isFinishing));
        assertEquals(1, platformPackets());
        Intent opened = shadowOf(popup).getNextStartedActivity();
        assertEquals(RedPActivity.class.getName(), opened.getComponent().getClassName());

        Thread.sleep(1100); // the claim button takes one tap a second (wall clock)
        RedEnvelopesTransparentActivity again = open();
        Screens.click(again, R.id.iv_receive);
        Screens.waitUntil(() -> false);
        assertFalse(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(1, platformPackets());
    }
}
