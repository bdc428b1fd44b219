/*
 * Stand-in for the API server's "my" paths (part of ApiServer): balance and its log, withdrawals,
 * recharges, frozen deposits, income with the seller's notes on the goods (goods.seller_remark,
 * set by goods/editSellerRemark), red packets, the seller's orders and their refunds,
 * complaints, collections, the seller's blacklist and the listing-slot packs on sale (props of
 * type 1; buying one is MineSettingsRoutes' props/addPropsOrder). Field names follow the
 * getters of the beans the screens read (MemberIncomeBean, RechargeLimitBean, BalanceDetailBean,
 * BalanceRecordBean, RechargeOrderBean, RechargeWxBean, RechargeListBean, FreezeMoneyListBean,
 * NumOwnerFreezeBean, IncomeBean, IncomeDeailsBean, HistoryIncomeBean, LineChartTypeBean,
 * ColumnarChartTypeBean, YesterdayRevenueBean, AccountTotalRevenueBean, RedpListBean,
 * SalerOrderListBean, OrderDetailBean, OrderInfoGuideImagesBean, ReletListBean, DrawBackReasonBean,
 * RefundManageBean, ExamineRefundBean, ComplaintManageBean, ZukeCollectionBean, CollectionBean,
 * BlackListBean, TopListBean).
 *
 * Money moves through users.balance and leaves a line in balance_logs (member_id, money with its
 * sign, remark, create_time). A withdrawal (withdrawals) takes its money off the balance at once and
 * is refused below settings.withdraw_min or past settings.withdraw_month_limit a month. A recharge
 * (recharges) is only an unpaid order: WeChat pay and Alipay are outside services this stand-in does
 * not reach, so no recharge is ever paid and the balance never grows from one. Income is what the
 * seller's orders (orders.seller_id) brought in, dated by their create_time, less refunded ones. A
 * refund (refunds) is asked for by the buyer of an order and answered by its seller; refunds.status
 * is its state as the refund lists read it (0 waiting, 1 agreed, -1 refused, -2 cancelled by the
 * buyer), refund_seller_result the seller's answer as ExamineRefundActivity sends and reads it (0
 * none yet, 1 agree, 2 refuse). Asking sets the order's status to -1 (refunding, keeping the one
 * before in refunds.order_status); agreeing sets it to -2 (refunded) and pays the order's amount and
 * deposit back; refusing or cancelling puts the status before back. The order lists show a refund
 * in the words their adapters compare (BUYER_REFUND_WORDS, SELLER_REFUND_WORDS). A red packet
 * (red_packages) is usable while its status is 1, used at 0, expired past its end_time. The lists
 * page by page and page_size (DataStore.page).
 */
package com.solrovan.ne.rentalnumber.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.solrovan.ne.rentalnumber.stub.server.ApiServer.Reply;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer.Request;
import com.solrovan.ne.rentalnumber.stub.server.DataStore.Page;

import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.TIME;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.array;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.depositWord;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.firstParam;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.isBlank;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.list;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.money;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.now;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.number;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.text;

final class MineMoneyRoutes {
    /** Code of a request refused for lack of a real-name check (the screens offer to do it). */
    static final String NO_REAL_NAME = "-1";

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM-dd");
    private static final String[] WEEKDAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /** A refund's state (-2 to 1, see refundState) in the words the buyer's order list compares. */
    static final String[] BUYER_REFUND_WORDS = {"租客取消", "未通过", "待审核", "已退款"};
    /** The same in the words the seller's order list compares. */
    private static final String[] SELLER_REFUND_WORDS = {"租客取消", "已驳回", "待处理", "已通过"};

    private final DataStore store;
    private final String baseUrl;

    private MineMoneyRoutes(DataStore store, String baseUrl) {
        this.store = store;
        this.baseUrl = baseUrl;
    }

    static void register(ApiServer server) {
        MineMoneyRoutes routes = new MineMoneyRoutes(server.store(), server.baseUrl());
        // balance, withdrawals, recharges, deposits
        server.route("member/getMemberBalanceList", routes::balanceLog);
        server.route("member/getWithdrawList", routes::withdrawals);
        server.route("member/addWithdraw", routes::addWithdraw);
        server.route("recharge/getRechargeLimit", routes::rechargeLimit);
        server.route("recharge/addRecharge", routes::addRecharge);
        server.route("pay/app", routes::wxPayParams);
        server.route("alipay/ali_pay", routes::alipayOrder);
        server.route("recharge/domain", routes::wxH5Domain);
        server.route("member/getMemberRechargeList", routes::recharges);
        server.route("ios_audit/wx_pay_type", routes::wxPayType);
        server.route("member/getMemberDepositList", routes::frozenDeposits);
        server.route("member/getMemberGoodsDepositList", routes::goodsDeposits);
        // income
        server.route("member/getMemberIncome", routes::memberIncome);
        server.route("member/stageIncome", routes::stageIncome);
        server.route("member/goodsIncome", routes::goodsIncome);
        server.route("member/getHistoryIncome", routes::historyIncome);
        server.route("member/getIncomeBrokenLine", routes::incomeOfDay);
        server.route("member/getIncomeColumnar", routes::incomeOfMonth);
        server.route("member/getYesterdayIncome", routes::yesterdayIncome);
        server.route("member/getTotalIncome", routes::totalIncome);
        server.route("goods/editSellerRemark", routes::sellerRemark);
        // red packets
        server.route("DiscountVip/getSelfRedPackageList", routes::ownRedPackets);
        // the seller's orders and refunds, complaints
        server.route("order/getSalerOrderListVv", routes::salerOrders);
        server.route("order/getOrderDetail", routes::orderDetail);
        server.route("order/getOrderDetailMaskLayer", routes::orderGuide);
        server.route("order/renewalOrderList", routes::renewals);
        server.route("order/getComplaintReason", routes::reasons);
        server.route("order/applyOrderRefund", routes::applyRefund);
        server.route("order/refundManage", routes::refundManage);
        server.route("order/getRefundInfo", routes::refundInfo);
        server.route("order/editRefundStatus", routes::answerRefund);
        server.route("order/cancelRefundOrder", routes::cancelRefund);
        server.route("order/orderComplain", routes::complain);
        server.route("member/getComplaintsList", routes::complaints);
        // collections, blacklist
        server.route("member/getMycollection", routes::myCollections);
        server.route("member/cancelCollection", routes::cancelCollections);
        server.route("member/getGoodsCollection", routes::goodsCollections);
        server.route("member/blackByMe", routes::blacklist);
        server.route("member/delBlackByMe", routes::unblock);
        server.route("order/laheiBuyer", routes::blockBuyer);
        // listing-slot packs
        server.route("props/getBuyernumsList", routes::slotPacks);
        server.route("props/checkSaleNumInfo", routes::checkSlotPack);
    }

    // region balance, withdrawals, recharges, deposits

    private Reply balanceLog(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String month = request.param("date");
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject line : mine("balance_logs", user, "member_id")) {
            if (month == null || text(line, "create_time").startsWith(month.replace('.', '-'))) {
                lines.add(line);
            }
        }
        Page page = store.page(request, lines);
        JsonArray rows = new JsonArray();
        for (JsonObject line : page.rows) {
            JsonObject row = new JsonObject();
            row.addProperty("remark", text(line, "remark"));
            row.addProperty("create_time", text(line, "create_time"));
            row.addProperty("money", text(line, "money"));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("balance", text(user, "balance"));
        data.addProperty("total_count", page.total);
        data.addProperty("page_count", page.pages);
        data.add("data", rows);
        return Reply.ok("获取成功", data);
    }

