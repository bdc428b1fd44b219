/*
 * Renders refund records as order cards in a RecyclerView and forwards a details tap to an
 * OnOrderActionListener. createItemView inflates item_fragment_new_account, and the ViewHolder
 * caches its views, hides tv_status and remembers createTime's original colors. bindItem loads the
 * goods image with Glide and fills the order fields. It then uses the record status to overwrite
 * the createTime line with a state label and color, and finally wires the drawback view to call
 * the listener. appendItems, prependItems and removeItem mutate the shared records list and rebind
 * all rows.
 */
package com.solrovan.ne.rentalnumber.mine.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.bean.RefundRecordBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import unnamed.ClickAspect;
import unnamed.SingleClick;

public class MyRefundRecordAdapter extends RecyclerView.Adapter<MyRefundRecordAdapter.ViewHolder> {

    Context context;
    public List<RefundRecordBean.DataBean.ListBean> records = null;

    /**
     * Receives the details tap. Only the three-argument constructor assigns it.
     */
    private OnOrderActionListener listener;

    public MyRefundRecordAdapter(Context _context) {
        this.context = _context;
    }

    public MyRefundRecordAdapter(Context _context,List<RefundRecordBean.DataBean.ListBean> data)
    {
        this.context = _context;
        this.records = data;
    }


