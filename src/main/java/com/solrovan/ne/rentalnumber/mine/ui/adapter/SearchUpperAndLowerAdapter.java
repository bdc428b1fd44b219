/*
 * Binds a list of the user's searched goods to RecyclerView rows and turns taps on each row into
 * calls on an OnGoodsActionListener. onCreateViewHolder inflates a row, and ViewHolder looks up
 * its views once. onBindViewHolder passes to bindItem, which fills in text, image and tags, hides
 * the status-dependent views, then shows and wires the ones that fit the item's status. Off-shelf
 * and delete taps first open a CommonDialog and call the listener only on confirm, while the prop
 * button starts AdServiceBuyActivity directly. The list passed in is held by reference and edited
 * in place by the add and remove methods, each of which ends with notifyDataSetChanged so every
 * row rebinds with fresh positions.
 */
package com.solrovan.ne.rentalnumber.mine.ui.adapter;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.bean.SearchMyGoodsListBean;
import com.solrovan.ne.rentalnumber.mine.ui.activity.AdServiceBuyActivity;
import com.solrovan.ne.rentalnumber.mine.ui.view.NewExpandableListView;
import com.solrovan.ne.rentalnumber.mvp.ui.view.LabelsView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.BottomDialog;
import unnamed.ClickAspect;
import unnamed.CommonDialog;
import unnamed.CommonDialogListenerHolder;
import unnamed.SingleClick;

/**
 * 我的账号 - 搜索 - 上架/下架 适配器
 */

