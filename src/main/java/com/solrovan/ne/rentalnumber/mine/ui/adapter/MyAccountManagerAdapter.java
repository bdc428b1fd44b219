/*
 * Shows a user's rental orders in a RecyclerView list, one card per order, and sends each card's
 * actions to a caller-supplied listener. bindItem fills a card from the shared orders list. It
 * chooses what to show by the adapter-wide type (countdown, rent summary or refund list) and,
 * outside the refund list, by each order's status, shfs and type values. Every bound holder is
 * kept with its position, so updateCountdown can later rewrite the remaining-time text of those
 * cards without a full rebind. Credential fields copy to the system clipboard. Item, detail,
 * refund and renewal taps go to OnOrderActionListener; for renewal the adapter builds the Intent
 * but leaves starting it to the listener.
 */
package com.solrovan.ne.rentalnumber.mine.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.GoodsInfoListBean;
import com.solrovan.ne.rentalnumber.mine.bean.AccountManagerBean;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.AddZuHaoOrderActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.view.LabelsView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ToastUtil;
import unnamed.SingleClick;

/**
 * <p>
 * Description: 我的-账号管理、续租-适配器
 */

public class MyAccountManagerAdapter extends RecyclerView.Adapter<MyAccountManagerAdapter.ViewHolder> {

    /**
     * Used for Glide loads, color lookups, the clipboard service and building the renewal Intent.
     */
    Context context;
    /**
     * The caller's list is stored as given, so appendOrders, prependOrders and removeOrder change
     * the caller's list too. It stays null with the single-argument constructor, so it must be
     * assigned before getItemCount or bindItem run.
     */
    public List<AccountManagerBean.OrderListBean> orders = null;
    /**
     * May be null: then item taps get no handler and every button handler does nothing.
     */
    private OnOrderActionListener listener;
    /**
     * Picks the card mode: 1 shows the remaining rental time, 2 shows hours and total money, and
     * -1 is the refund list. Any other value takes none of those branches and uses the status
     * switch in bindItem.
     */
    int type = 0;

