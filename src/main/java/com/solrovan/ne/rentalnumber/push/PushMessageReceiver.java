/*
 * Receives JPush SDK callbacks and turns custom messages into system notifications that open
 * screens matching each message type. onMessage first re-broadcasts the message locally, then
 * reads "msg_type" from the JSON extra and drops it if the matching switch in the "VVpushset"
 * preferences is off. A "push_setting_update" message instead reloads those switches from the
 * server through loadPushSettings. Any other typed message is handed, after a one-shot 3-second
 * Timer, to the handler, which calls showCustomNotification; that method uses createBuilder for
 * the channel and buildTargetIntent for the tap target. The handler reads the shared context field
 * that onMessage sets, and both notification builders consume the incrementing notificationId; the
 * remaining callbacks log, forward broadcasts or delegate to TagAliasOperatorHelper.
 */
package com.solrovan.ne.rentalnumber.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.blankj.utilcode.util.StringUtils;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.PushSetBean;
import com.solrovan.ne.rentalnumber.mine.ui.activity.AccountManagerActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.BalanceDetailActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.OrderInfoActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.SalerOrderActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.ToppingActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.UpperAndLowerActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.NewsActivity;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringHelper;
import unnamed.TagAliasOperatorHelper;
import unnamed.PictureHelper;
import unnamed.SpUtils;
import unnamed.LogUtils;
import unnamed.ToastUtil;
import unnamed.GsonHolder;
import unnamed.ApiEndpoints;
import unnamed.HttpClient;

