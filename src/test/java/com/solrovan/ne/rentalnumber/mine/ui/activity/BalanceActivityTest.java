/*
 * Tests the withdrawal screen; setUp starts a fresh server before each test. openBalance opens
 * BalanceActivity with a balance string as its "totalBalance" extra and waits for the monthly
 * withdrawal count. withdraw fills the Alipay form, taps withdraw and confirms the CommonDialog
 * that must appear. Results are checked on screen and in the server store, where balanceOf reads a
 * user's balance by phone number.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.type;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.mine.bean.AccountRecordBean;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.MyFragment;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.HomeActivityActivity;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;
import com.solrovan.ne.rentalnumber.stub.server.DataStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import common.WEApplication;

import unnamed.CommonDialog;
import unnamed.ConfirmDialog;

/** Withdrawing money from the balance to an Alipay account. */
@RunWith(RobolectricTestRunner.class)
public class BalanceActivityTest {
    /**
     * Set in setUp; tests read its store to check balances and withdrawal rows.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
    }

    /** Opens the screen with the balance the caller hands it and waits for this month's withdrawal count. */
    private static BalanceActivity openBalance(String balance) {
        // The balance is handed in as a string extra, the same way the mine tab passes the figure
        // it shows.
        BalanceActivity screen = Screens.open(BalanceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BalanceActivity.class).putExtra("totalBalance", balance));
        TextView count = screen.findViewById(R.id.tv_withdraw_num);
        waitFor("this month's withdrawals", () -> count.getText().toString().startsWith("本月已提现"));
        return screen;
    }

    /** Fills the Alipay form, taps withdraw and confirms in the dialog. */
    private static void withdraw(BalanceActivity screen, String money, String account, String name) {
        type(screen.findViewById(R.id.et_input_money), money);
        type(screen.findViewById(R.id.et_input_account), account);
        type(screen.findViewById(R.id.et_input_name), name);
        click(screen.findViewById(R.id.tv_withdraw_confirm));
        // The confirmation must be a CommonDialog that is already showing; clicking its
        // confirmView sends the request.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof CommonDialog && confirm.isShowing());
        click(((CommonDialog) confirm).confirmView);
    }

    private String balanceOf(String phone) {
        // Finds the user by telephone and returns the stored balance text, for example "30.00"
        // after 20 is taken from 50.00.
        return DataStore.text(server.store().find("users", "telephone", phone), "balance");
    }

    /** Opened from the mine tab's 提现, with the balance the tab shows. */
    @Test
    public void aWithdrawalLowersTheBalanceAndShowsSuccess() throws Exception {
        Screens.login("13800000001", "abc123");
        HomeActivityActivity home = Screens.openHome();
        click(home.findViewById(R.id.ll_mine));
        View mine = home.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName()).getView();
        // The tab's balance must have loaded before 提现 is tapped, since the screen opens with the
        // figure the tab holds.
        waitFor("the balance", () -> "50.00".equals(((TextView) mine.findViewById(R.id.tv_balance)).getText().toString()));
        click(mine.findViewById(R.id.tv_withdraw));
        BalanceActivity screen = Screens.open(BalanceActivity.class, Screens.nextStarted());
        waitFor("this month's withdrawals", () -> ((TextView) screen.findViewById(R.id.tv_withdraw_num)).getText().toString().startsWith("本月已提现"));
        assertEquals("可提现余额：50.00", ((TextView) screen.findViewById(R.id.tv_total_balance)).getText().toString());
        // The total-withdrawal button copies the whole balance into the amount field.
        click(screen.findViewById(R.id.tv_total_withdrawal));
        assertEquals("50.00", ((TextView) screen.findViewById(R.id.et_input_money)).getText().toString());

        // Taking 20 from 50.00 leaves 30.00 on the server and adds one withdrawal row for member 1
        // with money 20.00 and the given real name.
        withdraw(screen, "20", "13800000001", "张三");
        waitFor("the result dialog", () -> screen.resultDialog.isShowing());
        assertEquals("30.00", balanceOf("13800000001"));
        assertEquals(1, server.store().select("withdrawals", w -> "1".equals(DataStore.text(w, "member_id"))
                && "20.00".equals(DataStore.text(w, "money")) && "张三".equals(DataStore.text(w, "real_name"))).size());
        click(screen.resultDialog.confirmView);
        // Confirming the success dialog sets result code 101 and finishes the screen.
        assertEquals(101, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aBadAccountIsRefusedOnTheScreenAndASellerWithoutARealNameIsSentToVerify() throws Exception {
        Screens.login("13800000001", "abc123");
        BalanceActivity screen = openBalance("50.00");
        type(screen.findViewById(R.id.et_input_money), "20");
        type(screen.findViewById(R.id.et_input_account), "not-an-account");
        type(screen.findViewById(R.id.et_input_name), "张三");
        // Remembers the latest dialog so the test can tell that tapping withdraw opened no new
        // one.
        Dialog before = ShadowDialog.getLatestDialog();
        click(screen.findViewById(R.id.tv_withdraw_confirm));
        // The bad account is caught on the screen itself: a toast appears, no dialog opens and
        // nothing is sent.
        assertEquals(screen.getString(R.string.str_input_success_account), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() == before);

        // Logging in again switches the session to the second seller on the same server.
        Screens.login("13800000002", "seller88");
        BalanceActivity seller = openBalance("320.50");
        withdraw(seller, "20", "13800000002", "李强");
        // The request is answered with a ConfirmDialog, and neither user's balance changes.
        waitFor("the verification prompt", () -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertEquals("320.50", balanceOf("13800000002"));
        assertEquals("50.00", balanceOf("13800000001"));
    }

    /** A WeChat withdrawal goes through; the Alipay account history then still says there is none. */
    @Test
    public void aWechatWithdrawalAddsNoAlipayAccountToTheHistory() throws Exception {
        Screens.login("13800000001", "abc123");
        // The database file outlives a test.
        WEApplication.getDatabase().delete(AccountRecordBean.class);
        BalanceActivity screen = openBalance("50.00");
        click(screen.findViewById(R.id.ll_wechat));
        // Choosing WeChat hides the account-name row, so only the amount is typed.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_acname).getVisibility());
        type(screen.findViewById(R.id.et_input_money), "20");
        click(screen.findViewById(R.id.tv_withdraw_confirm));
        // With no Alipay fields involved, the latest dialog is the confirmation itself.
        click(((CommonDialog) ShadowDialog.getLatestDialog()).confirmView);
        waitFor("the result dialog", () -> screen.resultDialog.isShowing());
        assertEquals("30.00", balanceOf("13800000001"));

        click(screen.findViewById(R.id.ll_alipay));
        // After switching back to Alipay, opening the history shows a toast and no popup, since
        // the WeChat withdrawal added no entry to the cleared local records.
        click(screen.findViewById(R.id.iv_pull));
        assertEquals("暂无支付宝提现账号历史", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