    /**
     * Each holder that bindItem has seen, added once because of the contains check.
     * updateCountdown walks it and removeOrder empties it.
     */
    List<ViewHolder> boundHolders = new ArrayList<>();

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // All binding is in bindItem, which also records the holder for countdown refreshes.
        bindItem(viewHolder, position);
    }

    public MyAccountManagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * The only constructor that sets type and listener; the other two leave type 0 and listener
     * null.
     */
    public MyAccountManagerAdapter(Context context, int type, List<AccountManagerBean.OrderListBean> orders, OnOrderActionListener clickListener) {
        this.context = context;
        this.orders = orders;
        this.type = type;
        this.listener = clickListener;
    }

    public MyAccountManagerAdapter(Context context, List<AccountManagerBean.OrderListBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    public List<AccountManagerBean.OrderListBean> getOrders() {
        return orders;
    }

    //刷新剩余时间
    public void updateCountdown() {
        if (orders == null || orders.size() == 0) return;
        // Uses each holder's stored position and the order's current remain_time. Nothing here
        // lowers remain_time, so the caller must update the values before calling. Example:
        // remain_time 3725 becomes 3725000 ms and the text "剩余01时02分". Holders are not filtered by
        // type, so every remembered card gets the countdown text.
        for (int i = 0; i < boundHolders.size(); i++) {
            boundHolders.get(i).createTimeText.setText("剩余" + formatRemainTime((long) (orders.get(boundHolders.get(i).position).getRemain_time() * 1000)));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The view type argument shadows the type field and does not affect the layout: every card
        // inflates the same item layout.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_new_account, parent, false);
        return new ViewHolder(v);
    }

    public void bindItem(final ViewHolder holder, final int position) {
        // The stored position is what updateCountdown later uses to find this card's order.
        holder.setPosition(position);
        if (!boundHolders.contains(holder)) boundHolders.add(holder);
        // TextUtils.isEmpty treats null and "" alike, and both fall back to the launcher icon; any
        // other URL is loaded by Glide into the image view.
        if (TextUtils.isEmpty(orders.get(position).getGoods_img_url())) {
            //商品图片未空设置默认图片
            holder.goodsImage.setImageResource(R.mipmap.ic_launcher);
        } else {
            Glide.with(context).load(orders.get(position).getGoods_img_url()).into(holder.goodsImage);
        }
        holder.orderNoText.setText("订单编号: " + orders.get(position).getSn());
        // The creation time is the default text; the type branches below and the refund-status
        // code further down may replace it.
        holder.createTimeText.setText(orders.get(position).getCreate_time());
        if (type == 1) {
            // remain_time is in seconds, hence the multiplication by 1000 before formatRemainTime,
            // which expects milliseconds.
            holder.createTimeText.setText("剩余" + formatRemainTime((long) (orders.get(position).getRemain_time() * 1000)));
        } else if (type == 2) {
            holder.timeAndMoneyText.setVisibility(View.VISIBLE);
            holder.createTimeText.setTextColor(context.getResources().getColor(R.color.color_999999));
            // Example: "共租用3小时  合计：¥ 12.50". The spans run from the character after ¥ up to the
            // first "." in the whole string, so " 12" is bold and 1.3 times larger while ".50"
            // stays plain. With no "." at all the text is shown unstyled.
            String str = "共租用" + orders.get(position).getHours() + "小时  合计：¥ " + orders.get(position).getOrder_money();
            SpannableString spannableString = new SpannableString(str);
            if (spannableString.toString().indexOf(".") != -1) {
                spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                        str.indexOf("¥") + 1,
                        str.indexOf("."),
                        0);           // 字体加粗
                spannableString.setSpan(new RelativeSizeSpan(1.3f),
                        str.indexOf("¥") + 1,
                        str.indexOf("."),
                        0);   // 字体大小
            }
            holder.timeAndMoneyText.setText(spannableString);
        } else if (type == -1) {
            // Grayed here, but the refund code further down sets the color again for the four
            // known refund statuses.
            holder.createTimeText.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
        holder.goodsNameText.setText(orders.get(position).getTitle());
        try {
            // Start and end times are each shortened by formatTime. If either cannot be parsed,
            // the exception is caught and the period text keeps what it had.
            holder.periodText.setText("租号时间: " + formatTime(orders.get(position).getStart_time()) + " ~ " + formatTime(orders.get(position).getEnd_time()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // With null or empty tabs, qqOrWxText is hidden and labelsView is cleared.
        // List.remove(Object) drops only the first null. It changes the order's own tab list,
        // so later binds see the trimmed list. It runs before the first tab is read.
        if (orders.get(position).getTabs() != null) {
            orders.get(position).getTabs().remove(null);
        }
        // For order type 1 the first tab becomes a badge in qqOrWxText and the rest go to
        // labelsView. Other types show no badge and pass every tab to labelsView. Example: tabs
        // ["QQ", "A", "B"] with type 1 give badge "QQ" and labels A and B; with type 2 all three
        // become labels.
        if (orders.get(position).getTabs() != null && orders.get(position).getTabs().size() >= 1) {
            if (orders.get(position).getType() == 1) {
                holder.qqOrWxText.setText(orders.get(position).getTabs().get(0));
                holder.qqOrWxText.setVisibility(View.VISIBLE);
            } else {
                holder.qqOrWxText.setVisibility(View.GONE);
            }
            List<String> list = new ArrayList<>();
            for (int i = (orders.get(position).getType() == 1 ? 1 : 0); i < orders.get(position).getTabs().size(); i++) {
                list.add(orders.get(position).getTabs().get(i));
            }
            holder.labelsView.setLabels(list);
        } else {
            holder.qqOrWxText.setVisibility(View.GONE);
            holder.labelsView.setLabels(new ArrayList<String>());
        }
        if (listener != null) {
            // The handler captures the bind-time position, so it reports that index until the card
            // is bound again.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    listener.onItemClick(holder.itemView, position);
                }
            });
        }
        // Refund list: the order's refund status replaces the creation or countdown text. 待审核
        // takes color_2ACCB5, 已退款 and 租客取消 take color_666666, and 未通过 takes color_FC5555. Any
        // other status, or null, keeps the gray set earlier.
        if (type == -1) {
            holder.createTimeText.setText(orders.get(position).getRefund_status());
            if (orders.get(position).getRefund_status() != null) {
                if ("待审核".equals(orders.get(position).getRefund_status())) {
                    holder.createTimeText.setTextColor(context.getResources().getColor(R.color.color_2ACCB5));
                } else if ("已退款".equals(orders.get(position).getRefund_status())) {
                    holder.createTimeText.setTextColor(context.getResources().getColor(R.color.color_666666));
                } else if ("租客取消".equals(orders.get(position).getRefund_status())) {
                    holder.createTimeText.setTextColor(context.getResources().getColor(R.color.color_666666));
                } else if ("未通过".equals(orders.get(position).getRefund_status())) {
                    holder.createTimeText.setTextColor(context.getResources().getColor(R.color.color_FC5555));

                }
            }
            // The refund description is shown, and the refund button becomes a detail button that
            // reports onDetailClick with action 2 and the order.
            holder.refundDetailsText.setVisibility(View.VISIBLE);
            holder.refundDetailsText.setText(orders.get(position).getRefund_desc());

            holder.statusText.setVisibility(View.GONE);
            holder.drawbackButton.setVisibility(View.VISIBLE);
            holder.drawbackButton.setText("查看详情");
            holder.drawbackButton.setTextColor(context.getResources().getColor(R.color.color_2ACCB5));
            holder.drawbackButton.setBackgroundResource(R.drawable.shape_bt_bg);
            holder.drawbackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    if (listener != null) listener.onDetailClick(2, position, orders.get(position));
                }
            });
        } else {
            // Outside the refund list, the order's status decides the lower part of the card. -2
            // and -1 repeat the refund layout, 0 is awaiting payment, 1 shows login data and
            // actions, and 2 only changes the status text. Any other value leaves the card as set
            // above.
            switch (orders.get(position).getStatus()) {
                case -2:
                    // Same status text and coloring as the refund list. statusText is given "退款完成"
                    // but stays hidden.
                    holder.createTimeText.setText(orders.get(position).getRefund_status());
                    if (orders.get(position).getRefund_status() != null) {
                        if ("待审核".equals(orders.get(position).getRefund_status())) {
                            holder.createTimeText.setTextColor(context.getResources().getColor(R.color.color_2ACCB5));
                        } else if ("已退款".equals(orders.get(position).getRefund_status())) {
                            holder.createTimeText.setTextColor(context.getResources().getColor(R.color.color_666666));
                        } else if ("租客取消".equals(orders.get(position).getRefund_status())) {
                            holder.createTimeText.setTextColor(context.getResources().getColor(R.color.color_666666));
                        } else if ("未通过".equals(orders.get(position).getRefund_status())) {
                            holder.createTimeText.setTextColor(context.getResources().getColor(R.color.color_FC5555));
                        }
                    }
                    holder.statusText.setText("退款完成");
                    holder.statusText.setVisibility(View.GONE);
                    holder.refundDetailsText.setVisibility(View.VISIBLE);
                    holder.refundDetailsText.setText(orders.get(position).getRefund_desc());
                    holder.statusText.setVisibility(View.GONE);
                    holder.drawbackButton.setVisibility(View.VISIBLE);
                    holder.drawbackButton.setText("查看详情");
                    holder.drawbackButton.setTextColor(context.getResources().getColor(R.color.color_2ACCB5));
                    holder.drawbackButton.setBackgroundResource(R.drawable.shape_bt_bg);
                    holder.drawbackButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SingleClick
                        public void onClick(View v) {
                            if (listener != null) listener.onDetailClick(2, position, orders.get(position));
                        }
                    });
                    break;
                case -1:
                    // Matches the -2 case except that the status label's text is not changed.
                    holder.createTimeText.setText(orders.get(position).getRefund_status());
                    if (orders.get(position).getRefund_status() != null) {
                        if ("待审核".equals(orders.get(position).getRefund_status())) {
                            holder.createTimeText.setTextColor(context.getResources().getColor(R.color.color_2ACCB5));
                        } else if ("已退款".equals(orders.get(position).getRefund_status())) {
                            holder.createTimeText.setTextColor(context.getResources().getColor(R.color.color_666666));
                        } else if ("租客取消".equals(orders.get(position).getRefund_status())) {
                            holder.createTimeText.setTextColor(context.getResources().getColor(R.color.color_666666));
                        } else if ("未通过".equals(orders.get(position).getRefund_status())) {
                            holder.createTimeText.setTextColor(context.getResources().getColor(R.color.color_FC5555));
                        }
                    }
                    holder.refundDetailsText.setVisibility(View.VISIBLE);
                    holder.refundDetailsText.setText(orders.get(position).getRefund_desc());
                    holder.statusText.setVisibility(View.GONE);
                    holder.drawbackButton.setVisibility(View.VISIBLE);
                    holder.drawbackButton.setText("查看详情");
                    holder.drawbackButton.setTextColor(context.getResources().getColor(R.color.color_2ACCB5));
                    holder.drawbackButton.setBackgroundResource(R.drawable.shape_bt_bg);
                    holder.drawbackButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SingleClick
                        public void onClick(View v) {
                            if (listener != null) listener.onDetailClick(2, position, orders.get(position));
                        }
                    });
                    break;
                case 0:
                    //待付款
                    holder.statusText.setText("待付款");
                    // Awaiting payment: only the status label shows, and the refund button,
                    // renewal button and bottom view are hidden.
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.drawbackButton.setVisibility(View.GONE);
                    holder.renewalButton.setVisibility(View.GONE);
                    holder.bottomView.setVisibility(View.GONE);
                    break;
                case 1:
                    // Order type 1 or shfs 1 shows the account name and password. shfs 2 or 3 with
                    // another type shows the launcher download link and the unlock key under
                    // different headers. Any other shfs with a type other than 1 leaves both
                    // headers and values untouched.
                    if (orders.get(position).getShfs() == 1 || orders.get(position).getType() == 1) {
                        holder.userHeaderText.setText("账号信息：");
                        holder.passHeaderText.setText("账号密码：");
                        holder.loginNameText.setText(orders.get(position).getLogin_name());
                        holder.loginPwdText.setText(orders.get(position).getLogin_passwors());
                    } else if ((orders.get(position).getShfs() == 2 || orders.get(position).getShfs() == 3) && !(orders.get(position).getType() == 1)) {
                        holder.userHeaderText.setText("下载上号器\n一键登录：");
                        holder.passHeaderText.setText("密钥：");
                        holder.loginNameText.setText(orders.get(position).getShq_url());
                        holder.loginPwdText.setText(orders.get(position).getUnlock_code());
                    }
                    // The buttons and bottom view that status 0 hides are made visible again here.
                    holder.statusText.setVisibility(View.GONE);
                    holder.drawbackButton.setVisibility(View.VISIBLE);
                    holder.renewalButton.setVisibility(View.VISIBLE);
                    holder.bottomView.setVisibility(View.VISIBLE);
                    holder.loginNameText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SingleClick
                        public void onClick(View v) {
                            // This handler and the copy buttons below pick the value by shfs
                            // and type, as the texts above do. Otherwise the login name is
                            // copied.
                            String s = orders.get(position).getLogin_name();
                            if (orders.get(position).getShfs() == 1) {
                                ToastUtil.d("已复制账号: " + s);
                            } else if ((orders.get(position).getShfs() == 2 || orders.get(position).getShfs() == 3) && orders.get(position).getType() != 1) {
                                s = orders.get(position).getShq_url();
                                ToastUtil.d("已复制上号器下载链接: " + s);
                            } else {
                                ToastUtil.d("已复制账号: " + s);
                            }
                            copyToClipboard(s);
                        }
                    });
                    // Unlike the text handler above, this has no else branch. For shfs outside 1
                    // to 3, or shfs 2 or 3 with type 1, it copies the login name without a toast.
                    holder.nameCopyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SingleClick
                        public void onClick(View v) {
                            String s = orders.get(position).getLogin_name();
                            if (orders.get(position).getShfs() == 1) {
                                ToastUtil.d("已复制账号: " + s);
                            } else if ((orders.get(position).getShfs() == 2 || orders.get(position).getShfs() == 3) && orders.get(position).getType() != 1) {
                                s = orders.get(position).getShq_url();
                                ToastUtil.d("已复制上号器下载链接: " + s);
                            }
                            copyToClipboard(s);
                        }
                    });
                    // Copies the password for shfs 1 and the unlock code for shfs 2 or 3 when type
                    // is not 1. In every other case it copies the password with no toast.
                    holder.loginPwdText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SingleClick
                        public void onClick(View v) {
                            String s = orders.get(position).getLogin_passwors();
                            if (orders.get(position).getShfs() == 1) {
                                ToastUtil.d("已复制密码: " + s);
                            } else if ((orders.get(position).getShfs() == 2 || orders.get(position).getShfs() == 3) && orders.get(position).getType() != 1) {
                                s = orders.get(position).getUnlock_code();
                                ToastUtil.d("已复制密钥: " + s);
                            }
                            copyToClipboard(s);
                        }
                    });
                    // Makes the same choice as the password text handler, so tapping the value or
                    // its copy button puts the same string on the clipboard.
                    holder.pwdCopyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SingleClick
                        public void onClick(View v) {
                            String s = orders.get(position).getLogin_passwors();
                            if (orders.get(position).getShfs() == 1) {
                                ToastUtil.d("已复制密码: " + s);
                            } else if ((orders.get(position).getShfs() == 2 || orders.get(position).getShfs() == 3) && orders.get(position).getType() != 1) {
                                s = orders.get(position).getUnlock_code();
                                ToastUtil.d("已复制密钥: " + s);
                            }
                            copyToClipboard(s);
                        }
                    });
                    holder.drawbackButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SingleClick
                        public void onClick(View v) {
                            // The refund request goes to the listener as action 2 with the order
                            // id and the bind-time position.
                            if (listener != null) listener.onActionWithId(2, orders.get(position).getId(), position);
                        }
                    });
                    holder.renewalButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SingleClick
                        public void onClick(View v) {
                            // Rebuilds a goods info object from this order so the order page can
                            // be filled for a renewal. Goods name, cover, title, rent and discount
                            // come from the order. The deposit flag, the deposit amount and the
                            // five, ten, day and week money values come from the order's money
                            // object.
                            GoodsInfoListBean goodsInfoBean = new GoodsInfoListBean();
                            GoodsInfoListBean.DataBean data = new GoodsInfoListBean.DataBean();
                            GoodsInfoListBean.DataBean.InfoBean info = new GoodsInfoListBean.DataBean.InfoBean();
                            GoodsInfoListBean.DataBean.DetailBean detail = new GoodsInfoListBean.DataBean.DetailBean();
                            info.setGoods_name(orders.get(position).getGoodsName());
                            info.setGame_cover(orders.get(position).getGoods_img_url());
                            info.setTitle(orders.get(position).getTitle());
                            info.setRent(orders.get(position).getMoney().getRent());
                            info.setIs_discount(orders.get(position).getIs_discount());
                            detail.setIs_deposit(orders.get(position).getMoney().getIs_deposit());
                            detail.setDeposit(orders.get(position).getMoney().getDeposit());
                            detail.setFive_money(orders.get(position).getMoney().getFive_money());
                            detail.setTen_money(orders.get(position).getMoney().getTen_money());
                            detail.setDay_money(orders.get(position).getMoney().getDay_money());
                            detail.setWeek_money(orders.get(position).getMoney().getWeek_money());
                            data.setInfo(info);
                            data.setDetail(detail);
                            goodsInfoBean.setData(data);
                            // The Intent targets AddZuHaoOrderActivity and carries the order id,
                            // the start hour from the money object, isRenew true and the goods
                            // info. It is not started here but passed to onRenewClick with action
                            // 0, so the listener decides how to launch it.
                            Intent intent = new Intent(context, AddZuHaoOrderActivity.class);
                            intent.putExtra("orderId", orders.get(position).getId());
                            intent.putExtra("statrtHour", orders.get(position).getMoney().getStart_hour());
                            intent.putExtra("isRenew", true);  //跳转新建订单页后,是续租订单
                            intent.putExtra("goodsInfoListBean", goodsInfoBean);
                            if (listener != null) listener.onRenewClick(0, intent, position);
                        }
                    });
                    break;
                case 2:
                    //已结束
                    holder.statusText.setText("租号完成");
                    break;
            }
        }
    }


    private void copyToClipboard(String s) {
        // The clip has a null label and replaces whatever is on the system's primary clip.
        ClipboardManager mClipboardManager = (ClipboardManager) context.getSystemService(
                Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText(null, s);
        // 将ClipData内容放到系统剪贴板里。
        mClipboardManager.setPrimaryClip(mClipData);
    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly; no orders are hidden or grouped.
        return orders.size();
    }

    public void appendOrders(List<AccountManagerBean.OrderListBean> list) {
        // Adds to the end of the shared list and rebinds every card, which gives holders fresh
        // positions through bindItem.
        orders.addAll(list);
        notifyDataSetChanged();
    }

    public void prependOrders(List<AccountManagerBean.OrderListBean> list) {
        // Inserting at index 0 shifts every existing order. The full rebind from
        // notifyDataSetChanged gives each holder its new position; until it runs, updateCountdown
        // still reads the old positions.
        orders.addAll(0, list);
        notifyDataSetChanged();
    }

    public void removeOrder(int position) {
        // A null or empty list returns with no change. A position outside the list makes
        // List.remove throw IndexOutOfBoundsException.
        if (orders == null || orders.size() <= 0) return;
        // Clearing first drops holders whose stored positions would point at the wrong order, or
        // past the end, after the removal. bindItem adds them back as cards rebind.
        boundHolders.clear();
        orders.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Input is in milliseconds, and leftover seconds are dropped, not rounded. Example: 3725000
     * gives hour 1 and minute 2, "01时02分"; 125000 gives hour 0 and "02分"; anything under 60000
     * gives "00分". Hours are not wrapped at 24, so 90000000 gives "25时00分".
     */
    public static String formatRemainTime(long remainTime) {
        String remainTimeStr = "";
        int second = (int) (remainTime / 1000);
        int minute = second / 60 % 60;
        int hour = second / 3600;
        if (hour > 0) {
            remainTimeStr = String.format("%02d时%02d分", hour, minute);
        } else {
            remainTimeStr = String.format("%02d分", minute);
        }
        return remainTimeStr;
    }

    private String formatTime(String time) throws ParseException {
        // Null or empty input returns "". Otherwise the text must start with "yyyy-MM-dd
        // HH:mm:ss", and the result is "MM-dd HH:mm", without the year and seconds. Other text
        // throws ParseException to bindItem. Both formats use the default time zone, so the clock
        // time is kept as written.
        if (TextUtils.isEmpty(time)) return "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(time);
        simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        time = simpleDateFormat.format(date);
        return time;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each position its own view type, so RecyclerView reuses a
        // holder only for the position it was created for.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views of one card, found by id when the holder is created. drawbackButton, renewalButton
         * and the two copy buttons are TextViews used as buttons.
         */
        public TextView
                orderNoText, createTimeText, goodsNameText, qqOrWxText, tabsText, timeAndMoneyText, refundDetailsText,
                orderMoneyText, hoursText, depositText, periodText, timeText, statusText,
                drawbackButton, renewalButton, loginNameText, loginPwdText, userHeaderText,
                passHeaderText, nameCopyButton, pwdCopyButton;
        public ImageView goodsImage;
        public LabelsView labelsView;
        public LinearLayout loginLayout, loginPwdLayout;
        public View bottomView;
        /**
         * Set by bindItem and read by updateCountdown to find the order. It is separate from the
         * adapter position that RecyclerView tracks.
         */
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View itemView) {
            // findViewById returns null for an id that is missing from the layout, so each id that
            // bindItem touches must exist in the item layout.
            super(itemView);
            orderNoText = itemView.findViewById(R.id.tv_order);
            createTimeText = itemView.findViewById(R.id.tv_create_time);
            goodsNameText = itemView.findViewById(R.id.tv_goods_name);
            qqOrWxText = itemView.findViewById(R.id.tv_QqOrWx);
            tabsText = itemView.findViewById(R.id.tv_tabs);
            labelsView = itemView.findViewById(R.id.labels);
            timeAndMoneyText = itemView.findViewById(R.id.tv_time_and_money);
            refundDetailsText = itemView.findViewById(R.id.tv_refund_details);
            orderMoneyText = itemView.findViewById(R.id.tv_order_money);
            hoursText = itemView.findViewById(R.id.tv_hours);
            depositText = itemView.findViewById(R.id.tv_deposit);
            periodText = itemView.findViewById(R.id.tv_period);
            timeText = itemView.findViewById(R.id.tv_time);
            statusText = itemView.findViewById(R.id.tv_status);
            goodsImage = itemView.findViewById(R.id.iv_goods_img);
            drawbackButton = itemView.findViewById(R.id.tv_drawback);
            renewalButton = itemView.findViewById(R.id.tv_renewal);
            loginNameText = itemView.findViewById(R.id.tv_login_name);
            loginPwdText = itemView.findViewById(R.id.tv_login_pwd);
            loginLayout = itemView.findViewById(R.id.ll_login);
            loginPwdLayout = itemView.findViewById(R.id.ll_login_pwd);
            userHeaderText = itemView.findViewById(R.id.tv_user_header);
            passHeaderText = itemView.findViewById(R.id.tv_pass_header);
            nameCopyButton = itemView.findViewById(R.id.tv_name_copy);
            pwdCopyButton = itemView.findViewById(R.id.tv_pwd_copy);
            bottomView = itemView.findViewById(R.id.view_bottom);
        }
    }


    /**
     * Callbacks for card actions: the adapter never navigates on its own.
     */
    public interface OnOrderActionListener {
        /**
         * Called by the refund button of a status 1 card, with action 2 and the order id.
         */
        void onActionWithId(int action, int id, int position);

        /**
         * Called on a tap anywhere on the card, with the bind-time position.
         */
        void onItemClick(View view, int position);

        /**
         * Receives the prepared renewal Intent with action 0; starting it is up to the
         * implementer.
         */
        void onRenewClick(int action, Intent intent, int position);

        /**
         * Called by the detail button on refund cards (refund list, or status -1 or -2), with
         * action 2 and the order itself.
         */
        void onDetailClick(int action, int position, AccountManagerBean.OrderListBean data);
    }
}
