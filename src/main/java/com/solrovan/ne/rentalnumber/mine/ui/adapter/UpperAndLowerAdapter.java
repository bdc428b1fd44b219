/*
 * Binds a list of goods beans to RecyclerView rows that show each good's image, number, title,
 * account, region/server, price, purchase count and remark. The good's status picks the row
 * controls: status 1 gives a delist button behind a confirmation dialog, and status 3 gives a row
 * of direct actions plus a popup menu built from the labels list. Every user action is forwarded
 * to the OperationListener with the row position and bean; the adapter never changes a bean
 * itself. The list can be changed only through addItems, prependItems, removeItem and
 * removeItemAt, and each of these calls notifyDataSetChanged so visible rows are rebound.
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
import com.solrovan.ne.rentalnumber.mine.bean.MyGoodsListBean;
import com.solrovan.ne.rentalnumber.mine.ui.activity.BuyernumsActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.ToppingActivity;
import com.solrovan.ne.rentalnumber.mine.ui.view.NewExpandableListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.CommonDialog;
import unnamed.CommonDialogListenerHolder;
import unnamed.ClickAspect;
import unnamed.SingleClick;
import unnamed.MyPropsExpandableAdapter;

public class UpperAndLowerAdapter extends RecyclerView.Adapter<UpperAndLowerAdapter.ViewHolder> {

    /**
     * Backing list shared by binding, click handlers and the add/remove methods; it stays null
     * with the context-only constructor until addItems creates it.
     */
    private List<MyGoodsListBean.DataBean.ListBean> data=null;
    private OperationListener listener;

    //要弹出的菜单
    List<String> labels=new ArrayList<>();
    /**
     * Used for Glide loads, color lookups, dialogs, the popup menu and starting the detail
     * activities.
     */
    Context context;

    /**
     * Leaves data null, so getItemCount reports 0, and leaves labels empty, so the operation menu
     * from this adapter has no entries.
     */
    public UpperAndLowerAdapter(Context context) {
        this.context = context;
    }

    /**
     * The four labels are added in the order that showOperationMenu's switch expects: index 0
     * lists the good, 1 edits, 2 deletes, 3 changes the password.
     */
    public UpperAndLowerAdapter(Context context,List<MyGoodsListBean.DataBean.ListBean> data ){
        this.context = context;
        this.data=data;
        labels.add("上架");
        labels.add("编辑");
        labels.add("删除");
        labels.add("改密");
    }

    /**
     * Returns the live list rather than a copy, so outside changes show up only after a notify
     * call.
     */
    public List<MyGoodsListBean.DataBean.ListBean> getData(){
        return data;
    }

    /**
     * The listener gets every row action; bindItem dereferences it on click, so it must be set
     * before the user can tap a row.
     */
    public void setOnItemClickListener(OperationListener listener) {
        this.listener = listener;
    }

    @Override
    public UpperAndLowerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row view itself.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_upperlower_account, parent, false);
        return new ViewHolder(view);
    }

    public void onBindViewHolder(UpperAndLowerAdapter.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Fills one recycled holder from data at position. The click handlers capture this position
     * and read data again when clicked. Every list change made through this adapter triggers
     * notifyDataSetChanged, which rebinds visible rows and refreshes the captured position.
     */
    public void bindItem(final ViewHolder holder , final int position) {
          // An empty or null image URL falls back to the launcher icon. This keeps a recycled
          // ImageView from still showing the previous row's picture.
          if(TextUtils.isEmpty(data.get(position).getImg_url())){
              Glide.with(context).load(R.mipmap.ic_launcher).into(holder.goodsImg);
          }else {
              Glide.with(context).load(data.get(position).getImg_url()).into(holder.goodsImg);
          }
          holder.orderText.setText("商品编号: "+data.get(position).getSn());
          holder.createTime.setText(data.get(position).getCreate_time());
          holder.goodName.setText("所属游戏: "+data.get(position).getName());
          holder.goodsNameText.setText(data.get(position).getTitle());
          holder.orderMoney.setText("游戏账号: "+data.get(position).getLogin_name());
          // Joins region and server with a slash, e.g. region "A" and server "3" show as "区/服:
          // A/3".
          holder.hours.setText("区/服:      "+data.get(position).getRegion()+"/"+data.get(position).getServer());
          holder.deposit.setText("商品价格: ￥"+data.get(position).getRent()+"/小时");
          holder.period.setText("购买次数: "+data.get(position).getPurchase_num()+" 次");
        // A new props adapter is created on each bind, because a recycled holder may have shown
        // another good's props.
        holder.expandList.setAdapter(new MyPropsExpandableAdapter(context,data.get(position).getProps()));
        // Returning false leaves ExpandableListView's default group handling in place, so tapping
        // a group still expands or collapses it.
        holder.expandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @SingleClick
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,  int groupPosition, long id) {
                ClickAspect.trackGroupClick(this, parent, v, groupPosition, id);
                ClickAspect.trackClickResult(new Boolean(false));
                return false;
            }
        });

        // Maps the tapped child to either the buyer-count screen or the topping screen and passes
        // the good's id as "goodId". The mapping depends on how many props the good has.
        holder.expandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @SingleClick
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                ClickAspect.trackChildClick(this, parent, v, groupPosition, childPosition, id);
                    Intent intent=null;
                // With no props the order is fixed: child 0 opens ToppingActivity and child 1
                // opens BuyernumsActivity.
                if(data.get(position).getProps().size()==0){
                    if(childPosition==0){
                        intent=new Intent(context, ToppingActivity.class);
                    }else if(childPosition==1){
                        intent=new Intent(context, BuyernumsActivity.class);
                    }
                    intent.putExtra("goodId", data.get(position).getId());
                    context.startActivity(intent);
                }else if(data.get(position).getProps().size()==1){
                    // With one prop of type 1, the order is the same as with no props. Any other
                    // type swaps it, so child 0 opens BuyernumsActivity.
                    if(1== data.get(position).getProps().get(0).getType()){
                        if(childPosition==0){
                            intent=new Intent(context, ToppingActivity.class);
                        }else if(childPosition==1){
                            intent=new Intent(context, BuyernumsActivity.class);
                        }
                    }else {
                        if(childPosition==0){
                            intent=new Intent(context, BuyernumsActivity.class);
                        }else if(childPosition==1){
                            intent=new Intent(context, ToppingActivity.class);
                        }
                    }
                    intent.putExtra("goodId", data.get(position).getId());
                    context.startActivity(intent);

                }else {
                    // With two or more props, each child's own prop type decides the screen: type
                    // 1 opens BuyernumsActivity and type 2 opens ToppingActivity.
                    if(data.get(position).getProps().get(childPosition).getType()==1){
                        //    购买次数
                        intent=new Intent(context, BuyernumsActivity.class);
                    }else if(data.get(position).getProps().get(childPosition).getType()==2){
                        // 置顶管理
                        intent=new Intent(context, ToppingActivity.class);
                    }
                    intent.putExtra("goodId", data.get(position).getId());
                    context.startActivity(intent);
                }
                // Returning true marks the child click as handled.
                ClickAspect.trackClickResult(new Boolean(true));
                return true;
            }
        });
        // Only status 1 (listed) and status 3 (delisted) show the status-dependent views. Any
        // other status hides them and clears their click listeners.
        switch (data.get(position).getStatus()){
            case 1://已上架
                    // A listed good hides the bottom action row and its divider line and shows
                    // only the status text and the remark.
                    holder.bottomTools.setVisibility(View.GONE);
                    holder.line.setVisibility(View.GONE);
                    holder.upAndLower.setText("已上架");
                    holder.upAndLower.setTextColor(context.getResources().getColor(R.color.orange_FF2426));
                    holder.drawback.setVisibility(View.GONE);
                    // The delist button is hidden here, but it still gets its label and click
                    // handler below.
                    holder.drawback.setText("下架");
                    holder.remarks.setText(data.get(position).getGoods_remark());
                    holder.remarks.setVisibility(View.VISIBLE);
                    //修改备注
                    holder.remarks.setOnClickListener(new View.OnClickListener() {
                        @SingleClick
                        @Override
                        public void onClick(View v) {
                            ClickAspect.trackClick(this, v);
                            listener.onRemark(position,data.get(position));
                        }
                    });
                   //点击下架
                   holder.drawback.setOnClickListener(new View.OnClickListener() {
                       @SingleClick
                       @Override
                       public void onClick(View v) {
                           ClickAspect.trackClick(this, v);
                           // Delisting asks for confirmation first. The listener is called only
                           // from the dialog's confirm callback.
                           final CommonDialog commonDialog=new CommonDialog(context);
                                  commonDialog.show();
                                  // The shown flag stops the checks after the first match, so at
                                  // most one ClickAspect track call runs for this show().
                                  int shown = 0;
                                  if (ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/app/Dialog")) {
                                      ClickAspect.trackDialogShow((Dialog) commonDialog);
                                      shown = 1;
                                  }
                                  if (shown == 0 && ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/widget/Toast")) {
                                      ClickAspect.trackToastShow((Toast) (Object) commonDialog);
                                      shown = 1;
                                  }
                                  if (shown == 0 && ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/app/TimePickerDialog")) {
                                      ClickAspect.trackTimePickerShow((TimePickerDialog) (Object) commonDialog);
                                      shown = 1;
                                  }
                                  if (shown == 0 && ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/widget/PopupMenu")) {
                                      ClickAspect.trackPopupMenuShow((PopupMenu) (Object) commonDialog);
                                  }
                                  // The message and the listener are set on the dialog after
                                  // show(), on the same instance.
                                  commonDialog.contentText.setText("确认下架吗?");
                                  commonDialog.contentText.setTextSize(17);
                                  commonDialog.setClickListener(new CommonDialogListenerHolder.ClickListener() {
                                      @Override
                                      public void onConfirm() {
                                          // The dialog is cancelled before the callback runs, so
                                          // it is already closed when the listener reacts.
                                          commonDialog.cancel();
                                          listener.onOffShelf(position,data.get(position));
                                      }

                                      @Override
                                      public void onCancel() {
                                          commonDialog.cancel();
                                      }
                                  });
                       }
                   });
               break;
            case 3://已下架
                  // A delisted good shows the bottom row (list now, edit, change password) and the
                  // divider line, and hides the operation text.
                  holder.bottomTools.setVisibility(View.VISIBLE);
                  holder.line.setVisibility(View.VISIBLE);
                  holder.upAndLower.setText("已下架");
                  holder.upAndLower.setTextColor(context.getResources().getColor(R.color.orange_FF2426));
                  holder.operation.setVisibility(View.GONE);
                  holder.remarks.setText(data.get(position).getGoods_remark());
                  holder.remarks.setVisibility(View.VISIBLE);
                  // 修改备注
                  holder.remarks.setOnClickListener(new View.OnClickListener() {
                      @SingleClick
                      @Override
                      public void onClick(View v) {
                           ClickAspect.trackClick(this, v);
                           listener.onRemark(position,data.get(position));
                      }
                  });
                  //弹出操作菜单
                 holder.operation.setOnClickListener(new View.OnClickListener() {
                     @SingleClick
                     @Override
                     public void onClick(View v) {
                         ClickAspect.trackClick(this, v);
                         // The menu is anchored to the operation view and gets this row's position
                         // and bean, so the chosen action applies to this good.
                         showOperationMenu(context,holder.operation,labels,position,data.get(position));
                     }
                 });
                 //直接上架
                  holder.nowUpper.setOnClickListener(new View.OnClickListener() {
                      @SingleClick
                      @Override
                      public void onClick(View v) {
                           ClickAspect.trackClick(this, v);
                           listener.onOnShelf(position,data.get(position));
                      }
                  });
                  //修改密码
                  holder.updatePassword.setOnClickListener(new View.OnClickListener() {
                      @SingleClick
                      @Override
                      public void onClick(View v) {
                            ClickAspect.trackClick(this, v);
                            listener.onChangePassword(position,data.get(position));
                      }
                  });
                  //编辑
                  holder.editUpper.setOnClickListener(new View.OnClickListener() {
                      @SingleClick
                      @Override
                      public void onClick(View v) {
                           ClickAspect.trackClick(this, v);
                           listener.onEdit(position,data.get(position));
                      }
                  });
                  break;
            default:
                  // Besides hiding views, every listener set by the two status cases is cleared.
                  // Without this, a recycled holder could keep a previous good's actions.
                  holder.bottomTools.setVisibility(View.GONE);
                  holder.drawback.setVisibility(View.GONE);
                  holder.remarks.setVisibility(View.GONE);
                  holder.remarks.setOnClickListener(null);
                  holder.drawback.setOnClickListener(null);
                  holder.operation.setOnClickListener(null);
                  holder.nowUpper.setOnClickListener(null);
                  holder.updatePassword.setOnClickListener(null);
                  holder.editUpper.setOnClickListener(null);
                  break;
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list has been set, so the RecyclerView shows nothing.
        return data != null ? data.size() : 0;
    }

    /**
     * Uses List.remove(Object), which drops the first element equal to object; the notify call
     * runs even if nothing matched.
     */
    public void removeItem(MyGoodsListBean.DataBean.ListBean object) {
        data.remove(object);
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views once per holder, so binding does no lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView timeAndMoney;
        //查看备注
        public TextView remarks;
        //查看游戏
        public TextView goodName;
        public TextView qqOrWx;
        public TextView tabs;
        public ImageView goodsImg;
        public TextView orderText;
        public TextView createTime;
        public TextView goodsNameText;
        public TextView loginName;
        public TextView loginPwd;
        public TextView hours;
        public TextView orderMoney;
        public TextView deposit;
        public TextView period;
        //上架下架
        public TextView upAndLower;
        //去编辑
        public TextView operation;
        //不显示
        public TextView status;
        //下架按钮
        public TextView drawback;
        //设置备注
        private LinearLayout setRemark;
        //立即上架
        private LinearLayout nowUpper;
        //编辑
        private LinearLayout editUpper;
        //修改密码
        private LinearLayout updatePassword;
        //续租商品
        public TextView renewal;
        private LinearLayout bottomTools;

        //分割线
        View line;
        NewExpandableListView expandList;
        /**
         * Looks up every view by id, then sets the starting visibility. The divider starts
         * visible, and the game name, status text, props list and tv_status start hidden.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            orderText = (TextView) itemView.findViewById(R.id.tv_order);
            createTime= (TextView) itemView.findViewById(R.id.tv_create_time);
            goodsNameText= (TextView) itemView.findViewById(R.id.tv_goods_name);
            qqOrWx= (TextView) itemView.findViewById(R.id.tv_QqOrWx);
            tabs= (TextView) itemView.findViewById(R.id.tv_tabs);
            timeAndMoney= (TextView) itemView.findViewById(R.id.tv_time_and_money);
            orderMoney= (TextView) itemView.findViewById(R.id.tv_order_money);
            hours= (TextView) itemView.findViewById(R.id.tv_hours);
            deposit= (TextView) itemView.findViewById(R.id.tv_deposit);
            period= (TextView) itemView.findViewById(R.id.tv_period);
            status= (TextView) itemView.findViewById(R.id.tv_status);
            goodsImg= (ImageView) itemView.findViewById(R.id.iv_goods_img);
            //下架按钮
            drawback= (TextView) itemView.findViewById(R.id.tv_drawback);
            //续租按钮
            renewal= (TextView) itemView.findViewById(R.id.tv_renewal);
            //商品账号和密码item
            loginName= (TextView) itemView.findViewById(R.id.tv_login_name);
            loginPwd= (TextView) itemView.findViewById(R.id.tv_login_pwd);
            //游戏封装item
            goodName= (TextView) itemView.findViewById(R.id.tv_good_name);
            //上架下架已上架
            upAndLower= (TextView) itemView.findViewById(R.id.tv_upandlower);
            //分割线
            line= itemView.findViewById(R.id.view_line2);
            /*下架状态的4个子项*/
            bottomTools= (LinearLayout) itemView.findViewById(R.id.ll_bottom_tools);
            //立即上架
            nowUpper= (LinearLayout) itemView.findViewById(R.id.ll_now_upper);
            // 编辑
            editUpper= (LinearLayout) itemView.findViewById(R.id.ll_edit_upper);
            //修改密码
            updatePassword= (LinearLayout) itemView.findViewById(R.id.ll_updete_passowrd);
            //显示备注
            remarks=(TextView) itemView.findViewById(R.id.tv_remarks2);
            setRemark= (LinearLayout) itemView.findViewById(R.id.ll_setremark);
            //去设置
            operation= (TextView) itemView.findViewById(R.id.tv_operation);
            expandList= (NewExpandableListView) itemView.findViewById(R.id.expend_list);
            // A null divider removes the separator drawn between list items.
            expandList.setDivider(null);
            line.setVisibility(View.VISIBLE);
            goodName.setVisibility(View.GONE);
            upAndLower.setVisibility(View.GONE);
            expandList.setVisibility(View.GONE);
            status.setVisibility(View.GONE);
        }
    }
    /**
     * 添加数据
     * @param newDatas
     */
    public void addItems( List<MyGoodsListBean.DataBean.ListBean> newDatas){
        // Creates the list on first use, so this works after the context-only constructor. The new
        // items are appended in their given order.
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.addAll(newDatas);
        notifyDataSetChanged();
    }
    /**
     * Inserts the batch at the front with its order kept. It does not create the list, so data
     * must already be set by the constructor or addItems.
     */
    public void prependItems(List<MyGoodsListBean.DataBean.ListBean> newDatas) {
        this.data.addAll(0, newDatas);
        notifyDataSetChanged();
    }




    /**
     * 移除数据
     * @param position
     */
    public void removeItemAt(int position){
        // Uses the index overload of remove, so the bean at that position is dropped; an index out
        // of range throws IndexOutOfBoundsException.
        this.data.remove(position);
        notifyDataSetChanged();
    }
    /**
     * Returns "" for null or empty input. Otherwise it parses the "yyyy-MM-dd HH:mm:ss" pattern
     * and reformats the value as "MM-dd HH:mm", dropping the year and seconds. Input in another
     * pattern throws ParseException to the caller.
     */
    private String formatTime(String time) throws ParseException {
        if(TextUtils.isEmpty(time)){
            return "";
        }
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date=format1.parse(time);
        SimpleDateFormat format=new SimpleDateFormat("MM-dd HH:mm");
        return format.format(date);

    }

    /**
     * One callback for each row action. Each gets the row position and the bean, so the host can
     * act on the good and then update the list with removeItem or removeItemAt.
     */
    public interface OperationListener{
        void onOffShelf(int position, MyGoodsListBean.DataBean.ListBean result);
        void onOnShelf(int position, MyGoodsListBean.DataBean.ListBean result);
        void onEdit(int position, MyGoodsListBean.DataBean.ListBean result );
        void onDelete(int position,MyGoodsListBean.DataBean.ListBean result);
        void onChangePassword(int position,MyGoodsListBean.DataBean.ListBean result);
        void onRemark(int position,MyGoodsListBean.DataBean.ListBean result);
    }

    /**
     * 描    述：显示PopListMenu的方法
     */
    public  void showOperationMenu(final Context context, View v, List<String> data, final int postion, final MyGoodsListBean.DataBean.ListBean bean) {
        // Builds a new modal popup each time, listing the given labels under the anchor view.
        final ListPopupWindow listPopupWindow;

        listPopupWindow = new ListPopupWindow(context);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);

        // The ArrayAdapter puts each label's toString() into the listpop_item layout, so that
        // layout must be a TextView.
        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.listpop_item,data);

        listPopupWindow.setAdapter(adapter);
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                     ClickAspect.trackItemClick(this, adapterView, view, i, l);
                     // The item index is the label's place in the list, so this switch must follow
                     // the order used in the constructor.
                     switch (i){
                         case 0://上架
                             listener.onOnShelf(postion,bean);
                             break;
                         case 1://编辑
                             listener.onEdit(postion,bean);
                             break;
                         case 2://删除
                              // Delete asks for confirmation through CommonDialog, like delisting,
                              // and calls onDelete only after confirm.
                              final CommonDialog commonDialog=new CommonDialog(context);
                             commonDialog.show();
                             int shown = 0;
                             if (ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/app/Dialog")) {
                                 ClickAspect.trackDialogShow((Dialog) commonDialog);
                                 shown = 1;
                             }
                             if (shown == 0 && ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/widget/Toast")) {
                                 ClickAspect.trackToastShow((Toast) (Object) commonDialog);
                                 shown = 1;
                             }
                             if (shown == 0 && ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/app/TimePickerDialog")) {
                                 ClickAspect.trackTimePickerShow((TimePickerDialog) (Object) commonDialog);
                                 shown = 1;
                             }
                             if (shown == 0 && ClickAspect.isTargetClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/widget/PopupMenu")) {
                                 ClickAspect.trackPopupMenuShow((PopupMenu) (Object) commonDialog);
                             }
                             commonDialog.contentText.setText("确认删除吗?");
                             commonDialog.contentText.setTextSize(17);
                             commonDialog.setClickListener(new CommonDialogListenerHolder.ClickListener() {
                                 @Override
                                 public void onConfirm() {
                                     commonDialog.cancel();
                                     listener.onDelete(postion,bean);
                                 }

                                 @Override
                                 public void onCancel() {
                                     commonDialog.cancel();
                                 }
                             });
                             break;
                         case 3://修改密码
                             listener.onChangePassword(postion,bean);
                             break;
                     }
                    // The popup closes after any choice. For delete, the confirmation dialog stays
                    // open on its own.
                    listPopupWindow.dismiss();
                }


        });
        // ListPopupWindow needs an anchor view before show(), so the anchor and modal flag are set
        // first; modal lets the popup take focus and close on an outside touch.
        listPopupWindow.setAnchorView(v);
        listPopupWindow.setModal(true);
        listPopupWindow.show();
        // Same single-match tracking as for the dialogs, here for the popup's show().
        int shown = 0;
        if (ClickAspect.isTargetClass("android/support/v7/widget/ListPopupWindow", "show", "()V", "android/app/Dialog")) {
            ClickAspect.trackDialogShow((Dialog) (Object) listPopupWindow);
            shown = 1;
        }
        if (shown == 0 && ClickAspect.isTargetClass("android/support/v7/widget/ListPopupWindow", "show", "()V", "android/widget/Toast")) {
            ClickAspect.trackToastShow((Toast) (Object) listPopupWindow);
            shown = 1;
        }
        if (shown == 0 && ClickAspect.isTargetClass("android/support/v7/widget/ListPopupWindow", "show", "()V", "android/app/TimePickerDialog")) {
            ClickAspect.trackTimePickerShow((TimePickerDialog) (Object) listPopupWindow);
            shown = 1;
        }
        if (shown == 0 && ClickAspect.isTargetClass("android/support/v7/widget/ListPopupWindow", "show", "()V", "android/widget/PopupMenu")) {
            ClickAspect.trackPopupMenuShow((PopupMenu) (Object) listPopupWindow);
        }
    }


    /**
     * Converts dp to pixels with the display density and rounds by adding 0.5 before the int cast;
     * e.g. 10 dp at density 1.5 gives 15 + 0.5 = 15.5, which becomes 15.
     */
    public static int dp2px(Context context,float dp) {//dp转px
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

}