public class SearchUpperAndLowerAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's own list object, not a copy, so changes made by the caller or through
     * getGoodsList show up on the next bind. It stays null when the one-argument constructor is
     * used.
     */
    private List<SearchMyGoodsListBean.DataBean.ListBean> goodsList = null;
    /**
     * Used for Glide loads, resource colours, dialogs, the popup menu and starting the purchase
     * activity.
     */
    Context context;
    /**
     * The order of these labels is the contract with the switch in showOperationMenu: index 0 maps
     * to up-shelf, 1 to edit, 2 to delete and 3 to change password. Reordering the strings without
     * changing that switch would fire the wrong callback.
     */
    List<String> operationLabels = new ArrayList<>();
    /**
     * Receives every row action. Set it before rows can be tapped, because most handlers in
     * bindItem call it without a null check.
     */
    private OnGoodsActionListener listener;

    /**
     * Returns the live backing list, so edits made through it are not shown until someone calls a
     * notify method.
     */
    public List<SearchMyGoodsListBean.DataBean.ListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Leaves goodsList null and operationLabels empty, so getItemCount reports zero and a menu
     * built from operationLabels would have no entries.
     */
    public SearchUpperAndLowerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Fills operationLabels in the index order that showOperationMenu expects. The stored list is
     * the same reference the caller passed in.
     */
    public SearchUpperAndLowerAdapter(Context context, List<SearchMyGoodsListBean.DataBean.ListBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
        operationLabels.add("上架");
        operationLabels.add("编辑");
        operationLabels.add("删除");
        operationLabels.add("改密");
    }

    /**
     * Replaces any earlier listener, because only one is kept.
     */
    public void setOnItemClickListener(OnGoodsActionListener listener) {
        this.listener = listener;
    }

    /**
     * 商品操作监听接口
     */
    public interface OnGoodsActionListener {
        /**
         * Called after the user confirms the off-shelf dialog that is wired for status 1 or 2.
         */
        void onOffShelf(int pos, SearchMyGoodsListBean.DataBean.ListBean bean);

        /**
         * Fired from the up-shelf row of a status-3 item or from menu entry 0.
         */
        void onUpShelf(int pos, SearchMyGoodsListBean.DataBean.ListBean bean);

        void onEdit(int pos, SearchMyGoodsListBean.DataBean.ListBean bean);

        /**
         * Fired only from the confirm button of the delete confirmation dialog.
         */
        void onDelete(int pos, SearchMyGoodsListBean.DataBean.ListBean bean);

        void onChangePassword(int pos, SearchMyGoodsListBean.DataBean.ListBean bean);

        /**
         * Fired when the remark row is tapped; that row is visible for every item.
         */
        void onSetRemark(int pos, SearchMyGoodsListBean.DataBean.ListBean bean);

        /**
         * Fired for a tap anywhere on the row, and only when a listener is set.
         */
        void onItemClick2(int pos, SearchMyGoodsListBean.DataBean.ListBean bean);
    }

    /**
     * Inflates against parent so the row gets proper layout params, but with attachToRoot false,
     * because RecyclerView attaches the row itself.
     */
    public SearchUpperAndLowerAdapter.ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_upperlower_account, parent, false);
        SearchUpperAndLowerAdapter.ViewHolder vh = new SearchUpperAndLowerAdapter.ViewHolder(view);
        return vh;
    }

    /**
     * Every listener created here captures this position. It stays correct because each list
     * change made through this adapter calls notifyDataSetChanged, which rebinds every row.
     */
    public void bindItem(final SearchUpperAndLowerAdapter.ViewHolder holder, int position) {
        // TextUtils.isEmpty is true for both null and an empty string, and either case loads the
        // launcher icon instead of a remote image.
        if (TextUtils.isEmpty(goodsList.get(position).getImg_url())) {
            Glide.with(context).load(R.mipmap.ic_launcher).into(holder.goodsImage);
        } else {
            Glide.with(context).load(goodsList.get(position).getImg_url()).into(holder.goodsImage);
        }
        holder.orderSnText.setText("商品编号: " + goodsList.get(position).getSn());
        holder.gameNameText.setText("所属游戏: " + goodsList.get(position).getName());
        holder.titleText.setText(goodsList.get(position).getTitle());
        holder.accountLabel.setText("游戏账号: " + goodsList.get(position).getLogin_name());
        holder.priceText.setText("商品价格: ￥" + goodsList.get(position).getRent() + "/小时");
        holder.expandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @SingleClick
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Reports the click to ClickAspect first; the result it passes on matches the
                // false that is returned below.
                ClickAspect.onGroupClick(this, parent, v, groupPosition, id);
                ClickAspect.handleClickResult(new Boolean(false));
                // Returning false leaves the group click unconsumed, so ExpandableListView still
                // runs its default expand or collapse.
                return false;
            }
        });
        // remove(null) drops only the first null and changes the bean's own tab list, so the
        // removal persists across rebinds. It runs before the platform text is read from index 0.
        if (goodsList.get(position).getTab() != null) {
            goodsList.get(position).getTab().remove(null);
        }
        // This check runs after the null removal above, so a tab list that held only a single null
        // is empty by now and takes the else branch.
        if (goodsList.get(position).getTab() != null && goodsList.get(position).getTab().size() >= 1) {
            if (1 == goodsList.get(position).getType()) {
                //类型为 1 时第一个标签作为所属平台显示，其他类型隐藏
                holder.platformText.setText(goodsList.get(position).getTab().get(0));
                holder.platformText.setVisibility(View.VISIBLE);
            } else {
                holder.platformText.setVisibility(View.GONE);
            }
            List<String> listTab = new ArrayList<>();
            // The start index skips the platform tab for type 1. For tabs [A, B, C], type 1 shows
            // platform A with labels B and C, while type 2 hides the platform and labels A, B and
            // C. Type 1 with tabs [A] shows A and an empty label list.
            for (int i = 1 == goodsList.get(position).getType() ? 1 : 0; i < goodsList.get(position).getTab().size(); i++) {
                listTab.add(goodsList.get(position).getTab().get(i));
            }
            holder.tagsView.setLabels(listTab);
        } else {
            // An empty list is still passed, so a recycled tags view drops the labels left from a
            // previous row.
            holder.platformText.setVisibility(View.GONE);
            holder.tagsView.setLabels(new ArrayList<String>());
        }
        // Joins rent and deposit as strings: rent 5 and deposit 100 give ¥5/小时  押金：100元.
        holder.rentDepositText.setText("¥" + goodsList.get(position).getRent() + "/小时" + "  押金：" + goodsList.get(position).getDeposit() + "元");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // ClickAspect.onClick runs first in every click handler in this adapter, before
                // any listener call.
                ClickAspect.onClick(this, view);
                if (listener != null) {
                    listener.onItemClick2(position, goodsList.get(position));
                }
            }
        });
        // Holders are recycled, so these views are hidden on every bind before the status switch.
        // Only the status branches below show them again; removing this reset would leak one row's
        // layout into another.
        holder.dividerLine.setVisibility(View.GONE);
        holder.propButton.setVisibility(View.GONE);
        holder.moveLayout.setVisibility(View.GONE);
        holder.bottomToolsLayout.setVisibility(View.GONE);
        holder.salesText.setVisibility(View.GONE);
        // The remark text and remark row are set outside the status switch, so they appear for
        // every status.
        holder.remarkText.setText(goodsList.get(position).getGoods_remark());
        holder.setRemarkLayout.setVisibility(View.VISIBLE);
        holder.setRemarkLayout.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                ClickAspect.onClick(this, view);
                listener.onSetRemark(position, goodsList.get(position));
            }
        });
        // This listener is attached for every item, even while the row is hidden. A tap builds a
        // new BottomDialog, shows it, and then reports that show through at most one ClickAspect
        // method.
        holder.moveLayout.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                ClickAspect.onClick(this, view);
                BottomDialog bottomDialog = new BottomDialog(context);
                bottomDialog.show();
                //埋点：按弹窗类型记录 show 调用
                boolean handled = false;
                // The handled flag makes the four checks exclusive. The first target that matches
                // reports the dialog, and the later checks are skipped.
                if (ClickAspect.matchesTarget("com/solrovan/ne/rentalnumber/mine/ui/view/BottomMoveDialog", "show", "()V",
                        "android/app/Dialog")) {
                    ClickAspect.showDialog((Dialog) bottomDialog);
                    handled = true;
                }
                if (!handled && ClickAspect.matchesTarget("com/solrovan/ne/rentalnumber/mine/ui/view/BottomMoveDialog", "show", "()V",
                        "android/widget/Toast")) {
                    ClickAspect.showToast((Toast) (Object) bottomDialog);
                    handled = true;
                }
                if (!handled && ClickAspect.matchesTarget("com/solrovan/ne/rentalnumber/mine/ui/view/BottomMoveDialog", "show", "()V",
                        "android/app/TimePickerDialog")) {
                    ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) bottomDialog);
                    handled = true;
                }
                if (!handled && ClickAspect.matchesTarget("com/solrovan/ne/rentalnumber/mine/ui/view/BottomMoveDialog", "show", "()V",
                        "android/widget/PopupMenu")) {
                    ClickAspect.showPopupMenu((PopupMenu) (Object) bottomDialog);
                }
            }
        });
        // Picks the status-specific views. A status outside 0, -1, 1, 2 and 3 runs no branch, so
        // every view hidden above stays hidden.
        switch (goodsList.get(position).getStatus()) {
            case 0://待审核
                // A pending item only changes the status text and colour; no button is made
                // visible.
                holder.statusText.setText("待审核");
                holder.statusText.setTextColor(context.getResources().getColor(R.color.color_FEAA60));
                break;
            case -1://未通过审核
                holder.statusText.setText("未通过");
                holder.statusText.setTextColor(context.getResources().getColor(R.color.red));
                // A rejected item offers a single button that sends it back to the edit flow
                // through onEdit.
                holder.propButton.setText("编辑上架");
                holder.propButton.setTextColor(context.getResources().getColor(R.color.color_2ACCB5));
                holder.propButton.setVisibility(View.VISIBLE);
                holder.propButton.setBackgroundResource(R.drawable.text_edit_upper_bg_shape);
                holder.propButton.setOnClickListener(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View view) {
                        ClickAspect.onClick(this, view);
                        if (listener != null) {
                            listener.onEdit(position, goodsList.get(position));
                        }
                    }
                });
                break;
            case 1://已上架
                // A listed item shows its sales and a prop button. Status 2 below renders exactly
                // the same way.
                holder.salesText.setVisibility(View.VISIBLE);
                holder.salesText.setText("综合销量：" + goodsList.get(position).getSales());
                holder.propButton.setText("使用道具");
                holder.propButton.setTextColor(context.getResources().getColor(R.color.white));
                holder.propButton.setVisibility(View.VISIBLE);
                holder.propButton.setBackgroundResource(R.drawable.login_bn_bg_shape);
                holder.statusText.setText("已上架");
                holder.statusText.setTextColor(context.getResources().getColor(R.color.color_2ACCB5));
                holder.upDownText.setText("已上架");
                holder.upDownText.setTextColor(context.getResources().getColor(R.color.orange_FF2426));
                // The off-shelf button stays hidden here. Its click path shows a confirm dialog
                // and calls onOffShelf only after the user confirms.
                holder.offShelfButton.setVisibility(View.GONE);
                holder.offShelfButton.setText("下架");
                holder.offShelfButton.setOnClickListener(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View view) {
                        ClickAspect.onClick(this, view);
                        CommonDialog commonDialog = new CommonDialog(context);
                        commonDialog.show();
                        //埋点：按弹窗类型记录 show 调用
                        boolean handled = false;
                        if (ClickAspect.matchesTarget("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/app/Dialog")) {
                            ClickAspect.showDialog((Dialog) commonDialog);
                            handled = true;
                        }
                        if (!handled && ClickAspect.matchesTarget("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/widget/Toast")) {
                            ClickAspect.showToast((Toast) (Object) commonDialog);
                            handled = true;
                        }
                        if (!handled && ClickAspect.matchesTarget("com/jess/arms/utils/VvCommonDialog", "show", "()V",
                                "android/app/TimePickerDialog")) {
                            ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) commonDialog);
                            handled = true;
                        }
                        if (!handled
                                && ClickAspect.matchesTarget("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/widget/PopupMenu")) {
                            ClickAspect.showPopupMenu((PopupMenu) (Object) commonDialog);
                        }
                        // The message and its size are set after show(), on a dialog that is
                        // already on screen.
                        commonDialog.contentText.setText("确认下架吗?");
                        commonDialog.contentText.setTextSize(17.0F);
                        commonDialog.setOnButtonClickListener(new CommonDialogListenerHolder.ClickListener() {
                            @Override
                            public void onConfirm() {
                                // The dialog is cancelled before the callback, so it is already
                                // closed if the listener changes the list and triggers a rebind.
                                commonDialog.cancel();
                                listener.onOffShelf(position, goodsList.get(position));
                            }

                            @Override
                            public void onCancel() {
                                commonDialog.cancel();
                            }
                        });
                    }
                });
                holder.propButton.setOnClickListener(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View view) {
                        ClickAspect.onClick(this, view);
                        Intent intent = new Intent(context, AdServiceBuyActivity.class);
                        // The item's id travels under the key goodId, which the purchase screen
                        // has to read with the same key.
                        intent.putExtra("goodId", goodsList.get(position).getId());
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not
                        // an Activity, such as an application context.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });
                break;
            // Status 2 shares the status-1 layout and labels, including the 已上架 text, the
            // off-shelf confirm flow and the prop button.
            case 2:
                holder.salesText.setVisibility(View.VISIBLE);
                holder.salesText.setText("综合销量：" + goodsList.get(position).getSales());
                holder.propButton.setText("使用道具");
                holder.propButton.setTextColor(context.getResources().getColor(R.color.white));
                holder.propButton.setVisibility(View.VISIBLE);
                holder.propButton.setBackgroundResource(R.drawable.login_bn_bg_shape);
                holder.statusText.setText("已上架");
                holder.statusText.setTextColor(context.getResources().getColor(R.color.color_2ACCB5));
                holder.upDownText.setText("已上架");
                holder.upDownText.setTextColor(context.getResources().getColor(R.color.orange_FF2426));
                holder.offShelfButton.setVisibility(View.GONE);
                holder.offShelfButton.setText("下架");
                holder.offShelfButton.setOnClickListener(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View view) {
                        ClickAspect.onClick(this, view);
                        CommonDialog commonDialog = new CommonDialog(context);
                        commonDialog.show();
                        //埋点：按弹窗类型记录 show 调用
                        boolean handled = false;
                        if (ClickAspect.matchesTarget("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/app/Dialog")) {
                            ClickAspect.showDialog((Dialog) commonDialog);
                            handled = true;
                        }
                        if (!handled && ClickAspect.matchesTarget("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/widget/Toast")) {
                            ClickAspect.showToast((Toast) (Object) commonDialog);
                            handled = true;
                        }
                        if (!handled && ClickAspect.matchesTarget("com/jess/arms/utils/VvCommonDialog", "show", "()V",
                                "android/app/TimePickerDialog")) {
                            ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) commonDialog);
                            handled = true;
                        }
                        if (!handled
                                && ClickAspect.matchesTarget("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/widget/PopupMenu")) {
                            ClickAspect.showPopupMenu((PopupMenu) (Object) commonDialog);
                        }
                        commonDialog.contentText.setText("确认下架吗?");
                        commonDialog.contentText.setTextSize(17.0F);
                        commonDialog.setOnButtonClickListener(new CommonDialogListenerHolder.ClickListener() {
                            @Override
                            public void onConfirm() {
                                commonDialog.cancel();
                                listener.onOffShelf(position, goodsList.get(position));
                            }

                            @Override
                            public void onCancel() {
                                commonDialog.cancel();
                            }
                        });
                    }
                });
                holder.propButton.setOnClickListener(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View view) {
                        ClickAspect.onClick(this, view);
                        Intent intent = new Intent(context, AdServiceBuyActivity.class);
                        intent.putExtra("goodId", goodsList.get(position).getId());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });
                break;
            case 3://已下架
                // The move entry appears only when getIsGoodsOnTheShelf() is 0. It is shown only
                // in this branch.
                if (0 == goodsList.get(position).getIsGoodsOnTheShelf()) {
                    holder.moveLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.moveLayout.setVisibility(View.GONE);
                }
                // A delisted item also shows the divider and the bottom tool row, which give
                // direct up-shelf, edit and change-password taps.
                holder.salesText.setVisibility(View.VISIBLE);
                holder.salesText.setText("综合销量：" + goodsList.get(position).getSales());
                holder.propButton.setText("使用道具");
                holder.propButton.setTextColor(context.getResources().getColor(R.color.white));
                holder.propButton.setVisibility(View.VISIBLE);
                holder.propButton.setBackgroundResource(R.drawable.login_bn_bg_shape);
                holder.statusText.setText("已下架");
                holder.statusText.setTextColor(context.getResources().getColor(R.color.color_999999));
                holder.dividerLine.setVisibility(View.VISIBLE);
                holder.bottomToolsLayout.setVisibility(View.VISIBLE);
                holder.upDownText.setText("已下架");
                holder.upDownText.setTextColor(context.getResources().getColor(R.color.orange_FF2426));
                // The menu button is hidden. Its listener would open showOperationMenu anchored on
                // that button, with the four operation labels.
                holder.operationButton.setVisibility(View.GONE);
                holder.operationButton.setOnClickListener(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View view) {
                        ClickAspect.onClick(this, view);
                        showOperationMenu(context, holder.operationButton, operationLabels, position, goodsList.get(position));
                    }
                });
                // The up-shelf, change-password and edit rows in the bottom tools call the
                // listener directly, with no confirm step.
                holder.upperLayout.setOnClickListener(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View view) {
                        ClickAspect.onClick(this, view);
                        listener.onUpShelf(position, goodsList.get(position));
                    }
                });
                holder.changePwdLayout.setOnClickListener(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View view) {
                        ClickAspect.onClick(this, view);
                        listener.onChangePassword(position, goodsList.get(position));
                    }
                });
                holder.editLayout.setOnClickListener(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View view) {
                        ClickAspect.onClick(this, view);
                        listener.onEdit(position, goodsList.get(position));
                    }
                });
                holder.propButton.setOnClickListener(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View view) {
                        ClickAspect.onClick(this, view);
                        Intent intent = new Intent(context, AdServiceBuyActivity.class);
                        intent.putExtra("goodId", goodsList.get(position).getId());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be attached before any data is set.
        return goodsList == null ? 0 : goodsList.size();
    }

    public void removeItem(SearchMyGoodsListBean.DataBean.ListBean listBean) {
        // Removes the first element equal to listBean. If none matches, the list is unchanged, but
        // every row is still rebound.
        goodsList.remove(listBean);
        notifyDataSetChanged();
    }

    public void appendItems(List<SearchMyGoodsListBean.DataBean.ListBean> goodsList) {
        // Appends to the shared list, so the caller's list grows too. This requires the
        // two-argument constructor, because goodsList is null otherwise.
        this.goodsList.addAll(goodsList);
        notifyDataSetChanged();
    }

    public void prependItems(List<SearchMyGoodsListBean.DataBean.ListBean> goodsList) {
        // Inserting at 0 moves every existing item's position up by the number of new items, and
        // the full rebind picks this up.
        this.goodsList.addAll(0, goodsList);
        notifyDataSetChanged();
    }

    public void removeItemAt(int index) {
        // Uses remove(int), so the index must be from 0 to size minus 1, or an
        // IndexOutOfBoundsException is thrown.
        goodsList.remove(index);
        notifyDataSetChanged();
    }

    private String formatTime(String srcTime) throws ParseException {
        // Null or empty input returns an empty string without parsing.
        if (TextUtils.isEmpty(srcTime)) {
            return "";
        }
        // Reformats a full date-time as month, day, hour and minute, dropping the year and
        // seconds. Text that does not fit the source pattern throws ParseException. Both formats
        // use the default time zone, so the time is not shifted.
        SimpleDateFormat srcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat targetFormat = new SimpleDateFormat("MM-dd HH:mm");
        return targetFormat.format(srcFormat.parse(srcTime));
    }

    /**
     * 显示隐藏菜单
     */
    public void showOperationMenu(Context context, View anchor, List<String> labels, final int position, final SearchMyGoodsListBean.DataBean.ListBean bean) {
        // Builds a wrap-content ListPopupWindow whose rows are the given labels. The position of
        // the tapped row, not its text, chooses the callback.
        final ListPopupWindow popupWindow = new ListPopupWindow(context);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // R.layout.listpop_item has to be a layout whose root is a TextView, as ArrayAdapter's
        // resource-only constructor requires.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.listpop_item, labels);
        popupWindow.setAdapter(adapter);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                ClickAspect.onItemClick(this, parent, view, position1, id);
                // position1 is the index within labels, while position is the adapter position
                // captured for the callbacks.
                switch (position1) {
                    case 0://上架
                        listener.onUpShelf(position, bean);
                        break;
                    case 1://编辑
                        listener.onEdit(position, bean);
                        break;
                    case 2://删除
                        // Delete asks for confirmation first; onDelete runs only from the dialog's
                        // confirm button.
                        CommonDialog commonDialog = new CommonDialog(context);
                        commonDialog.show();
                        //埋点：按弹窗类型记录 show 调用
                        boolean handled = false;
                        if (ClickAspect.matchesTarget("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/app/Dialog")) {
                            ClickAspect.showDialog((Dialog) commonDialog);
                            handled = true;
                        }
                        if (!handled
                                && ClickAspect.matchesTarget("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/widget/Toast")) {
                            ClickAspect.showToast((Toast) (Object) commonDialog);
                            handled = true;
                        }
                        if (!handled && ClickAspect.matchesTarget("com/jess/arms/utils/VvCommonDialog", "show", "()V",
                                "android/app/TimePickerDialog")) {
                            ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) commonDialog);
                            handled = true;
                        }
                        if (!handled && ClickAspect.matchesTarget("com/jess/arms/utils/VvCommonDialog", "show", "()V",
                                "android/widget/PopupMenu")) {
                            ClickAspect.showPopupMenu((PopupMenu) (Object) commonDialog);
                        }
                        commonDialog.contentText.setText("确认删除吗?");
                        commonDialog.contentText.setTextSize(17.0F);
                        commonDialog.setOnButtonClickListener(new CommonDialogListenerHolder.ClickListener() {
                            @Override
                            public void onConfirm() {
                                commonDialog.cancel();
                                listener.onDelete(position, bean);
                            }

                            @Override
                            public void onCancel() {
                                commonDialog.cancel();
                            }
                        });
                        break;
                    case 3://修改密码
                        listener.onChangePassword(position, bean);
                        break;
                }
                // Dismissed after every choice, including delete, whose dialog is already showing
                // by then.
                popupWindow.dismiss();
            }
        });
        // The anchor is set before show so the popup is placed relative to the operation button.
        popupWindow.setAnchorView(anchor);
        // A modal popup takes input focus while it is open.
        popupWindow.setModal(true);
        popupWindow.show();
        //埋点：按弹窗类型记录 show 调用
        boolean handled = false;
        // Uses the same single-match reporting as the dialogs above, here for the popup that was
        // just shown.
        if (ClickAspect.matchesTarget("android/support/v7/widget/ListPopupWindow", "show", "()V", "android/app/Dialog")) {
            ClickAspect.showDialog((Dialog) (Object) popupWindow);
            handled = true;
        }
        if (!handled && ClickAspect.matchesTarget("android/support/v7/widget/ListPopupWindow", "show", "()V", "android/widget/Toast")) {
            ClickAspect.showToast((Toast) (Object) popupWindow);
            handled = true;
        }
        if (!handled && ClickAspect.matchesTarget("android/support/v7/widget/ListPopupWindow", "show", "()V", "android/app/TimePickerDialog")) {
            ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) popupWindow);
            handled = true;
        }
        if (!handled && ClickAspect.matchesTarget("android/support/v7/widget/ListPopupWindow", "show", "()V", "android/widget/PopupMenu")) {
            ClickAspect.showPopupMenu((PopupMenu) (Object) popupWindow);
        }
    }

    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating, which rounds a positive value to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns this adapter's ViewHolder,
        // through createHolder.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Looks up every row view once per inflation, so bindItem never calls findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView orderSnText;
        public TextView statusText;
        public TextView titleText;
        public TextView platformText;
        public TextView tabsText;
        public TextView rentDepositText;
        private LinearLayout moveLayout;
        public TextView accountLabel;
        public TextView hoursText;
        public TextView priceText;
        public TextView periodText;
        public TextView statusLabel;
        public ImageView goodsImage;
        public TextView offShelfButton;
        public TextView renewalText;
        public TextView loginNameText;
        public TextView loginPwdText;
        public TextView gameNameText;
        public TextView operationButton;
        public TextView upDownText;
        LabelsView tagsView;
        View dividerLine;
        private LinearLayout bottomToolsLayout;
        private LinearLayout upperLayout;
        private LinearLayout editLayout;
        private LinearLayout changePwdLayout;
        public TextView remarkText;
        private LinearLayout setRemarkLayout;
        public TextView propButton;
        public TextView salesText;
        NewExpandableListView expandList;

        public ViewHolder(View itemView) {
            super(itemView);
            orderSnText = (TextView) itemView.findViewById(R.id.tv_order);
            statusText = (TextView) itemView.findViewById(R.id.tv_create_time);
            titleText = (TextView) itemView.findViewById(R.id.tv_goods_name);
            platformText = (TextView) itemView.findViewById(R.id.tv_QqOrWx);
            tabsText = (TextView) itemView.findViewById(R.id.tv_tabs);
            rentDepositText = (TextView) itemView.findViewById(R.id.tv_time_and_money);
            moveLayout = (LinearLayout) itemView.findViewById(R.id.ll_on_move);
            accountLabel = (TextView) itemView.findViewById(R.id.tv_order_money);
            hoursText = (TextView) itemView.findViewById(R.id.tv_hours);
            priceText = (TextView) itemView.findViewById(R.id.tv_deposit);
            periodText = (TextView) itemView.findViewById(R.id.tv_period);
            statusLabel = (TextView) itemView.findViewById(R.id.tv_status);
            goodsImage = (ImageView) itemView.findViewById(R.id.iv_goods_img);
            offShelfButton = (TextView) itemView.findViewById(R.id.tv_drawback);
            renewalText = (TextView) itemView.findViewById(R.id.tv_renewal);
            loginNameText = (TextView) itemView.findViewById(R.id.tv_login_name);
            loginPwdText = (TextView) itemView.findViewById(R.id.tv_login_pwd);
            gameNameText = (TextView) itemView.findViewById(R.id.tv_good_name);
            operationButton = (TextView) itemView.findViewById(R.id.tv_operation);
            upDownText = (TextView) itemView.findViewById(R.id.tv_upandlower);
            tagsView = (LabelsView) itemView.findViewById(R.id.labels);
            dividerLine = itemView.findViewById(R.id.view_line2);
            bottomToolsLayout = (LinearLayout) itemView.findViewById(R.id.ll_bottom_tools);
            upperLayout = (LinearLayout) itemView.findViewById(R.id.ll_now_upper);
            editLayout = (LinearLayout) itemView.findViewById(R.id.ll_edit_upper);
            changePwdLayout = (LinearLayout) itemView.findViewById(R.id.ll_updete_passowrd);
            remarkText = (TextView) itemView.findViewById(R.id.tv_remarks2);
            setRemarkLayout = (LinearLayout) itemView.findViewById(R.id.ll_setremark);
            propButton = (TextView) itemView.findViewById(R.id.tv_prop);
            salesText = (TextView) itemView.findViewById(R.id.tv_total_sales);
            expandList = (NewExpandableListView) itemView.findViewById(R.id.expend_list);
            // These initial states apply before the first bind. bindItem hides the divider again
            // on each bind, so its visibility after that follows the item status.
            expandList.setDivider(null);
            dividerLine.setVisibility(View.VISIBLE);
            // The game name, up/down text, expandable list and status label start hidden, and
            // bindItem never makes them visible, although it still sets the text of the game name
            // and the up/down text.
            gameNameText.setVisibility(View.GONE);
            upDownText.setVisibility(View.GONE);
            expandList.setVisibility(View.GONE);
            statusLabel.setVisibility(View.GONE);
        }
    }
}