    private Reply withdrawals(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        Page page = store.page(request, mine("withdrawals", user, "member_id"));
        JsonArray rows = new JsonArray();
        for (JsonObject withdrawal : page.rows) {
            JsonObject row = new JsonObject();
            row.addProperty("status_name", "1".equals(text(withdrawal, "status")) ? "已到账" : "审核中");
            row.addProperty("create_time", text(withdrawal, "create_time"));
            row.addProperty("fund_money", text(withdrawal, "money"));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalPage", page.pages);
        data.add("list", rows);
        return Reply.ok("获取成功", data);
    }

    private Reply addWithdraw(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("money", "type");
        if (missing == null && "1".equals(request.param("type"))) {
            missing = request.missing("number", "real_name");
        }
        if (missing != null) {
            return Reply.missing(missing);
        }
        if ("1".equals(store.setting("real_name_withdraw", "0")) && isBlank(text(user, "real_name"))) {
            return Reply.of(NO_REAL_NAME, "未实名认证，请前往认证", null);
        }
        BigDecimal amount = money(request.param("money"));
        BigDecimal minimum = money(store.setting("withdraw_min", "10"));
        if (amount.compareTo(minimum) < 0) {
            return Reply.fail("提现金额必须大于或者等于" + text(minimum) + "元");
        }
        if (withdrawalsThisMonth(user) >= withdrawMonthLimit()) {
            return Reply.fail("本月提现已达最大次数");
        }
        BigDecimal balance = money(user, "balance");
        if (balance.compareTo(amount) < 0) {
            return Reply.fail("余额不足");
        }
        JsonObject withdrawal = new JsonObject();
        withdrawal.add("member_id", user.get("id"));
        withdrawal.addProperty("money", text(amount));
        withdrawal.addProperty("type", request.param("type"));
        withdrawal.addProperty("number", text(request, "number"));
        withdrawal.addProperty("real_name", text(request, "real_name"));
        withdrawal.addProperty("status", "0");
        withdrawal.addProperty("create_time", now());
        store.insert("withdrawals", withdrawal);
        changeBalance(store, user, amount.negate(), "提现");
        return Reply.ok("提现申请已提交", null);
    }

    private Reply rechargeLimit(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", withdrawalsThisMonth(user));
        data.addProperty("recharge_limit", text(money(store.setting("withdraw_min", "10"))));
        data.addProperty("withdrawals_num", withdrawMonthLimit());
        return Reply.ok("获取成功", data);
    }

    private Reply addRecharge(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("money");
        if (missing != null) {
            return Reply.missing(missing);
        }
        if ("1".equals(store.setting("real_name_recharge", "0")) && isBlank(text(user, "real_name"))) {
            return Reply.of(NO_REAL_NAME, "未实名认证，请前往认证", null);
        }
        BigDecimal amount = money(request.param("money"));
        if (amount.signum() <= 0) {
            return Reply.fail("请输入充值金额");
        }
        JsonObject recharge = new JsonObject();
        recharge.add("member_id", user.get("id"));
        recharge.addProperty("sn", "R" + System.currentTimeMillis());
        recharge.addProperty("money", text(amount));
        recharge.addProperty("pay_type", text(request, "pay_type"));
        recharge.addProperty("status", "0");
        recharge.addProperty("create_time", now());
        JsonObject stored = store.insert("recharges", recharge);
        JsonObject data = new JsonObject();
        data.add("order_id", stored.get("id"));
        data.addProperty("money", text(amount));
        return Reply.ok("下单成功", data);
    }

    /** The parameters WeChat pay would take for an unpaid recharge; nothing here can pay it. */
    private Reply wxPayParams(Request request) {
        JsonObject recharge = unpaidRecharge(request);
        if (recharge == null) {
            return Reply.fail("订单不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("appid", store.setting("wx_app_id", "wx0000000000000000"));
        data.addProperty("partnerid", store.setting("wx_partner_id", "0000000000"));
        // The prepayid is built from the recharge's sn in this stub, unlike WeChat Pay, where a
        // prepay id comes only from WeChat's own unified-order call, so the app's pay request
        // cannot go through with it.
        data.addProperty("prepayid", "wx" + text(recharge, "sn"));
        data.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        data.addProperty("timestamp", System.currentTimeMillis() / 1000);
        // The sign is a random string in this stub, unlike WeChat Pay, which checks a signature
        // computed over the other parameters with the merchant key, so these parameters fail that
        // check.
        data.addProperty("sign", UUID.randomUUID().toString().replace("-", "").toUpperCase());
        return Reply.ok("获取成功", data);
    }

    /** The order string Alipay would take for an unpaid recharge; nothing here can pay it. */
    private Reply alipayOrder(Request request) {
        JsonObject recharge = unpaidRecharge(request);
        if (recharge == null) {
            return Reply.fail("订单不存在");
        }
        // The order string carries no app_id, method or sign in this stub, unlike the signed order
        // info that Alipay's app payment takes, so the Alipay SDK cannot pay it.
        String order = "out_trade_no=" + text(recharge, "sn") + "&total_amount=" + text(recharge, "money")
                + "&subject=余额充值";
        return Reply.ok("获取成功", new JsonPrimitive(order));
    }

    /** Where the WeChat H5 pay page is; the app adds the order to it. */
    private Reply wxH5Domain(Request request) {
        return Reply.ok("获取成功", new JsonPrimitive(store.setting("wx_h5_pay_url", baseUrl + "pay/h5")));
    }

    private Reply recharges(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        Page page = store.page(request, mine("recharges", user, "member_id"));
        JsonArray rows = new JsonArray();
        for (JsonObject recharge : page.rows) {
            JsonObject row = new JsonObject();
            row.addProperty("sn", text(recharge, "sn"));
            row.addProperty("create_time", text(recharge, "create_time"));
            row.addProperty("money", text(recharge, "money"));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("all_page", page.total);
        data.add("recharge_list", rows);
        return Reply.ok("获取成功", data);
    }

    /** Which WeChat pay the recharge screen uses: "app", or "" for the H5 page. */
    private Reply wxPayType(Request request) {
        return Reply.ok("获取成功", new JsonPrimitive(store.setting("wx_pay_type", "app")));
    }

    /** The deposits held on the renter's running (or refunding) orders. */
    private Reply frozenDeposits(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        List<JsonObject> held = new ArrayList<>();
        for (JsonObject order : mine("orders", user, "buyer_id")) {
            String status = text(order, "status");
            if (money(order, "deposit").signum() > 0 && ("1".equals(status) || "-1".equals(status))) {
                held.add(order);
            }
        }
        Page page = store.page(request, held);
        JsonArray rows = new JsonArray();
        for (JsonObject order : page.rows) {
            JsonObject row = new JsonObject();
            row.addProperty("order_sn", orderSn(order));
            row.addProperty("create_time", text(order, "create_time"));
            row.addProperty("money", text(money(order, "deposit")));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("all_page", page.total);
        data.add("deposit_list", rows);
        return Reply.ok("获取成功", data);
    }

    /** The deposits the account owner paid on his goods (goods_deposits). */
    private Reply goodsDeposits(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        Page page = store.page(request, mine("goods_deposits", user, "member_id"));
        JsonArray rows = new JsonArray();
        for (JsonObject deposit : page.rows) {
            JsonObject row = new JsonObject();
            row.add("id", deposit.get("id"));
            row.addProperty("update_time", text(deposit, "update_time"));
            row.addProperty("remark", text(deposit, "remark"));
            row.addProperty("is_return", number(deposit, "is_return"));
            row.addProperty("money", text(money(deposit, "money")));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("pages", page.pages);
        data.add("list", rows);
        return Reply.ok("获取成功", data);
    }

    // endregion

    // region income

    private Reply memberIncome(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        LocalDate today = LocalDate.now();
        JsonObject data = new JsonObject();
        data.addProperty("today", text(income(sales(user, today, today)).money));
        data.addProperty("week", text(income(sales(user, today.with(DayOfWeek.MONDAY), today)).money));
        data.addProperty("month", text(income(sales(user, today.withDayOfMonth(1), today)).money));
        return Reply.ok("获取成功", data);
    }

    /** One page of the seller's goods with their income over a day (1), week (2) or month (3). */
    private Reply stageIncome(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        LocalDate today = LocalDate.now();
        LocalDate from;
        switch (request.intParam("type", 1)) {
            case 2:
                from = today.with(DayOfWeek.MONDAY);
                break;
            case 3:
                from = today.withDayOfMonth(1);
                break;
            default:
                from = today;
                break;
        }
        List<JsonObject> sales = sales(user, from, today);
        Map<String, List<JsonObject>> byGoods = byGoods(sales);
        List<JsonObject> goodsRows = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> entry : byGoods.entrySet()) {
            JsonObject goods = store.find("goods", "id", entry.getKey());
            if (goods == null) {
                continue;
            }
            Income income = income(entry.getValue());
            JsonObject row = new JsonObject();
            row.add("id", goods.get("id"));
            row.addProperty("sn", goodsSn(goods));
            row.addProperty("img_url", text(goods, "img_url"));
            row.addProperty("create_time", text(entry.getValue().get(0), "create_time"));
            row.addProperty("name", text(goods, "game_name"));
            row.addProperty("title", text(goods, "title"));
            row.addProperty("login_name", text(goods, "login_name"));
            row.addProperty("rent", text(goods, "rent"));
            row.addProperty("purchase_num", number(goods, "all_sale_nums"));
            row.addProperty("status", number(goods, "status"));
            row.addProperty("goods_profit", text(income.money));
            row.addProperty("goods_order_num", income.count);
            row.addProperty("goods_remark", text(goods, "seller_remark"));
            goodsRows.add(row);
        }
        Page page = store.page(request, goodsRows);
        Income all = income(sales);
        JsonObject data = new JsonObject();
        data.addProperty("total", page.total);
        data.addProperty("totalPage", page.pages);
        data.addProperty("profit_count", text(all.money));
        data.addProperty("order_count", all.count);
        data.add("list", array(page.rows));
        return Reply.ok("获取成功", data);
    }

    /**
     * The income of each of the seller's goods in two or three periods side by side: today and this
     * week (week), or the last three weeks (three_week) or months (three_month).
     */
    private Reply goodsIncome(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        LocalDate today = LocalDate.now();
        List<String> titles = new ArrayList<>();
        List<LocalDate[]> periods = new ArrayList<>();
        String type = request.param("type") == null ? "week" : request.param("type");
        if ("three_week".equals(type)) {
            LocalDate monday = today.with(DayOfWeek.MONDAY);
            String[] names = {"本周", "上周", "前周"};
            for (int i = 0; i < 3; i++) {
                titles.add(names[i]);
                periods.add(new LocalDate[]{monday.minusWeeks(i), i == 0 ? today : monday.minusWeeks(i).plusDays(6)});
            }
        } else if ("three_month".equals(type)) {
            LocalDate first = today.withDayOfMonth(1);
            String[] names = {"本月", "上月", "前月"};
            for (int i = 0; i < 3; i++) {
                LocalDate start = first.minusMonths(i);
                titles.add(names[i]);
                periods.add(new LocalDate[]{start, i == 0 ? today : start.plusMonths(1).minusDays(1)});
            }
        } else {
            titles.add("今日");
            periods.add(new LocalDate[]{today, today});
            titles.add("本周");
            periods.add(new LocalDate[]{today.with(DayOfWeek.MONDAY), today});
        }
        List<JsonObject> goodsRows = new ArrayList<>();
        for (JsonObject goods : mine("goods", user, "member_id")) {
            JsonArray incomes = new JsonArray();
            for (LocalDate[] period : periods) {
                List<JsonObject> sold = new ArrayList<>();
                for (JsonObject order : sales(user, period[0], period[1])) {
                    if (text(goods, "id").equals(text(order, "goods_id"))) {
                        sold.add(order);
                    }
                }
                JsonObject item = new JsonObject();
                item.addProperty("goods_profit", text(income(sold).money));
                incomes.add(item);
            }
            JsonObject row = new JsonObject();
            row.addProperty("title", text(goods, "title"));
            row.add("income", incomes);
            goodsRows.add(row);
        }
        Page page = store.page(request, goodsRows);
        JsonArray timeTitle = new JsonArray();
        titles.forEach(timeTitle::add);
        JsonObject data = new JsonObject();
        data.addProperty("count_limit", page.total);
        data.addProperty("pages", page.pages);
        data.add("time_title", timeTitle);
        data.add("list", array(page.rows));
        return Reply.ok("获取成功", data);
    }

    /**
     * The seller's income and order count per day over the last week (week) or three weeks
     * (three_week), or per month over the last three months (three_month), oldest first.
     */
    private Reply historyIncome(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        LocalDate today = LocalDate.now();
        String type = request.param("type") == null ? "week" : request.param("type");
        JsonArray rows = new JsonArray();
        if ("three_month".equals(type)) {
            for (int i = 2; i >= 0; i--) {
                LocalDate start = today.withDayOfMonth(1).minusMonths(i);
                LocalDate end = i == 0 ? today : start.plusMonths(1).minusDays(1);
                rows.add(historyRow(start.getMonthValue() + "月", sales(user, start, end)));
            }
        } else {
            int days = "three_week".equals(type) ? 21 : 7;
            for (int i = days - 1; i >= 0; i--) {
                LocalDate day = today.minusDays(i);
                rows.add(historyRow(day.format(DAY), sales(user, day, day)));
            }
        }
        return Reply.ok("获取成功", rows);
    }

    private JsonObject historyRow(String title, List<JsonObject> sales) {
        Income income = income(sales);
        JsonObject row = new JsonObject();
        row.addProperty("title", title);
        row.addProperty("money", income.money);
        row.addProperty("order_num", income.count);
        return row;
    }

    /** The seller's income and order count for each hour of a day (date yyyy-MM-dd). */
    private Reply incomeOfDay(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        LocalDate day;
        try {
            day = request.param("date") == null ? LocalDate.now() : LocalDate.parse(request.param("date"));
        } catch (DateTimeParseException e) {
            return Reply.fail("日期格式错误");
        }
        List<JsonObject> sales = sales(user, day, day);
        JsonArray rows = new JsonArray();
        for (int hour = 0; hour < 24; hour++) {
            List<JsonObject> inHour = new ArrayList<>();
            for (JsonObject order : sales) {
                if (time(order).getHour() == hour) {
                    inHour.add(order);
                }
            }
            Income income = income(inHour);
            JsonObject row = new JsonObject();
            row.addProperty("total_income", income.money);
            row.addProperty("total_num", income.count);
            rows.add(row);
        }
        Income all = income(sales);
        JsonObject data = new JsonObject();
        data.addProperty("w", WEEKDAYS[day.getDayOfWeek().getValue() - 1]);
        data.addProperty("total_income", text(all.money));
        data.addProperty("total_num", all.count);
        data.add("list", rows);
        return Reply.ok("获取成功", data);
    }

    /** The seller's income and order count for each day of a month (date yyyy-MM). */
    private Reply incomeOfMonth(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        YearMonth month;
        try {
            month = request.param("date") == null ? YearMonth.now() : YearMonth.parse(request.param("date"));
        } catch (DateTimeParseException e) {
            return Reply.fail("日期格式错误");
        }
        List<JsonObject> sales = sales(user, month.atDay(1), month.atEndOfMonth());
        JsonArray rows = new JsonArray();
        for (int d = 1; d <= month.lengthOfMonth(); d++) {
            LocalDate day = month.atDay(d);
            List<JsonObject> onDay = new ArrayList<>();
            for (JsonObject order : sales) {
                if (time(order).toLocalDate().equals(day)) {
                    onDay.add(order);
                }
            }
            Income income = income(onDay);
            JsonObject row = new JsonObject();
            row.addProperty("month", day.format(DAY));
            row.addProperty("total_income", income.money);
            row.addProperty("total_num", income.count);
            rows.add(row);
        }
        Income all = income(sales);
        JsonObject data = new JsonObject();
        data.addProperty("total_income", text(all.money));
        data.addProperty("total_num", all.count);
        data.add("list", rows);
        return Reply.ok("获取成功", data);
    }

    /**
     * One page of the seller's goods with what each earned on a day or in a month (date yyyy-MM-dd
     * or yyyy-MM, yesterday by default).
     */
    private Reply yesterdayIncome(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String date = request.param("date") == null ? LocalDate.now().minusDays(1).toString()
                : request.param("date").replace('.', '-');
        LocalDate from;
        LocalDate to;
        try {
            if (date.length() == 7) {
                YearMonth month = YearMonth.parse(date);
                from = month.atDay(1);
                to = month.atEndOfMonth();
            } else {
                from = to = LocalDate.parse(date);
            }
        } catch (DateTimeParseException e) {
            return Reply.fail("日期格式错误");
        }
        return goodsIncomeList(request, user, sales(user, from, to));
    }

    /** One page of the seller's goods with what each earned between start_time and end_time, or ever. */
    private Reply totalIncome(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        LocalDate from = LocalDate.MIN;
        LocalDate to = LocalDate.MAX;
        try {
            if (request.param("start_time") != null) {
                from = LocalDate.parse(request.param("start_time").replace('.', '-'));
            }
            if (request.param("end_time") != null) {
                to = LocalDate.parse(request.param("end_time").replace('.', '-'));
            }
        } catch (DateTimeParseException e) {
            return Reply.fail("日期格式错误");
        }
        return goodsIncomeList(request, user, sales(user, from, to));
    }

    private Reply goodsIncomeList(Request request, JsonObject user, List<JsonObject> sales) {
        Map<String, List<JsonObject>> byGoods = byGoods(sales);
        LocalDate today = LocalDate.now();
        List<JsonObject> goodsRows = new ArrayList<>();
        for (JsonObject goods : mine("goods", user, "member_id")) {
            List<JsonObject> sold = byGoods.getOrDefault(text(goods, "id"), new ArrayList<>());
            List<JsonObject> thisWeek = new ArrayList<>();
            for (JsonObject order : sales(user, today.with(DayOfWeek.MONDAY), today)) {
                if (text(goods, "id").equals(text(order, "goods_id"))) {
                    thisWeek.add(order);
                }
            }
            JsonObject row = new JsonObject();
            row.add("id", goods.get("id"));
            row.addProperty("sn", goodsSn(goods));
            row.addProperty("title", text(goods, "title"));
            row.addProperty("day_num", String.valueOf(sold.size()));
            row.addProperty("type", number(goods, "type"));
            row.addProperty("game_id", number(goods, "game_id"));
            row.addProperty("region_id", number(goods, "region_id"));
            row.addProperty("server_id", number(goods, "server_id"));
            row.addProperty("goods_name", text(goods, "game_name"));
            row.addProperty("region_name", text(goods, "region_name"));
            row.addProperty("server_name", text(goods, "server_name"));
            row.addProperty("server", text(goods, "seller_remark"));
            row.addProperty("img_url", text(goods, "img_url"));
            row.addProperty("now_week_income", income(thisWeek).money);
            row.addProperty("total_income", income(sold).money);
            goodsRows.add(row);
        }
        Page page = store.page(request, goodsRows);
        Income all = income(sales);
        JsonObject data = new JsonObject();
        data.addProperty("total_income", text(all.money));
        data.addProperty("total_num", all.count);
        data.add("list", array(page.rows));
        return Reply.ok("获取成功", data);
    }

    /** Sets the seller's own note on one of the user's goods (an empty remark clears it). */
    private Reply sellerRemark(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("goods_id");
        if (missing != null) {
            return Reply.missing(missing);
        }
        JsonObject goods = store.find("goods", "id", request.param("goods_id"));
        if (goods == null || !text(user, "id").equals(text(goods, "member_id")) || "1".equals(text(goods, "deleted"))) {
            return Reply.fail("商品不存在");
        }
        store.update("goods", goods.get("id").getAsLong(),
                Collections.singletonMap("seller_remark", new JsonPrimitive(text(request, "remark"))));
        return Reply.ok("备注成功", null);
    }

    // endregion

    // region red packets

    /** The user's red packets: unused (type 1), used (2) or expired (3). */
    private Reply ownRedPackets(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        int type = request.intParam("type", 1);
        JsonArray rows = new JsonArray();
        for (JsonObject packet : mine("red_packages", user, "member_id")) {
            if (redPacketState(packet) != type) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("reduce", text(packet, "reduce"));
            row.addProperty("price_remark", text(packet, "price_remark"));
            row.addProperty("title", text(packet, "title"));
            row.addProperty("remark", text(packet, "remark"));
            row.addProperty("time_remark", text(packet, "time_remark"));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", rows);
        return Reply.ok("获取成功", data);
    }

    private static int redPacketState(JsonObject packet) {
        if ("0".equals(text(packet, "status"))) {
            return 2;
        }
        String end = text(packet, "end_time");
        if (!end.isEmpty() && end.compareTo(LocalDate.now().toString()) < 0) {
            return 3;
        }
        return 1;
    }

    // endregion

    // region the seller's orders and refunds, complaints

    /**
     * One page of the seller's orders: status 1 running, 2 finished, -1 those with a refund, "" all;
     * refund_status narrows to a refund state as the seller's filter sends it (0 waiting, 1 agreed,
     * 2 refused).
     */
    private Reply salerOrders(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String status = request.param("status");
        String refundStatus = request.param("refund_status");
        String start = request.param("start");
        String end = request.param("end");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : mine("orders", user, "seller_id")) {
            String created = text(order, "create_time");
            JsonObject refund = latestRefund(store, order);
            if ((status == null || "0".equals(status)
                    || ("-1".equals(status) ? refund != null : status.equals(text(order, "status"))))
                    && (refundStatus == null
                    || refund != null && refundStatus.equals(refundState(refund) == -1 ? "2" : text(refund, "status")))
                    && (start == null || created.compareTo(start.replace('.', '-')) >= 0)
                    && (end == null || created.substring(0, Math.min(10, created.length())).compareTo(end.replace('.', '-')) <= 0)) {
                found.add(order);
            }
        }
        Page page = store.page(request, found);
        JsonArray rows = new JsonArray();
        for (JsonObject order : page.rows) {
            JsonObject goods = store.find("goods", "id", text(order, "goods_id"));
            JsonObject row = new JsonObject();
            row.add("id", order.get("id"));
            row.add("goods_id", order.get("goods_id"));
            row.addProperty("sn", orderSn(order));
            row.addProperty("goods_name", goods == null ? "" : text(goods, "title"));
            row.addProperty("goods_img_url", goods == null ? "" : text(goods, "img_url"));
            row.addProperty("type", goods == null ? 1 : number(goods, "type"));
            row.addProperty("create_time", text(order, "create_time"));
            row.addProperty("period", period(order));
            row.add("tabs", orderTabs(store, goods));
            row.addProperty("hours", number(order, "hours"));
            row.addProperty("order_money", text(order, "amount"));
            row.addProperty("remain_time", remainSeconds(order));
            JsonObject refund = latestRefund(store, order);
            row.addProperty("refund_status", refund == null ? "" : SELLER_REFUND_WORDS[refundState(refund) + 2]);
            row.addProperty("refund_desc", refund == null ? "" : text(refund, "reson"));
            row.addProperty("server", goods == null ? "" : text(goods, "server_name"));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("order_list", rows);
        return Reply.ok("获取成功", data);
    }

    /** An order of the user (as buyer or seller); its id comes as order_id or id. */
    private Reply orderDetail(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        JsonObject order = ownOrder(request, user);
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        JsonObject goods = store.find("goods", "id", text(order, "goods_id"));
        JsonObject buyer = store.find("users", "id", text(order, "buyer_id"));
        JsonObject latest = latestRefund(store, order);
        JsonObject data = new JsonObject();
        data.add("id", order.get("id"));
        data.addProperty("sn", orderSn(order));
        long status = number(order, "status");
        data.addProperty("status", status);
        data.addProperty("status_txt", status == 1 ? "租用中" : status == -1 ? "退款中" : status == -2 ? "已退款" : "已完成");
        data.addProperty("type", goods == null ? 1 : number(goods, "type"));
        // How the account logs in: the goods' own way, else its game's (as the goods detail answers).
        data.addProperty("shfs", goods == null ? 0 : goods.has("shfs") ? number(goods, "shfs")
                : number(store.find("games", "id", text(goods, "game_id")), "shfs"));
        data.addProperty("game_id", goods == null ? 0 : number(goods, "game_id"));
        data.addProperty("game_name", goods == null ? "" : text(goods, "game_name"));
        data.addProperty("goods_name", goods == null ? "" : text(goods, "title"));
        data.addProperty("img_url", goods == null ? "" : text(goods, "img_url"));
        data.add("tabs", orderTabs(store, goods));
        data.addProperty("rent", goods == null ? "" : text(goods, "rent"));
        data.addProperty("is_discount", goods == null ? 0 : number(goods, "is_discount"));
        data.addProperty("discount_rent", goods == null ? "" : text(goods, "discount_rent"));
        data.addProperty("whether_vip_discount", 0);
        data.addProperty("deposit", text(money(order, "deposit")));
        data.addProperty("red_package_money", text(money(order, "red_package_money")));
        data.addProperty("order_money", text(order, "amount"));
        data.addProperty("hours", number(order, "hours"));
        data.addProperty("period", period(order));
        data.addProperty("use_end_time", endTime(order).atZone(ZoneId.systemDefault()).toEpochSecond());
        boolean renting = "1".equals(text(order, "status")) && text(user, "id").equals(text(order, "buyer_id"));
        data.addProperty("login_name", renting && goods != null ? text(goods, "login_name") : "");
        data.addProperty("login_passwors", renting && goods != null ? text(goods, "login_password") : "");
        data.addProperty("shq_url", "");
        data.addProperty("unlock_code", "");
        data.addProperty("shqid", "");
        data.add("buyer_id", order.get("buyer_id"));
        data.addProperty("buyer_name", buyer == null ? "" : text(buyer, "nickname"));
        data.addProperty("user", buyer == null ? "" : text(buyer, "nickname"));
        data.addProperty("refund_id", latest == null ? 0 : latest.get("id").getAsLong());
        JsonArray refunds = new JsonArray();
        for (JsonObject refund : store.select("refunds", r -> text(order, "id").equals(text(r, "order_id")))) {
            JsonObject row = new JsonObject();
            row.addProperty("create_time", text(refund, "create_time"));
            row.addProperty("reson", text(refund, "reson"));
            row.addProperty("desc", text(refund, "desc"));
            row.addProperty("status", number(refund, "status"));
            row.addProperty("refund_seller_result", number(refund, "refund_seller_result"));
            row.addProperty("seller_status_msg", sellerStatusMsg(refund));
            row.addProperty("admin_status_msg", "");
            row.add("imgs", list(text(refund, "img_arr")));
            row.add("audit_imgs", list(text(refund, "refund_seller_imgs")));
            refunds.add(row);
        }
        data.add("refund", refunds);
        return Reply.ok("获取成功", data);
    }

    /** The guide pages shown over an order's detail (settings.order_guide_pages, comma separated). */
    private Reply orderGuide(Request request) {
        JsonObject data = new JsonObject();
        data.add("list", list(store.setting("order_guide_pages", "")));
        return Reply.ok("获取成功", data);
    }

    private Reply renewals(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        JsonObject order = ownOrder(request, user);
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject renewal : store.select("renewals", r -> text(order, "id").equals(text(r, "order_id")))) {
            JsonObject row = new JsonObject();
            row.addProperty("hours", number(renewal, "hours"));
            row.addProperty("goods_money", text(renewal, "money"));
            row.addProperty("start_time", seconds(text(renewal, "start_time")));
            row.addProperty("use_end_time", seconds(text(renewal, "end_time")));
            rows.add(row);
        }
        return Reply.ok("获取成功", rows);
    }

    /** The reasons offered for a complaint (type 3) or a refund (type 8). */
    private Reply reasons(Request request) {
        String type = request.param("type") == null ? "3" : request.param("type");
        JsonArray rows = new JsonArray();
        for (JsonObject reason : store.select("reasons", r -> type.equals(text(r, "type")))) {
            JsonObject row = new JsonObject();
            row.addProperty("content", text(reason, "content"));
            row.add("img", new JsonArray());
            rows.add(row);
        }
        return Reply.ok("获取成功", rows);
    }

    private Reply applyRefund(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("order_id", "reson");
        if (missing != null) {
            return Reply.missing(missing);
        }
        JsonObject order = store.find("orders", "id", request.param("order_id"));
        if (order == null || !text(user, "id").equals(text(order, "buyer_id"))) {
            return Reply.fail("订单不存在");
        }
        JsonObject open = latestRefund(store, order);
        if (open != null && !"-2".equals(text(open, "status"))) {
            return Reply.fail("该订单已申请退款");
        }
        JsonObject refund = new JsonObject();
        refund.add("order_id", order.get("id"));
        refund.add("buyer_id", order.get("buyer_id"));
        refund.add("seller_id", order.get("seller_id"));
        refund.addProperty("reson", request.param("reson"));
        refund.addProperty("desc", text(request, "desc"));
        refund.addProperty("img_arr", text(request, "img_arr"));
        refund.addProperty("status", 0);
        refund.addProperty("refund_seller_result", 0);
        refund.addProperty("remark", "");
        refund.addProperty("refund_seller_imgs", "");
        refund.addProperty("order_status", text(order, "status"));
        refund.addProperty("create_time", now());
        store.insert("refunds", refund);
        setOrderStatus(order, "-1");
        return Reply.ok("申请成功", null);
    }

    /** One page of the refunds asked on the seller's orders, by the seller's answer (refund_seller_result). */
    private Reply refundManage(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String result = request.param("refund_seller_result");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject refund : mine("refunds", user, "seller_id")) {
            if (result == null || result.equals(text(refund, "refund_seller_result"))) {
                found.add(refund);
            }
        }
        Page page = store.page(request, found);
        JsonArray rows = new JsonArray();
        for (JsonObject refund : page.rows) {
            JsonObject order = store.find("orders", "id", text(refund, "order_id"));
            JsonObject goods = order == null ? null : store.find("goods", "id", text(order, "goods_id"));
            JsonObject row = new JsonObject();
            row.add("id", refund.get("id"));
            row.add("order_id", refund.get("order_id"));
            row.add("buyer_id", refund.get("buyer_id"));
            row.addProperty("sn", order == null ? "" : orderSn(order));
            row.addProperty("img_url", goods == null ? "" : text(goods, "img_url"));
            row.addProperty("title", goods == null ? "" : text(goods, "title"));
            row.addProperty("create_time", text(refund, "create_time"));
            row.addProperty("order_money", order == null ? "" : text(order, "amount"));
            row.addProperty("hours", order == null ? 0 : number(order, "hours"));
            row.addProperty("deposit", order == null ? "0.00" : text(money(order, "deposit")));
            row.addProperty("rent_time", order == null ? "" : period(order));
            row.addProperty("status", text(refund, "status"));
            row.addProperty("refund_seller_result", text(refund, "refund_seller_result"));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", page.total);
        data.addProperty("totalPage", page.pages);
        data.add("list", rows);
        return Reply.ok("获取成功", data);
    }

    /** A refund, looked up by refund_id, or by the order it is on (order_id, or the unnamed id). */
    private Reply refundInfo(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        JsonObject refund = ownRefund(request, user);
        if (refund == null) {
            return Reply.fail("退款记录不存在");
        }
        JsonObject order = store.find("orders", "id", text(refund, "order_id"));
        JsonObject goods = order == null ? null : store.find("goods", "id", text(order, "goods_id"));
        JsonObject data = new JsonObject();
        data.addProperty("refund_id", text(refund, "id"));
        data.addProperty("name", goods == null ? "" : text(goods, "title"));
        data.addProperty("order_sn", order == null ? "" : orderSn(order));
        data.addProperty("order_money", order == null ? "" : text(order, "amount"));
        data.addProperty("rent_time", order == null ? "" : period(order));
        data.addProperty("create_time", text(refund, "create_time"));
        data.addProperty("login_name", goods == null ? "" : text(goods, "login_name"));
        data.addProperty("login_password", "");
        data.addProperty("reson", text(refund, "reson"));
        data.addProperty("desc", text(refund, "desc"));
        data.add("refund_img", list(text(refund, "img_arr")));
        data.addProperty("refund_seller_result", number(refund, "refund_seller_result"));
        data.addProperty("seller_status_msg", sellerStatusMsg(refund));
        data.add("refund_seller_imgs", list(text(refund, "refund_seller_imgs")));
        data.addProperty("admin_status", refundState(refund));
        data.addProperty("admin_status_msg", "");
        return Reply.ok("获取成功", data);
    }

    /**
     * The seller's answer to a refund: seller_result 1 agrees (the order's amount and deposit go back
     * and the order is refunded), 2 refuses (with a remark; the order runs on).
     */
    private Reply answerRefund(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("refund_id", "seller_result");
        if (missing != null) {
            return Reply.missing(missing);
        }
        JsonObject refund = store.find("refunds", "id", request.param("refund_id"));
        if (refund == null || !text(user, "id").equals(text(refund, "seller_id"))) {
            return Reply.fail("退款记录不存在");
        }
        if (!"0".equals(text(refund, "refund_seller_result")) || "-2".equals(text(refund, "status"))) {
            return Reply.fail("该退款已处理");
        }
        int result = request.intParam("seller_result", 0);
        if (result != 1 && result != 2) {
            return Reply.fail("请选择审核结果");
        }
        if (result == 2 && isBlank(request.param("remark"))) {
            return Reply.missing("remark");
        }
        Map<String, JsonElement> change = new HashMap<>();
        change.put("refund_seller_result", new JsonPrimitive(result));
        change.put("remark", new JsonPrimitive(text(request, "remark")));
        change.put("refund_seller_imgs", new JsonPrimitive(text(request, "refund_seller_imgs")));
        change.put("status", new JsonPrimitive(result == 1 ? 1 : -1));
        store.update("refunds", refund.get("id").getAsLong(), change);
        JsonObject order = store.find("orders", "id", text(refund, "order_id"));
        JsonObject buyer = store.find("users", "id", text(refund, "buyer_id"));
        if (order != null && result == 2) {
            setOrderStatus(order, text(refund, "order_status"));
        } else if (order != null && buyer != null) {
            changeBalance(store, buyer, money(order, "amount").add(money(order, "deposit")), "订单退款");
            setOrderStatus(order, "-2");
        }
        return Reply.ok("操作成功", null);
    }

    /** The buyer takes back a refund that is still waiting for the seller. */
    private Reply cancelRefund(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        JsonObject refund = ownRefund(request, user);
        if (refund == null || !text(user, "id").equals(text(refund, "buyer_id"))) {
            return Reply.fail("退款记录不存在");
        }
        if (!"0".equals(text(refund, "refund_seller_result")) || "-2".equals(text(refund, "status"))) {
            return Reply.fail("该退款已处理");
        }
        Map<String, JsonElement> change = new HashMap<>();
        change.put("status", new JsonPrimitive(-2));
        store.update("refunds", refund.get("id").getAsLong(), change);
        JsonObject order = store.find("orders", "id", text(refund, "order_id"));
        if (order != null) {
            setOrderStatus(order, text(refund, "order_status"));
        }
        return Reply.ok("已取消退款", null);
    }

    private Reply complain(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("order_id", "content");
        if (missing != null) {
            return Reply.missing(missing);
        }
        JsonObject order = store.find("orders", "id", request.param("order_id"));
        if (order == null || !(text(user, "id").equals(text(order, "buyer_id"))
                || text(user, "id").equals(text(order, "seller_id")))) {
            return Reply.fail("订单不存在");
        }
        JsonObject complaint = new JsonObject();
        complaint.add("member_id", user.get("id"));
        complaint.add("order_id", order.get("id"));
        complaint.addProperty("content", request.param("content"));
        complaint.addProperty("detail_reason", text(request, "detail_reason"));
        complaint.addProperty("imgs", text(request, "imgs"));
        complaint.addProperty("status", 0);
        complaint.addProperty("remark", "");
        complaint.addProperty("create_time", now());
        store.insert("complaints", complaint);
        return Reply.ok("投诉成功", null);
    }

    /** One page of the user's complaints: status 0 waiting, 1 handled. */
    private Reply complaints(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String status = request.param("status");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject complaint : mine("complaints", user, "member_id")) {
            if (status == null || status.equals(text(complaint, "status"))) {
                found.add(complaint);
            }
        }
        Page page = store.page(request, found);
        JsonArray rows = new JsonArray();
        for (JsonObject complaint : page.rows) {
            JsonObject order = store.find("orders", "id", text(complaint, "order_id"));
            JsonObject goods = order == null ? null : store.find("goods", "id", text(order, "goods_id"));
            JsonObject owner = goods == null ? null : store.find("users", "id", text(goods, "member_id"));
            JsonObject row = new JsonObject();
            row.addProperty("image", goods == null ? "" : text(goods, "img_url"));
            row.addProperty("sn", order == null ? "" : orderSn(order));
            row.addProperty("title", goods == null ? "" : text(goods, "title"));
            row.addProperty("region_name", goods == null ? "" : text(goods, "region_name"));
            row.addProperty("goods_name", goods == null ? "" : text(goods, "game_name"));
            row.addProperty("server_name", goods == null ? "" : text(goods, "server_name"));
            row.addProperty("rent", goods == null ? "" : text(goods, "rent"));
            row.addProperty("deposit", order == null ? "0.00" : text(money(order, "deposit")));
            row.addProperty("nickname", owner == null ? "" : text(owner, "nickname"));
            row.addProperty("content", text(complaint, "content"));
            row.addProperty("remark", text(complaint, "remark"));
            rows.add(row);
        }
        return Reply.ok("获取成功", rows);
    }

    // endregion

    // region collections, blacklist

    /** One page of the goods the user collected. */
    private Reply myCollections(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        Page page = store.page(request, mine("collections", user, "member_id"));
        JsonArray rows = new JsonArray();
        for (JsonObject collection : page.rows) {
            JsonObject goods = store.find("goods", "id", text(collection, "goods_id"));
            if (goods == null) {
                continue;
            }
            JsonObject row = collectedGoods(goods);
            row.add("id", collection.get("id"));
            row.addProperty("status", text(row, "status_name"));
            row.addProperty("system", "1".equals(text(goods, "system")) ? "安卓" : "2".equals(text(goods, "system")) ? "苹果" : "");
            row.addProperty("no_play", "1".equals(text(goods, "no_play")) ? "禁赛中" : "");
            row.add("tags", goods.has("tabs") ? goods.get("tabs") : new JsonArray());
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("pages", page.pages);
        data.add("list", rows);
        return Reply.ok("获取成功", data);
    }

    /** Removes the user's collections listed in cids (comma separated collection ids). */
    private Reply cancelCollections(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("cids");
        if (missing != null) {
            return Reply.missing(missing);
        }
        int removed = 0;
        for (String id : request.param("cids").split(",")) {
            JsonObject collection = store.find("collections", "id", id.trim());
            if (collection != null && text(user, "id").equals(text(collection, "member_id"))) {
                store.remove("collections", collection.get("id").getAsLong());
                removed++;
            }
        }
        return removed == 0 ? Reply.fail("收藏不存在") : Reply.ok("取消收藏成功", null);
    }

    /** One page of the account owner's goods that someone collected, with how many did. */
    private Reply goodsCollections(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        List<JsonObject> collected = new ArrayList<>();
        for (JsonObject goods : mine("goods", user, "member_id")) {
            String id = text(goods, "id");
            int count = store.select("collections", c -> id.equals(text(c, "goods_id"))).size();
            if (count > 0) {
                JsonObject row = collectedGoods(goods);
                row.addProperty("system", number(goods, "system"));
                row.addProperty("beCollectedNum", count);
                collected.add(row);
            }
        }
        Page page = store.page(request, collected);
        JsonObject data = new JsonObject();
        data.addProperty("total", page.total);
        data.add("list", array(page.rows));
        return Reply.ok("获取成功", data);
    }

    /**
     * A collected goods as both collection lists read it: status_name 待租 (on sale and free), 出租中
     * (rented out until can_sale_time) or 已下架, is_deposit 是 / 否, the words their adapters compare.
     */
    private JsonObject collectedGoods(JsonObject goods) {
        List<JsonObject> running = store.select("orders", o -> text(goods, "id").equals(text(o, "goods_id"))
                && ("1".equals(text(o, "status")) || "-1".equals(text(o, "status"))));
        boolean onSale = "1".equals(text(goods, "status")) && !"1".equals(text(goods, "deleted"));
        JsonObject row = new JsonObject();
        row.add("goods_id", goods.get("id"));
        row.addProperty("type", number(goods, "type"));
        row.addProperty("sn", goodsSn(goods));
        row.addProperty("title", text(goods, "title"));
        row.addProperty("status_name", !onSale ? "已下架" : running.isEmpty() ? "待租" : "出租中");
        row.addProperty("img_url", text(goods, "img_url"));
        row.addProperty("no_play", text(goods, "no_play"));
        row.addProperty("start_hour", number(goods, "start_hour"));
        row.addProperty("is_deposit", depositWord(goods));
        row.addProperty("trade_num", number(goods, "all_sale_nums"));
        row.addProperty("rent", text(goods, "rent"));
        row.addProperty("can_sale_time", running.isEmpty() ? "" : endTime(running.get(running.size() - 1)).format(TIME));
        row.addProperty("top", number(goods, "is_top"));
        row.addProperty("is_shang", "1".equals(text(goods, "status")) ? 1 : 0);
        row.addProperty("is_error_compensation", number(goods, "is_error_compensation"));
        return row;
    }

    /** One page of the buyers the seller blocked. */
    private Reply blacklist(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        List<JsonObject> blocked = mine("blacklist", user, "member_id");
        Page page = store.page(request, blocked);
        JsonArray rows = new JsonArray();
        for (JsonObject entry : page.rows) {
            JsonObject buyer = store.find("users", "id", text(entry, "buyer_id"));
            JsonObject row = new JsonObject();
            row.add("buyer_id", entry.get("buyer_id"));
            row.addProperty("nickname", buyer == null ? "" : text(buyer, "nickname"));
            row.addProperty("img_url", buyer == null ? "" : text(buyer, "img_url"));
            row.addProperty("create_time", seconds(text(entry, "create_time")));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", blocked.size());
        data.addProperty("total", page.total);
        data.addProperty("totalPage", page.pages);
        data.add("list", rows);
        return Reply.ok("获取成功", data);
    }

    private Reply unblock(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("buyer_id");
        if (missing != null) {
            return Reply.missing(missing);
        }
        for (JsonObject entry : mine("blacklist", user, "member_id")) {
            if (request.param("buyer_id").equals(text(entry, "buyer_id"))) {
                store.remove("blacklist", entry.get("id").getAsLong());
                return Reply.ok("移出黑名单成功", null);
            }
        }
        return Reply.fail("该用户不在黑名单中");
    }

    /** The seller blocks the buyer of one of his orders. */
    private Reply blockBuyer(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("order_id");
        if (missing != null) {
            return Reply.missing(missing);
        }
        JsonObject order = store.find("orders", "id", request.param("order_id"));
        if (order == null || !text(user, "id").equals(text(order, "seller_id"))) {
            return Reply.fail("订单不存在");
        }
        String buyerId = text(order, "buyer_id");
        for (JsonObject entry : mine("blacklist", user, "member_id")) {
            if (buyerId.equals(text(entry, "buyer_id"))) {
                return Reply.fail("该买家已在黑名单中");
            }
        }
        JsonObject entry = new JsonObject();
        entry.add("member_id", user.get("id"));
        entry.add("buyer_id", order.get("buyer_id"));
        entry.add("order_id", order.get("id"));
        entry.addProperty("create_time", now());
        store.insert("blacklist", entry);
        return Reply.ok("拉黑成功", null);
    }

    // endregion

    // region listing-slot packs

    /** The user's goods with the packs each has running, and the packs on sale (props of type 1). */
    private Reply slotPacks(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        JsonArray goodsRows = new JsonArray();
        for (JsonObject goods : mine("goods", user, "member_id")) {
            JsonArray has = new JsonArray();
            String id = text(goods, "id");
            String now = now();
            for (JsonObject bought : store.select("props_orders", o -> id.equals(text(o, "goods_id"))
                    && "1".equals(text(o, "type")) && "1".equals(text(o, "status"))
                    && text(o, "end_time").compareTo(now) > 0)) {
                JsonObject pack = store.find("props", "id", text(bought, "props_id"));
                JsonObject row = new JsonObject();
                row.addProperty("type", 1);
                row.addProperty("name", pack == null ? "" : text(pack, "props_name"));
                row.addProperty("end_time", text(bought, "end_time"));
                has.add(row);
            }
            JsonObject row = new JsonObject();
            row.add("id", goods.get("id"));
            row.addProperty("title", text(goods, "title"));
            row.addProperty("rent", text(goods, "rent"));
            row.addProperty("rent_times", number(goods, "all_sale_nums"));
            row.add("has", has);
            goodsRows.add(row);
        }
        JsonArray packs = new JsonArray();
        for (JsonObject pack : store.select("props", p -> "1".equals(text(p, "type")))) {
            JsonObject row = new JsonObject();
            row.add("id", pack.get("id"));
            row.addProperty("props_name", text(pack, "props_name"));
            row.addProperty("money", text(pack, "money"));
            packs.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("goods", goodsRows);
        data.add("props_list", packs);
        return Reply.ok("获取成功", data);
    }

    /** Tells what buying a pack for a goods costs, before the user confirms. */
    private Reply checkSlotPack(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("goods_id", "props_id");
        if (missing != null) {
            return Reply.missing(missing);
        }
        JsonObject goods = store.find("goods", "id", request.param("goods_id"));
        JsonObject pack = store.find("props", "id", request.param("props_id"));
        if (goods == null || !text(user, "id").equals(text(goods, "member_id"))) {
            return Reply.fail("账号不存在");
        }
        if (pack == null || !"1".equals(text(pack, "type"))) {
            return Reply.fail("该套餐不存在");
        }
        return Reply.ok("购买" + text(pack, "props_name") + "\\n需支付" + text(money(pack, "money"))
                + "元，从余额扣除", null);
    }

    // endregion

    // region helpers

    /** The records of collection whose field holds the user's id, newest first. */
    private List<JsonObject> mine(String collection, JsonObject user, String field) {
        String id = text(user, "id");
        List<JsonObject> found = store.select(collection, record -> id.equals(text(record, field)));
        Collections.reverse(found);
        return found;
    }

    /** The order named by order_id, id or the unnamed parameter, if the user bought or sold it. */
    private JsonObject ownOrder(Request request, JsonObject user) {
        String id = firstParam(request, "order_id", "id", "");
        JsonObject order = id == null ? null : store.find("orders", "id", id);
        if (order == null) {
            return null;
        }
        String userId = text(user, "id");
        return userId.equals(text(order, "buyer_id")) || userId.equals(text(order, "seller_id")) ? order : null;
    }

    /** The refund named by refund_id, or by its order (order_id or the unnamed parameter), if it concerns the user. */
    private JsonObject ownRefund(Request request, JsonObject user) {
        JsonObject refund = null;
        if (request.param("refund_id") != null) {
            refund = store.find("refunds", "id", request.param("refund_id"));
        } else {
            String orderId = firstParam(request, "order_id", "");
            if (orderId != null) {
                List<JsonObject> onOrder = store.select("refunds", r -> orderId.equals(text(r, "order_id")));
                refund = onOrder.isEmpty() ? store.find("refunds", "id", orderId) : onOrder.get(onOrder.size() - 1);
            }
        }
        if (refund == null) {
            return null;
        }
        String userId = text(user, "id");
        return userId.equals(text(refund, "buyer_id")) || userId.equals(text(refund, "seller_id")) ? refund : null;
    }

    /** The seller's orders made between from and to, both days included. */
    private List<JsonObject> sales(JsonObject user, LocalDate from, LocalDate to) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : mine("orders", user, "seller_id")) {
            LocalDate day = time(order).toLocalDate();
            if (!day.isBefore(from) && !day.isAfter(to)) {
                found.add(order);
            }
        }
        return found;
    }

    private static Map<String, List<JsonObject>> byGoods(List<JsonObject> orders) {
        Map<String, List<JsonObject>> byGoods = new LinkedHashMap<>();
        for (JsonObject order : orders) {
            byGoods.computeIfAbsent(text(order, "goods_id"), k -> new ArrayList<>()).add(order);
        }
        return byGoods;
    }

    private static final class Income {
        final BigDecimal money;
        final int count;

        Income(BigDecimal money, int count) {
            this.money = money;
            this.count = count;
        }
    }

    /** What orders brought in: their amounts less any refunded ones. */
    private Income income(List<JsonObject> orders) {
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (JsonObject order : orders) {
            if (!store.select("refunds", r -> text(order, "id").equals(text(r, "order_id"))
                    && refundState(r) == 1).isEmpty()) {
                continue;
            }
            total = total.add(money(order, "amount"));
            count++;
        }
        return new Income(total.setScale(2, RoundingMode.HALF_UP), count);
    }

    private int withdrawalsThisMonth(JsonObject user) {
        String month = YearMonth.now().toString();
        int count = 0;
        for (JsonObject withdrawal : mine("withdrawals", user, "member_id")) {
            if (text(withdrawal, "create_time").startsWith(month)) {
                count++;
            }
        }
        return count;
    }

    private int withdrawMonthLimit() {
        return (int) money(store.setting("withdraw_month_limit", "3")).longValue();
    }

    private JsonObject unpaidRecharge(Request request) {
        JsonObject user = store.user(request);
        JsonObject recharge = request.param("order_id") == null ? null : store.find("recharges", "id", request.param("order_id"));
        if (user == null || recharge == null || !text(user, "id").equals(text(recharge, "member_id"))
                || !"0".equals(text(recharge, "status"))) {
            return null;
        }
        return recharge;
    }

    /** Adds amount (negative to take) to the user's balance and logs it in balance_logs. */
    static void changeBalance(DataStore store, JsonObject user, BigDecimal amount, String remark) {
        JsonObject fresh = store.find("users", "id", text(user, "id"));
        Map<String, JsonElement> change = new HashMap<>();
        change.put("balance", new JsonPrimitive(text(money(fresh, "balance").add(amount))));
        store.update("users", fresh.get("id").getAsLong(), change);
        JsonObject line = new JsonObject();
        line.add("member_id", fresh.get("id"));
        line.addProperty("money", (amount.signum() >= 0 ? "+" : "") + text(amount));
        line.addProperty("remark", remark);
        line.addProperty("create_time", now());
        store.insert("balance_logs", line);
    }

    /** The latest refund asked on the order, or null. */
    static JsonObject latestRefund(DataStore store, JsonObject order) {
        List<JsonObject> refunds = store.select("refunds", r -> text(order, "id").equals(text(r, "order_id")));
        return refunds.isEmpty() ? null : refunds.get(refunds.size() - 1);
    }

    /** Sets the order's status ("" for a refund that kept none: running). */
    private void setOrderStatus(JsonObject order, String status) {
        store.update("orders", order.get("id").getAsLong(),
                Collections.singletonMap("status", new JsonPrimitive(status.isEmpty() ? "1" : status)));
    }

    /** A refund's state as the refund lists read it: 0 waiting, 1 agreed, -1 refused, -2 cancelled. */
    static int refundState(JsonObject refund) {
        return (int) number(refund, "status");
    }

    private static String sellerStatusMsg(JsonObject refund) {
        switch (refundState(refund)) {
            case 1:
                return "卖家已同意退款";
            case -1:
                return "卖家已拒绝退款";
            case -2:
                return "买家已取消退款";
            default:
                return "等待卖家处理";
        }
    }

    /**
     * The tabs of an order's goods: a mobile goods' (type 1) first one is its region, which the order
     * screens show apart (the QQ or WeChat area), the goods' own tabs follow.
     */
    static JsonArray orderTabs(DataStore store, JsonObject goods) {
        JsonArray tabs = new JsonArray();
        if (goods == null) {
            return tabs;
        }
        if ("1".equals(text(goods, "type"))) {
            JsonObject region = store.find("regions", "id", text(goods, "region_id"));
            tabs.add(region == null ? "" : text(region, "name"));
        }
        if (goods.has("tabs") && goods.get("tabs").isJsonArray()) {
            tabs.addAll(goods.getAsJsonArray("tabs"));
        }
        return tabs;
    }

    /** The order number both order lists show. */
    static String orderSn(JsonObject order) {
        String sn = text(order, "sn");
        return sn.isEmpty() ? String.format("D%08d", number(order, "id")) : sn;
    }

    private static String goodsSn(JsonObject goods) {
        String sn = text(goods, "sn");
        return sn.isEmpty() ? String.format("G%06d", number(goods, "id")) : sn;
    }

    private static LocalDateTime time(JsonObject record) {
        return parseTime(text(record, "create_time"));
    }

    private static LocalDateTime parseTime(String text) {
        try {
            return LocalDateTime.parse(text, TIME);
        } catch (DateTimeParseException e) {
            return LocalDateTime.of(1970, 1, 1, 0, 0);
        }
    }

    static LocalDateTime endTime(JsonObject order) {
        return time(order).plusHours(number(order, "hours"));
    }

    private static String period(JsonObject order) {
        return time(order).format(TIME) + " ~ " + endTime(order).format(TIME);
    }

    /** Seconds left of a running order, 0 once it has ended. */
    static long remainSeconds(JsonObject order) {
        if (!"1".equals(text(order, "status"))) {
            return 0;
        }
        long left = endTime(order).atZone(ZoneId.systemDefault()).toEpochSecond()
                - LocalDateTime.now().atZone(ZoneId.systemDefault()).toEpochSecond();
        return Math.max(0, left);
    }

    private static long seconds(String time) {
        return parseTime(time).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    // endregion
}
