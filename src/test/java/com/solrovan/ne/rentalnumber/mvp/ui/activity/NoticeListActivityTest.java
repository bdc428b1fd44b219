/*
 * Logs in, opens the notice list, and checks the page title and the text of every row in order.
 * Tapping the second row must start WebActivity with that notice's ID.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.nextStarted;
import static com.solrovan.ne.rentalnumber.Screens.open;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The notice list shows the server's notices, newest first, and a tap opens the notice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NoticeListActivityTest {
    /**
     * The h2000dp qualifier on the class gives a screen tall enough for all four notices to be
     * laid out as children. A RecyclerView only creates views for rows that fit, so a shorter
     * screen would cut the list short and break the exact comparison.
     */
    @Test
    public void theNoticesShowNewestFirstAndATapOpensTheOneTapped() throws Exception {
        Screens.startServer();
        Screens.login("13800000001", "abc123");
        NoticeListActivity notices = open(NoticeListActivity.class, null);
        RecyclerView list = notices.findViewById(R.id.refreshView);
        waitFor("the notices", () -> list.getChildCount() > 0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's text is trimmed before comparing, so whitespace around the content does
            // not fail the ordered list check.
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_notice_content)).getText().toString().trim());
        }
        assertEquals(Arrays.asList("请勿私下交易，所有租号请在平台内完成，以保障账号与资金安全。",
                "五一期间租号满10小时送2元红包，活动时间5月1日至5月5日。",
                "请勿向他人透露账号密码，平台客服不会索要您的密码。",
                "平台将于4月15日凌晨2点至4点进行系统维护，期间暂停下单。"), shown);
        assertEquals("公告列表", ((TextView) notices.findViewById(R.id.tv_title)).getText().toString());

        click(list.getChildAt(1));
        Intent opened = nextStarted();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("ID"));
    }
}