/**
 * Each overridden method is called by the JPush SDK; only onMessage leads to notifications built
 * by this class, while SDK-drawn notifications are only logged, forwarded or opened here.
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = "PushMessageReceiver";
    /**
     * The Message.what code that the TimerTask in onMessage sends and that handleMessage matches.
     */
    private static final int MSG_SHOW_CUSTOM = 0;
    /**
     * Set by onMessage before the Timer is scheduled, because the handler receives only the
     * Message and needs a Context for showCustomNotification. A later onMessage overwrites it, so
     * a delayed notification uses the most recently stored context.
     */
    Context context;
    /**
     * Serves as both the notification id and, in showCustomNotification, the PendingIntent request
     * code. It is read and then post-incremented, so each notification from this receiver instance
     * gets a new id (1, 2, 3, ...) and does not replace an earlier one.
     */
    public int notificationId = 1;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * receiver. The TimerTask runs on the Timer's own thread and posts here, so the notification
     * is built on this handler's thread.
     */
    private Handler handler = new Handler() {

        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public void handleMessage(Message msg) {
            // Only MSG_SHOW_CUSTOM is handled; any other what code is ignored.
            switch (msg.what) {
                case MSG_SHOW_CUSTOM://自定义消息
                    // obj is the CustomMessage that the TimerTask in onMessage attached.
                    CustomMessage customMessage = (CustomMessage) msg.obj;
                    showCustomNotification(context, customMessage);
                    break;
            }
        }
    };

    /*
     *自定义消息
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // The global switch is checked first, so while push is disabled nothing happens, not even
        // the local broadcast.
        if (!TagAliasOperatorHelper.pushEnabled) return;
        LogUtils.log(TAG, "[onMessage] " + customMessage);
        this.context = context;
        // The broadcast happens before any filtering, so local listeners also receive messages
        // that the settings below mute, and "push_setting_update" messages.
        broadcastCustomMessage(context, customMessage);
        boolean isOrderOpen = false, isRefundOpen = false, isOrderComOpen = false, isPropOpen = false;
        // A non-empty extra takes the typed path. With no extra, a non-empty message text becomes
        // a plain news notification, and if both are empty nothing is shown.
        if (!TextUtils.isEmpty(customMessage.extra)) {
            try {
                JSONObject pushMessage = new JSONObject(customMessage.extra);
                // An empty object "{}" passes through without a notification. If "msg_type" is
                // missing, getString throws a JSONException, which the catch below logs, and the
                // message is dropped.
                if (pushMessage.length() > 0) {
                    String msgType = pushMessage.getString("msg_type");
                    // Each switch defaults to true when it has never been stored, so a category
                    // shows until the user or loadPushSettings writes false. Example: isOrderOpen
                    // is stored false and msg_type is "new_order", so the method returns and
                    // nothing is posted.
                    isOrderOpen = (boolean) SpUtils.get(context, "VVpushset", "isOrderOpen", true);
                    if (!isOrderOpen && "new_order".equals(msgType)) {
                        return;
                    }
                    isRefundOpen = (boolean) SpUtils.get(context, "VVpushset", "isRefundOpen", true);
                    // The six refund-related types are muted together by the single isRefundOpen
                    // switch.
                    if (!isRefundOpen && ("buyer_apply_refund".equals(msgType) || "seller_order_refund".equals(msgType) || "buyer_apply_refund_result".equals(msgType) || "seller_order_refund_result".equals(msgType) || "buyer_forced_refund_result".equals(msgType) || "seller_forced_refund_result".equals(msgType))) {
                        return;
                    }
                    isOrderComOpen = (boolean) SpUtils.get(context, "VVpushset", "isOrderComOpen", true);
                    if (!isOrderComOpen && ("buyer_order_ok".equals(msgType) || "seller_order_ok".equals(msgType))) {
                        return;
                    }
                    isPropOpen = (boolean) SpUtils.get(context, "VVpushset", "isPropOpen", true);
                    if (!isPropOpen && ("props_ok".equals(msgType) || "props_top_timeout".equals(msgType) || "props_sale_num_timeout".equals(msgType))) {
                        return;
                    }
                    // "push_setting_update" is in none of the filtered lists, so no switch can
                    // block it. It refreshes the stored switches and returns without showing a
                    // notification; a failure in loadPushSettings is only logged.
                    if ("push_setting_update".equals(msgType)) {
                        try {
                            loadPushSettings(context);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    //这里定义一个Timer
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            //用于发送Message
                            Message msg = new Message();
                            msg.what = MSG_SHOW_CUSTOM;
                            msg.obj = customMessage;
                            handler.sendMessage(msg);
                        }
                    };
                    //然后开启通知消息任务，在指定延迟后开始执行
                    new Timer().schedule(task, 3000);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (!TextUtils.isEmpty(customMessage.message)) {
                showNewsNotification(context, customMessage);
            }
        }
    }

    /**
     * Fetches the user's push settings with a signed GET to "member/getPushSetting" and stores
     * them as booleans in "VVpushset". onMessage reads four of these flags and
     * showCustomNotification reads three. Server fields map as follows: shock to isShockOpen,
     * voice to isVoiceOpen, voice_announcements to isCusVoiceOpen, new_order to isOrderOpen,
     * order_end to isOrderComOpen, refund_order to isRefundOpen, and props_remind to isPropOpen.
     */
    private void loadPushSettings(Context context) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", ApiEndpoints.vvToken);
        // The map returned by PictureHelper.signParams becomes the query pairs, and
        // buildQueryString appends "token=" plus the token after them.
        Map<String, String> sign = PictureHelper.signParams(params);
        String url = ApiEndpoints.baseUrl + "member/getPushSetting";

        // 拼接Url
        String urlGetToken = buildQueryString(ApiEndpoints.vvToken, sign, true);
        // buildQueryString was called with firstQuestionMark true, so the string starts with "?"
        // and can be appended directly to the base URL.
        String urlEndRequest = url + urlGetToken;
        // 发起请求
        HttpClient.getInstance().getAsync(urlEndRequest, new HttpClient.ResponseCallback() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String resResult = response.body().string();
                BaseResultData resultData = GsonHolder.getGson().fromJson(resResult, BaseResultData.class);
                String code = resultData.getCode();

                // Only a code equal to ApiEndpoints.errorCode40000 counts as success. Any other
                // code leaves every stored flag unchanged.
                if (!ApiEndpoints.errorCode40000.equals(code)) {
                    return;
                }
                // The parsed BaseResultData is serialized back to JSON and parsed again as
                // PushSetBean. As a result, getData() reads what BaseResultData kept of the
                // response, not the raw body.
                String ResultData = GsonHolder.getGson().toJson(resultData);
                PushSetBean pushSetBean = GsonHolder.getGson().fromJson(ResultData, PushSetBean.class);
                // A value of 1 stores true and 0 stores false. Any other value leaves the stored
                // flag as it was; for example, shock 2 keeps the previous isShockOpen.
                if (pushSetBean.getData().getShock() == 1) {
                    SpUtils.put(context, "VVpushset", "isShockOpen", true);
                } else if (pushSetBean.getData().getShock() == 0) {
                    SpUtils.put(context, "VVpushset", "isShockOpen", false);
                }
                if (pushSetBean.getData().getVoice() == 1) {
                    SpUtils.put(context, "VVpushset", "isVoiceOpen", true);
                } else if (pushSetBean.getData().getVoice() == 0) {
                    SpUtils.put(context, "VVpushset", "isVoiceOpen", false);
                }
                // voice_announcements decides whether showCustomNotification uses the per-type
                // channels and sounds or the generic channel.
                if (pushSetBean.getData().getVoice_announcements() == 1) {
                    SpUtils.put(context, "VVpushset", "isCusVoiceOpen", true);
                } else if (pushSetBean.getData().getVoice_announcements() == 0) {
                    SpUtils.put(context, "VVpushset", "isCusVoiceOpen", false);
                }
                if (pushSetBean.getData().getNew_order() == 1) {
                    SpUtils.put(context, "VVpushset", "isOrderOpen", true);
                } else if (pushSetBean.getData().getNew_order() == 0) {
                    SpUtils.put(context, "VVpushset", "isOrderOpen", false);
                }
                if (pushSetBean.getData().getOrder_end() == 1) {
                    SpUtils.put(context, "VVpushset", "isOrderComOpen", true);
                } else if (pushSetBean.getData().getOrder_end() == 0) {
                    SpUtils.put(context, "VVpushset", "isOrderComOpen", false);
                }
                if (pushSetBean.getData().getRefund_order() == 1) {
                    SpUtils.put(context, "VVpushset", "isRefundOpen", true);
                } else if (pushSetBean.getData().getRefund_order() == 0) {
                    SpUtils.put(context, "VVpushset", "isRefundOpen", false);
                }
                // isPropOpen is the switch that onMessage checks for "props_ok",
                // "props_top_timeout" and "props_sale_num_timeout".
                if (pushSetBean.getData().getProps_remind() == 1) {
                    SpUtils.put(context, "VVpushset", "isPropOpen", true);
                } else if (pushSetBean.getData().getProps_remind() == 0) {
                    SpUtils.put(context, "VVpushset", "isPropOpen", false);
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                // A network failure is only logged, so the settings already stored stay in effect.
                LogUtils.log("Caojx", e.toString());
            }
        });
    }

    // 拼接Url
    public String buildQueryString(String token, Map<String, String> sign, boolean firstQuestionMark) {
        StringBuffer url = new StringBuffer();
        // With an empty map, the result is only "token=" plus the token, optionally preceded by
        // "?".
        if (sign.size() > 0) {
            for (String key : sign.keySet()) {
                url.append(key + "=");
                if (StringUtils.isEmpty(sign.get(key))) {
                    url.append("&");
                    continue;
                }
                String value = sign.get(key);
                try {
                    // UTF-8 is always supported, so the catch does not run in practice; if it did,
                    // the raw value would be appended.
                    value = URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                url.append(value + "&");
            }
        }
        url.append("token=" + token);
        return firstQuestionMark ? "?" + url.toString() : url.toString();
    }

    /*
     *通知点击
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        // SDK-drawn notifications always open NewsActivity, with the title and content placed
        // under the SDK's own extra keys.
        LogUtils.log(TAG, "[onNotifyMessageOpened] " + message);
        try {
            //打开自定义的Activity
            Intent i = new Intent(context, NewsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", message.notificationTitle);
            bundle.putString("cn.jpush.android.ALERT", message.notificationContent);

            i.putExtras(bundle);
            // NEW_TASK is required to start an activity from a non-Activity context. CLEAR_TOP
            // reuses an existing NewsActivity and removes the activities above it. Any Throwable
            // during the launch is swallowed, so a failed launch does nothing visible.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            context.startActivity(i);

        } catch (Throwable thr) {

        }
    }

    /**
     * 推送信息点击逻辑
     *
     * @param context 上下文
     * @param intent  通知中携带的信息
     */
    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        LogUtils.log(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // Reads the extra that the SDK attaches to the tapped action button. A null value is
        // logged as an error and ends the call; known values are only logged and trigger no
        // action.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            LogUtils.e(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        if (nActionExtra.equals("my_extra1")) {
            LogUtils.log(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            LogUtils.log(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            LogUtils.log(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            LogUtils.log(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    /*
     *接收通知到达的消息
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        LogUtils.log(TAG, "[onNotifyMessageArrived] " + message);
        // No notification is built here, because the SDK draws it; the arrival is only forwarded
        // to local listeners.
        forwardNotificationBroadcast(context, message);
    }

    /*
     *接收通知被用户清除的消息
     */
    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        // Dismissal is only logged; nothing is tracked or cancelled.
        LogUtils.log(TAG, "[onNotifyMessageDismiss] " + message);

    }

    /*
     *注册JPush连接
     */
    @Override
    public void onRegister(Context context, String registrationId) {
        LogUtils.log(TAG, "[onRegister] " + registrationId);
    }

    /*
     *与JPush建立连接
     */
    @Override
    public void onConnected(Context context, boolean isConnected) {
        LogUtils.log(TAG, "[onConnected] " + isConnected);
    }

    /*
     *命令执行后的反馈
     */
    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        LogUtils.log(TAG, "[onCommandResult] " + cmdMessage);
    }

    /*
     *标签命令的结果
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The tag, check-tag, alias and mobile-number results are each passed to the
        // TagAliasOperatorHelper singleton first, and then to the superclass's own handling.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    /*
     *检查标签的结果
     */
    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    /*
     *别名命令的结果
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    /*
     *电话号码命令的结果
     */
    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    //send msg as a local broadcast
    private void forwardNotificationBroadcast(Context context, NotificationMessage message) {
        // Uses the same action string as broadcastCustomMessage, so one local receiver gets both
        // SDK notifications and custom messages. The notification content is always added under
        // "message".
        String message_content = message.notificationContent;
        String extras = message.notificationExtras;

        Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
        msgIntent.putExtra("message", message_content);
        // "extras" is added only when the string parses as a JSON object with at least one key.
        // Empty, "{}" or invalid JSON leaves it out silently, and the broadcast is sent anyway.
        if (StringHelper.isEmpty(extras)) {
        } else {
            try {
                JSONObject extraJson = new JSONObject(extras);
                if (extraJson.length() > 0) {
                    msgIntent.putExtra("extras", extras);
                }
            } catch (JSONException e) {
            }

        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);

    }

    //要用到声音和振动的消息，可以用notification来处理。比如
    private void showCustomNotification(Context context, CustomMessage customMessage) {
        // When notifications are disabled, the user only gets a toast; the notification is still
        // built and posted. Any exception from the check is logged and ignored.
        try {
            if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                ToastUtil.show("去设置中开启通知，以免错过关键消息哦");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String message = customMessage.title;
        String messageContent = customMessage.message;
        String extra = customMessage.extra;
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Bundle bundle = new Bundle();
        bundle.putString("cn.jpush.android.MESSAGE", messageContent);
        bundle.putString("cn.jpush.android.EXTRA", extra);
        // buildTargetIntent can return null, for an id of 0 or for "props_sale_num_timeout". In
        // that case no extras are added, the PendingIntent is null, and the notification has no
        // tap target.
        Intent intent = buildTargetIntent(context, customMessage);

        if (intent != null) intent.putExtras(bundle);
        LogUtils.log(TAG, "processCustomMessage: extras----->" + extra);
        // A PendingIntent matches an earlier one by intent equality, which ignores extras, and by
        // request code. Using the unique notificationId as the request code keeps
        // FLAG_UPDATE_CURRENT from overwriting the extras of an earlier notification that targets
        // the same activity.
        PendingIntent pendingIntent = intent == null ? null : PendingIntent
                .getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notification = null;
        try {
            // The extra is parsed again here because only the CustomMessage reaches this method
            // from the handler.
            JSONObject pushMessage = new JSONObject(extra);
            if (pushMessage.length() > 0) {
                String msgType = pushMessage.getString("msg_type");
                boolean isShockOpen = (boolean) SpUtils.get(context, "VVpushset", "isShockOpen", true);
                boolean isVoiceOpen = (boolean) SpUtils.get(context, "VVpushset", "isVoiceOpen", true);
                boolean isCusVoiceOpen = (boolean) SpUtils.get(context, "VVpushset", "isCusVoiceOpen", true);
                // With voice off, the generic "commonornoCandS" channel is used and, below API 26,
                // the notification vibrates with no sound. With voice on but custom voice off, the
                // same channel is used with default sound and vibration. With both on, each type
                // gets its own channel and raw sound. On API 26 and above, only the channel id is
                // chosen, so sound and vibration come from the channel's settings.
                if (isVoiceOpen) {
                    if (isCusVoiceOpen) {
                        // Example: with voice and custom voice on and msg_type "props_ok" on API
                        // 25, the "propsOk" channel is used with sound R.raw.new7. The pattern
                        // {500, 500, 1000} means wait 500 ms, vibrate 500 ms, then pause 1000 ms.
                        if ("new_order".equals(msgType)) {
                            notification = createBuilder(context, "newOrder");
                            if (Build.VERSION.SDK_INT < 26) {
                                notification.setVibrate(new long[]{500, 500, 1000});
                                notification.setSound(buildResourceUri(context, R.raw.new1));
                            }
                        } else if ("seller_order_refund".equals(msgType)) {
                            notification = createBuilder(context, "orderRefund");
                            if (Build.VERSION.SDK_INT < 26) {
                                notification.setVibrate(new long[]{500, 500, 1000});
                                notification.setSound(buildResourceUri(context, R.raw.new2));
                            }
                        } else if ("buyer_apply_refund_result".equals(msgType) || "seller_order_refund_result".equals(msgType) || "buyer_forced_refund_result".equals(msgType) || "seller_forced_refund_result".equals(msgType)) {
                            notification = createBuilder(context, "refundResult");
                            if (Build.VERSION.SDK_INT < 26) {
                                notification.setVibrate(new long[]{500, 500, 1000});
                                notification.setSound(buildResourceUri(context, R.raw.new3));
                            }
                        } else if ("seller_order_ok".equals(msgType)) {
                            notification = createBuilder(context, "sellerOrderOk");
                            if (Build.VERSION.SDK_INT < 26) {
                                notification.setVibrate(new long[]{500, 500, 1000});
                                notification.setSound(buildResourceUri(context, R.raw.new4));
                            }
                        } else if ("buyer_order_ok".equals(msgType)) {
                            notification = createBuilder(context, "buyerOrderOk");
                            if (Build.VERSION.SDK_INT < 26) {
                                notification.setVibrate(new long[]{500, 500, 1000});
                                notification.setSound(buildResourceUri(context, R.raw.new5));
                            }
                        } else if ("seller_order_audit".equals(msgType)) {
                            notification = createBuilder(context, "seOrderAudit");
                            if (Build.VERSION.SDK_INT < 26) {
                                notification.setVibrate(new long[]{500, 500, 1000});
                                notification.setSound(buildResourceUri(context, R.raw.new6));
                            }
                        } else if ("props_ok".equals(msgType)) {
                            notification = createBuilder(context, "propsOk");
                            if (Build.VERSION.SDK_INT < 26) {
                                notification.setVibrate(new long[]{500, 500, 1000});
                                notification.setSound(buildResourceUri(context, R.raw.new7));
                            }
                        } else if ("props_sale_num_timeout".equals(msgType)) {
                            notification = createBuilder(context, "saleTimeout");
                            if (Build.VERSION.SDK_INT < 26) {
                                notification.setVibrate(new long[]{500, 500, 1000});
                                notification.setSound(buildResourceUri(context, R.raw.new8));
                            }
                        } else if ("props_top_timeout".equals(msgType)) {
                            notification = createBuilder(context, "topTimeout");
                            if (Build.VERSION.SDK_INT < 26) {
                                notification.setVibrate(new long[]{500, 500, 1000});
                                notification.setSound(buildResourceUri(context, R.raw.new9));
                            }
                        } else {
                            // Types without their own sound, such as "goods_evacuate" or
                            // "delete_seller_deposit", fall back to the generic channel with
                            // default sound, lights and vibration.
                            notification = createBuilder(context, "commonornoCandS");
                            if (Build.VERSION.SDK_INT < 26) {
                                notification.setDefaults(Notification.DEFAULT_ALL);
                                notification.setVibrate(new long[]{500, 500, 1000});
                            }
                        }
                    } else {
                        notification = createBuilder(context, "commonornoCandS");
                        if (Build.VERSION.SDK_INT < 26) {
                            notification.setDefaults(Notification.DEFAULT_ALL);
                            notification.setVibrate(new long[]{500, 500, 1000});

                        }
                    }
                } else {
                    notification = createBuilder(context, "commonornoCandS");
                    if (Build.VERSION.SDK_INT < 26) {
                        notification.setVibrate(new long[]{500, 500, 1000});
                        notification.setSound(null);
                    }
                }
            } else {
                // An empty JSON object leads here, and the vibration pattern is set on every API
                // level, not only below 26.
                notification = createBuilder(context, "commonornoCandS");
                notification.setVibrate(new long[]{500, 500, 1000});
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty title is replaced by the literal "title". Auto-cancel removes the notification
        // when it is tapped, and the number is set to 100 for display as a count.
        notification.setContentIntent(pendingIntent).setAutoCancel(true).setContentText(messageContent).setContentTitle(message.equals("") ? "title" : message).setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(bmp).setNumber(100);
        // The current id is used first, then incremented for the next notification.
        manager.notify(notificationId++, notification.build());
    }

    /**
     * Used for custom messages with no extra. It always opens NewsActivity through the
     * "commonornoC" channel, passes the message text and extra under the same keys as
     * showCustomNotification, and falls back to a fixed Chinese title when the title is empty.
     */
    private void showNewsNotification(Context context, CustomMessage customMessage) {
        try {
            if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                ToastUtil.show("去设置中开启通知，以免错过关键消息哦");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String message = customMessage.title;
        String messageContent = customMessage.message;
        String extra = customMessage.extra;
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        Bundle bundle = new Bundle();
        bundle.putString("cn.jpush.android.MESSAGE", messageContent);
        bundle.putString("cn.jpush.android.EXTRA", extra);
        Intent intent = new Intent(context, NewsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        // The request code is fixed at 0 here, unlike showCustomNotification, while the
        // notification id still comes from notificationId.
        PendingIntent pendingIntent = PendingIntent
                .getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notification = createBuilder(context, "commonornoC");
        notification.setVibrate(new long[]{500, 500, 1000});
        notification.setContentIntent(pendingIntent).setAutoCancel(true).setContentText(messageContent).setContentTitle(message.equals("") ? "新的提示" : message).setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(bmp).setNumber(100);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notificationId++, notification.build());
    }

    /**
     * From API 26 the builder is bound to the channel id kindId. Below 26, channels do not exist,
     * so the id is dropped and urgency is set through priority instead.
     */
    private NotificationCompat.Builder createBuilder(Context context, String kindId) {
        NotificationCompat.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(context, kindId);
        } else {
            builder = new NotificationCompat.Builder(context);
            // Both pre-O branches set high priority; only the source of the constant differs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On Nougat the high priority constant is passed as the priority.
                builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            } else {
                builder.setPriority(Notification.PRIORITY_HIGH);
            }
        }
        return builder;
    }

    /**
     * Maps msg_type to the screen a tap should open. Buyer-side refund types use orderType 1 with
     * isZuke true, and seller-side types use orderType 2. List screens get a "stutas" tab index.
     * If the target activity reports itself resumed or in the foreground, the intent gets
     * isShowTip true instead of NEW_TASK. Example:
     * {"msg_type":"seller_order_refund","refund_id":42} opens OrderInfoActivity with orderType 2,
     * orderId 42 and type "refund".
     */
    private Intent buildTargetIntent(Context context, CustomMessage customMessage) {
        Intent intent = null;
        try {
            JSONObject pushMessage = new JSONObject(customMessage.extra);
            String msgType = pushMessage.getString("msg_type");
            if ("buyer_apply_refund".equals(msgType) || "buyer_addOrderTime".equals(msgType)) {
                // An id of 0 returns null, so the notification gets no tap target. A missing "id"
                // throws a JSONException, which is caught below and falls back to NewsActivity.
                if (pushMessage.getInt("id") == 0) {
                    return null;
                }

                intent = new Intent(context, OrderInfoActivity.class);
                intent.putExtra("orderId", pushMessage.getInt("id"));
                intent.putExtra("orderType", 1);
                intent.putExtra("isZuke", true);
                intent.putExtra("type", "refund");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return intent;
            }
            if ("buyer_apply_refund_result".equals(msgType)) {
                if (pushMessage.getInt("id") == 0) {
                    return null;
                }
                intent = new Intent(context, OrderInfoActivity.class);
                intent.putExtra("orderId", pushMessage.getInt("id"));
                intent.putExtra("orderType", 1);
                intent.putExtra("isZuke", true);
                intent.putExtra("type", "refund");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return intent;
            }
            if ("seller_order_refund".equals(msgType) || "seller_addOrderTime".equals(msgType)) {
                // These two seller types take the order id from "refund_id", not "id".
                if (pushMessage.getInt("refund_id") == 0) {
                    return null;
                }
                intent = new Intent(context, OrderInfoActivity.class);
                intent.putExtra("orderType", 2);
                intent.putExtra("orderId", pushMessage.getInt("refund_id"));
                intent.putExtra("type", "refund");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return intent;
            }
            if ("seller_order_refund_result".equals(msgType)) {
                if (pushMessage.getInt("id") == 0) {
                    return null;
                }
                intent = new Intent(context, OrderInfoActivity.class);
                intent.putExtra("orderType", 2);
                intent.putExtra("orderId", pushMessage.getInt("id"));
                intent.putExtra("type", "refund");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return intent;
            }
            if ("buyer_forced_refund_result".equals(msgType)) {
                if (pushMessage.getInt("id") == 0) {
                    return null;
                }
                intent = new Intent(context, OrderInfoActivity.class);
                intent.putExtra("orderId", pushMessage.getInt("id"));
                intent.putExtra("orderType", 1);
                intent.putExtra("isZuke", true);
                intent.putExtra("type", "refund");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return intent;
            }
            if ("seller_forced_refund_result".equals(msgType)) {
                if (pushMessage.getInt("id") == 0) {
                    return null;
                }
                intent = new Intent(context, OrderInfoActivity.class);
                intent.putExtra("orderType", 2);
                intent.putExtra("orderId", pushMessage.getInt("id"));
                intent.putExtra("type", "refund");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return intent;
            }
            if ("goods_evacuate".equals(msgType)) {
                intent = new Intent(context, UpperAndLowerActivity.class);
                intent.putExtra("stutas", 3);
                // NEW_TASK is set only when the screen is not already resumed; otherwise the tip
                // extra is added.
                if (UpperAndLowerActivity.isResumed) {
                    intent.putExtra("isShowTip", true);
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                return intent;
            }
            if ("buyer_order_ok".equals(msgType)) {
                intent = new Intent(context, AccountManagerActivity.class);
                intent.putExtra("stutas", 2);
                if (AccountManagerActivity.isForeground) {
                    intent.putExtra("isShowTip", true);
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                return intent;
            }
            if ("seller_order_ok".equals(msgType)) {
                intent = new Intent(context, SalerOrderActivity.class);
                intent.putExtra("stutas", 2);
                if (SalerOrderActivity.isForeground) {
                    intent.putExtra("isShowTip", true);
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                return intent;
            }
            if ("seller_order_audit".equals(msgType)) {
                intent = new Intent(context, SalerOrderActivity.class);
                intent.putExtra("stutas", 2);
                if (SalerOrderActivity.isForeground) {
                    intent.putExtra("isShowTip", true);
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                return intent;
            }
            if ("new_order".equals(msgType)) {
                intent = new Intent(context, SalerOrderActivity.class);
                intent.putExtra("stutas", 1);
                if (SalerOrderActivity.isForeground) {
                    intent.putExtra("isShowTip", true);
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                return intent;
            }
            if ("props_top_timeout".equals(msgType)) {
                intent = new Intent(context, ToppingActivity.class);
                // There is no zero check here. A missing "id" throws and leads to the NewsActivity
                // fallback.
                intent.putExtra("goodId", pushMessage.getInt("id"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return intent;
            }
            if ("props_sale_num_timeout".equals(msgType)) {
                // Returns no target at all, so this notification does nothing when tapped.
                return null;
            }
            if ("delete_seller_deposit".equals(msgType)) {
                intent = new Intent(context, BalanceDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return intent;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unknown types, bad JSON and any exception all end here. The fallback intent has no flags
        // and no extras of its own.
        return new Intent(context, NewsActivity.class);
    }

    private Uri buildResourceUri(Context context, int id) {
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + id);
    }

    /**
     * Mirrors forwardNotificationBroadcast for custom messages, using the same action, keys and
     * "extras" rule, but taking the custom message body instead of notification content.
     */
    private void broadcastCustomMessage(Context context, CustomMessage customMessage) {
        String message = customMessage.message;
        String extras = customMessage.extra;

        Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
        msgIntent.putExtra("message", message);
        if (StringHelper.isEmpty(extras)) {
        } else {
            try {
                JSONObject extraJson = new JSONObject(extras);
                if (extraJson.length() > 0) {
                    msgIntent.putExtra("extras", extras);
                }
            } catch (JSONException e) {
            }

        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);

    }
}