    public MyRefundRecordAdapter(Context _context, List<RefundRecordBean.DataBean.ListBean> data,OnOrderActionListener listener)
    {
        this.context = _context;
        this.records = data;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    public  static  class  ViewHolder extends  RecyclerView.ViewHolder
    {
        public TextView orderNo;
        public TextView createTime;
        public TextView goodsName;
        public TextView orderMoney;
        public TextView hours;
        public TextView deposit;
        public TextView period;
        public TextView status;
        public TextView drawback;

        public TextView renewal;

        public TextView loginName;
        public TextView loginPwd;

        public ImageView goodsImage;
        public LinearLayout loginLayout;
        public LinearLayout loginPwdLayout;
        public TextView nameCopy;
        public TextView pwdCopy;
        /**
         * Captured right after createTime is found, before any bind changes it, so bindItem can
         * restore the layout's default colors on a recycled row.
         */
        public ColorStateList createTimeColors;

        public ViewHolder(View itemView) {
            super(itemView);
            orderNo     = itemView.findViewById(R.id.tv_order);
            createTime  = itemView.findViewById(R.id.tv_create_time);
            createTimeColors = createTime.getTextColors();
            goodsName   = itemView.findViewById(R.id.tv_goods_name);
            orderMoney  = itemView.findViewById(R.id.tv_order_money);
            hours       = itemView.findViewById(R.id.tv_hours);
            deposit     = itemView.findViewById(R.id.tv_deposit);
            period      = itemView.findViewById(R.id.tv_period);
            status      = itemView.findViewById(R.id.tv_haozhu_status);
            goodsImage  = itemView.findViewById(R.id.iv_goods_img);


            drawback    = itemView.findViewById(R.id.tv_drawback);
            renewal     = itemView.findViewById(R.id.tv_renewal);
            loginName   = itemView.findViewById(R.id.tv_login_name);
            loginPwd    = itemView.findViewById(R.id.tv_login_pwd);
            loginLayout = itemView.findViewById(R.id.ll_login);
            loginPwdLayout = itemView.findViewById(R.id.ll_login_pwd);
            nameCopy    = itemView.findViewById(R.id.tv_name_copy);
            pwdCopy     = itemView.findViewById(R.id.tv_pwd_copy);


            // Hidden once per inflated view. bindItem never touches tv_status, so it stays hidden
            // across recycling.
            itemView.findViewById(R.id.tv_status).setVisibility(View.GONE);

        }
    }

    public  ViewHolder createItemView(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_new_account, parent, false);
        return  new MyRefundRecordAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder( final ViewHolder holder,  final int position) {
        bindItem(holder, position);
    }

    public void bindItem(final ViewHolder holder, final int position) {

        // TextUtils.isEmpty treats null and "" alike, so records without an image URL show the
        // launcher icon. Loading on every bind also replaces whatever image a recycled holder
        // still shows.
        if(TextUtils.isEmpty(records.get(position).getImg_url())) {
            Glide.with(context).load(R.mipmap.ic_launcher).into(holder.goodsImage);
        }
        else{
            Glide.with(context).load(records.get(position).getImg_url()).into(holder.goodsImage);
        }

        holder.orderNo.setText( "订单编号: " + records.get(position).getSn( ) );
        holder.createTime.setText( records.get(position).getCreate_time() );
        // Restores the default color before the status switch. Without this, a row recycled from a
        // colored status would keep that color when its own status matches no case.
        holder.createTime.setTextColor(holder.createTimeColors);
        holder.goodsName.setText (records.get(position).getTitle());
        holder.orderMoney.setText( "订单金额: " + records.get(position).getOrder_money() + " 元" );
        holder.hours.setText    ( "订单时长: " + records.get(position).getHours() + " 小时" );
        holder.deposit.setText  ( "订单押金: " + records.get(position).getDeposit() + " 元" );
        holder.period.setText   ( "租号时间: " + records.get(position).getRent_time() );



        // Each case overwrites createTime with a state label. The creation time set above
        // therefore stays visible only for a status outside -2 to 1, together with the default
        // color restored just before.
        switch (records.get(position).getStatus())
        {
            case -2 : //租客取消
                    holder.status.setText("租客取消");
                    holder.status.setTextColor(context.getResources().getColor(R.color.gray_5C9FFE));

                    holder.createTime.setText("租客取消");
                    holder.createTime.setTextColor(context.getResources().getColor(R.color.color_666666));
                break;
            case -1 : //已驳回
                    holder.status.setText("已驳回");
                    holder.status.setTextColor(context.getResources().getColor( R.color.colorFF));

                    holder.createTime.setText("未通过");
                    holder.createTime.setTextColor(context.getResources().getColor( R.color.color_FC5555));
                break;
            case 0 : //待审核
                    holder.status.setText("待审核");
                    holder.status.setTextColor(context.getResources().getColor(R.color.gray_5C9FFE));

                    holder.createTime.setText("待审核");
                    holder.createTime.setTextColor(context.getResources().getColor( R.color.color_66A7FF));
                break;
            case 1 : //已通过
                    holder.status.setText("已通过");
                    holder.status.setTextColor(context.getResources().getColor(R.color.color13DA97));

                    holder.createTime.setText("已退款");
                    holder.createTime.setTextColor(context.getResources().getColor(R.color.color_666666));
                break;
        }

        // status was filled and colored by the switch but is hidden on every bind, so only the
        // createTime line shows the state.
        holder.status.setVisibility(View.GONE);

        holder.drawback.setVisibility(View.VISIBLE);
        holder.drawback.setText("查看详情");
        // A new click listener is attached on each bind, capturing this bind's position. Every
        // list change calls notifyDataSetChanged, so rows rebind and the captured position again
        // matches its item.
        holder.drawback.setOnClickListener( new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                // Passes action code 3 with the position, the record and its status, and leaves
                // all handling to the listener.
                listener.onOrderAction(3,position,
                        records.get(position), records.get(position).getStatus());
            }
        });
    }


    /**
     * Replaces the system clipboard's primary clip with a plain-text clip that has a null label.
     */
    private void  copyToClipboard(String text)
    {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, text);
        cmb.setPrimaryClip(clipData);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public void appendItems(List<RefundRecordBean.DataBean.ListBean> i)
    {
        records.addAll( i );
        this.notifyDataSetChanged();
    }

    public  void prependItems(List<RefundRecordBean.DataBean.ListBean> i)
    {
        records.addAll( 0, i );
        this.notifyDataSetChanged();
    }

    public  void removeItem(int position)
    {
        // List.remove(int) shifts later items down by one, so a full rebind is what refreshes the
        // positions captured by the click listeners.
        records.remove(position);
        this.notifyDataSetChanged();
    }

    /**
     * Reparses a "yyyy-MM-dd HH:mm:ss" string and re-emits it as "MM-dd HH:mm", dropping the year
     * and seconds. Null or empty input returns "", and other non-matching text throws
     * ParseException to the caller.
     */
    private String formatTime(String timeStamp) throws ParseException {

        if(TextUtils.isEmpty(timeStamp))
            return "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(timeStamp);
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM-dd HH:mm");
        return simpleDateFormat2.format(date);
    }

    /**
     * Callback the hosting screen implements. The only call in this adapter passes action 3, from
     * the drawback view.
     */
    public interface OnOrderActionListener {
        void onOrderAction(int action, int position, RefundRecordBean.DataBean.ListBean orderView,int orderStatus);
    }

}
