package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.ui.MineScreens;
import com.solrovan.ne.rentalnumber.stub.server.DataStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CommonDialog;

/** Withdrawing money from the balance to an Alipay account. */
@RunWith(RobolectricTestRunner.class)
public class BalanceActivityTest {
    private MineScreens env;

    @Before
    public void setUp() throws Exception {
        env = MineScreens.start();
    }

    @After
    public void tearDown() {
        env.stop();
    }

    /** Opens the screen with the balance the caller hands it and waits for this month's withdrawal count. */
    private static BalanceActivity openBalance(String balance) {
        BalanceActivity screen = MineScreens.open(BalanceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BalanceActivity.class).putExtra("totalBalance", balance));
        TextView count = screen.findViewById(R.id.tv_withdraw_num);
        assertTrue(MineScreens.await(() -> count.getText().toString().startsWith("本月已提现")));
        return screen;
    }

    /** Fills the Alipay form, taps withdraw and confirms in the dialog. */
    private static void withdraw(BalanceActivity screen, String money, String account, String name) {
        MineScreens.type(screen.findViewById(R.id.et_input_money), money);
        MineScreens.type(screen.findViewById(R.id.et_input_account), account);
        MineScreens.type(screen.findViewById(R.id.et_input_name), name);
        MineScreens.click(screen.findViewById(R.id.tv_withdraw_confirm));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof CommonDialog && confirm.isShowing());
        ((CommonDialog) confirm).confirmView.performClick();
        MineScreens.idle();
    }

    private String balanceOf(String phone) {
        return DataStore.text(env.server.store().select("users", u -> phone.equals(DataStore.text(u, "telephone"))).get(0), "balance");
    }

    @Test
    public void aWithdrawalLowersTheBalanceAndShowsSuccess() throws Exception {
        env.login("13800000001", "abc123");
        BalanceActivity screen = openBalance("50.00");
        MineScreens.click(screen.findViewById(R.id.tv_total_withdrawal));
        assertEquals("50.00", ((TextView) screen.findViewById(R.id.et_input_money)).getText().toString());

        withdraw(screen, "20", "13800000001", "张三");
        assertTrue(MineScreens.await(() -> screen.resultDialog.isShowing()));
        assertEquals("30.00", balanceOf("13800000001"));
        assertEquals(1, env.server.store().select("withdrawals", w -> "1".equals(DataStore.text(w, "member_id"))
                && "20.00".equals(DataStore.text(w, "money")) && "张三".equals(DataStore.text(w, "real_name"))).size());
        screen.resultDialog.confirmView.performClick();
        assertEquals(101, org.robolectric.Shadows.shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aWithdrawalIsRefusedOverTheBalanceOrWithABadFormOrWithoutARealName() throws Exception {
        env.login("13800000001", "abc123");
        BalanceActivity screen = openBalance("50.00");

        // The form is checked before any dialog opens.
        MineScreens.type(screen.findViewById(R.id.et_input_money), "20");
        MineScreens.type(screen.findViewById(R.id.et_input_account), "not-an-account");
        MineScreens.type(screen.findViewById(R.id.et_input_name), "张三");
        Dialog before = ShadowDialog.getLatestDialog();
        MineScreens.click(screen.findViewById(R.id.tv_withdraw_confirm));
        assertEquals(screen.getString(R.string.str_input_success_account), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() == before);

        // Over the balance: the server refuses, the balance stays and the screen stays open.
        withdraw(screen, "80", "13800000001", "张三");
        assertTrue(MineScreens.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.resultDialog.isShowing());
        assertFalse(screen.isFinishing());
        assertEquals("50.00", balanceOf("13800000001"));

        // A seller without a verified real name is sent to verification instead.
        env.login("13800000002", "seller88");
        BalanceActivity seller = openBalance("320.50");
        withdraw(seller, "20", "13800000002", "李强");
        assertTrue(MineScreens.await(() -> ShadowDialog.getLatestDialog() instanceof unnamed.ConfirmDialog));
        assertEquals("320.50", balanceOf("13800000002"));
    }
}
