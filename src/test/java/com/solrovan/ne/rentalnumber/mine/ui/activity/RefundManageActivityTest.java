package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.nextStarted;
import static com.solrovan.ne.rentalnumber.Screens.texts;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;
import com.solrovan.ne.rentalnumber.stub.server.DataStore;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CommonDialog;

/** The seller's refund requests: each is opened from the list (ExamineRefundActivity), one refused and one agreed to. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class RefundManageActivityTest {
    private ApiServer server;

    /** The buyer asks from the refund screen (with a picture, as the picker hands it back) to have order 3 refunded. */
    private static void buyerAsksForARefundOfOrder3() throws Exception {
        Screens.login("13800000001", "abc123");
        ApplyRefundActivity refund = ApplyRefundActivityTest.openApplyRefund(
                new Intent(RuntimeEnvironment.getApplication(), ApplyRefundActivity.class).putExtra("orderId", "3"));
        Screens.type(refund.findViewById(R.id.et_content), "登录时提示密码错误，进不去游戏");
        ApplyRefundActivityTest.pickPicture(refund);
        click(refund.findViewById(R.id.tv_input));
        waitFor("the refund to be sent", refund::isFinishing);
    }

    /** The seller's list row of the request on order sn, once the list came. */
    private static View row(String sn) {
        RecyclerView list = Screens.open(RefundManageActivity.class, null).findViewById(R.id.recyclerView);
        waitFor("the refund requests", () -> list.getChildCount() == 2);
        return texts(list.getChildAt(0)).contains("订单编号: " + sn) ? list.getChildAt(0) : list.getChildAt(1);
    }

    /** Opens the request on order sn from the list and waits for the buyer's description. */
    private static ExamineRefundActivity examine(String sn, String description) {
        View row = row(sn);
        assertTrue(texts(row).toString(), texts(row).containsAll(List.of("订单编号: " + sn, "待审核")));
        click(row);
        ExamineRefundActivity examine = Screens.open(ExamineRefundActivity.class, nextStarted());
        waitFor("the refund's details", () -> texts(examine.getWindow().getDecorView()).contains(description));
        return examine;
    }

    /** Sends the answer chosen on the screen and confirms it. */
    private static void answer(ExamineRefundActivity examine) {
        click(examine.findViewById(R.id.tv_input_examine));
        click(((CommonDialog) ShadowDialog.getLatestDialog()).confirmView);
        waitFor("the answer to be sent", examine::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    private String field(String collection, String id, String field) {
        return DataStore.text(server.store().find(collection, "id", id), field);
    }

    /** After the buyer's request on order 3, the seller opens the one on order 1 and chooses to refuse it, with a reason. */
    private ExamineRefundActivity sellerRefusingOrder1() throws Exception {
        server = Screens.startServer();
        buyerAsksForARefundOfOrder3();
        Screens.login("13800000002", "seller88");
        ExamineRefundActivity refusing = examine("D00000001", "登录提示密码错误");
        click(refusing.findViewById(R.id.iv_reject));
        Screens.type(refusing.findViewById(R.id.et_remark_content), "账号密码正确，可以登录");
        return refusing;
    }

    @Test
    public void aRefusedRequestPutsTheOrderBackAndAnAgreedOneRefundsIt() throws Exception {
        ExamineRefundActivity refusing = sellerRefusingOrder1();
        answer(refusing);
        assertEquals("2", field("refunds", "1", "refund_seller_result"));
        assertEquals("1", field("orders", "1", "status"));

        ExamineRefundActivity agreeing = examine("D00000003", "登录时提示密码错误，进不去游戏");
        click(agreeing.findViewById(R.id.iv_argee));
        answer(agreeing);
        assertEquals("-2", field("orders", "3", "status"));
        // The rent and the deposit go back to the buyer.
        assertEquals("90.00", field("users", "1", "balance"));
        assertTrue(texts(row("D00000001")).contains("已驳回"));
        assertTrue(texts(row("D00000003")).contains("已通过"));
    }

    /** The seller refuses with a picture whose upload fails: the loading goes and the refusal is not sent. */
    @Test
    public void aFailedPictureUploadHidesTheLoadingAndSendsNothing() throws Exception {
        ExamineRefundActivity refusing = sellerRefusingOrder1();
        Screens.pickPicture(refusing.findViewById(R.id.gd_gridview));
        Screens.failUploads(server);
        click(refusing.findViewById(R.id.tv_input_examine));
        click(((CommonDialog) ShadowDialog.getLatestDialog()).confirmView);
        waitFor("the failed upload", () -> "图片有问题，请重新上传！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse("the loading still shows", refusing.loadingDialog.isShowing());
        assertEquals("0", field("refunds", "1", "refund_seller_result"));
    }

    /** The seller searches an order number and pulls up at the end of what was found: the next page is asked for with the same search term. */
    @Test
    public void theNextPageOfASearchKeepsTheSearchTerm() throws Exception {
        server = Screens.startServer();
        Screens.login("13800000002", "seller88");
        // The stand-in does not search: this path keeps what each page was asked with and answers
        // two pages of one refund each, the one on the number searched.
        List<Map<String, String>> asked = new CopyOnWriteArrayList<>();
        server.route("order/refundManage", request -> {
            asked.add(request.params);
            String sn = request.param("") == null ? "D00000001" : request.param("");
            return ApiServer.Reply.ok("获取成功", JsonParser.parseString(
                    "{\"total\": 2, \"totalPage\": 2, \"list\": [{\"sn\": \"" + sn + "\", \"status\": \"0\"}]}"));
        });
        RefundManageActivity refunds = Screens.open(RefundManageActivity.class, null);
        RecyclerView list = refunds.findViewById(R.id.recyclerView);
        waitFor("the refund requests", () -> list.getChildCount() == 1);

        Screens.type(refunds.findViewById(R.id.et_sn_search), "D00000003");
        click(refunds.findViewById(R.id.iv_search_img));
        waitFor("the refund found", () -> Screens.shows(list, "订单编号: D00000003"));
        Screens.drag(refunds.findViewById(R.id.refreshLayout), 800, 200);
        waitFor("the next page", () -> list.getChildCount() == 2);
        assertEquals("2", asked.get(2).get("page"));
        // The list sends its search term under an empty name.
        assertEquals("D00000003", asked.get(2).get(""));
    }

    /** The seller pulls the refund list to refresh and the server refuses: the refusal shows and the spinner stops. */
    @Test
    public void aRefusedRefreshStopsTheRefreshSpinner() throws Exception {
        server = Screens.startServer();
        Screens.login("13800000002", "seller88");
        RefundManageActivity refunds = Screens.open(RefundManageActivity.class, null);
        RecyclerView list = refunds.findViewById(R.id.recyclerView);
        waitFor("the refund requests", () -> list.getChildCount() == 1);
        // A refusal the app hands to the screen (a plain failure code never reaches it).
        server.route("order/refundManage", request -> ApiServer.Reply.of("-1", "未实名认证，请前往认证", null));

        SmartRefreshLayout refresh = refunds.findViewById(R.id.refreshLayout);
        Screens.drag(refresh, 100, 700);
        waitFor("the refusal", () -> "未实名认证，请前往认证".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Screens.refreshing(refresh));
    }
}
