package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.nextStarted;
import static com.solrovan.ne.rentalnumber.Screens.texts;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;
import com.solrovan.ne.rentalnumber.stub.server.DataStore;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CommonDialog;

/** The seller's refund requests: one is opened from the list (ExamineRefundActivity) and agreed to. */
@RunWith(RobolectricTestRunner.class)
public class RefundManageActivityTest {
    @Test
    public void anAgreedRefundIsStoredAsTheSellersAnswer() throws Exception {
        ApiServer server = Screens.startServer();
        Screens.login("13800000002", "seller88");
        RefundManageActivity refunds = Screens.open(RefundManageActivity.class, null);
        RecyclerView list = refunds.findViewById(R.id.recyclerView);
        waitFor("the refund requests", () -> list.getChildCount() > 0);
        assertTrue(texts(list).containsAll(List.of("订单编号: D00000001", "待审核")));

        click(list.getChildAt(0));
        Intent asked = nextStarted();
        ExamineRefundActivity examine = Screens.open(ExamineRefundActivity.class, asked);
        waitFor("the refund's details", () -> texts(examine.getWindow().getDecorView()).contains("登录提示密码错误"));
        click(examine.findViewById(R.id.iv_argee));
        click(examine.findViewById(R.id.tv_input_examine));
        click(((CommonDialog) ShadowDialog.getLatestDialog()).confirmView);
        waitFor("the answer to be sent", examine::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", DataStore.text(server.store().find("refunds", "id", "1"), "refund_seller_result"));
    }
}
