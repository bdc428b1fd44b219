/*
 * Shows the entries of one MaxHaoDataBean.DataBean in max_hao_item rows. setData replaces the
 * whole bean and refreshes the list, and getItemCount stays 0 until both the bean and its list are
 * non-null. bindItem fills each row, paints the money and content text with a vertical gradient,
 * and sends taps on the open button to the OnNextClickListener. That listener is read when the tap
 * happens, so it must be set before the user taps.
 */
package com.solrovan.ne.rentalnumber.mine.ui.adapter;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.bean.MaxHaoDataBean;
import com.solrovan.ne.rentalnumber.mvp.ui.view.RotateTextView;

import unnamed.ClickAspect;
import unnamed.SingleClick;

public class GridViewMaxHaoAdapter extends RecyclerView.Adapter<GridViewMaxHaoAdapter.ViewHolder> {

    /**
     * Used only to resolve the gradient colours in applyGradient.
     */
    private Context context;
    /**
     * Null until setData is called, which getItemCount guards against.
     */
    private MaxHaoDataBean.DataBean data;
    private OnNextClickListener listener;

    public GridViewMaxHaoAdapter(Context context){
        this.context = context;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.max_hao_item, parent, false);
        return new ViewHolder(itemView);
    }

    public void bindItem(ViewHolder holder, int position){
        // A non-empty tab string shows the rotated label; a null or empty one hides it, because
        // row views are reused.
        if(!TextUtils.isEmpty(data.getList().get(position).getTab())){
            holder.selectView.setText(data.getList().get(position).getTab());
            holder.selectView.setDegrees(-45);
            holder.selectView.setOffset(1f, -16f);
            holder.selectView.setVisibility(View.VISIBLE);
        }else{
            holder.selectView.setVisibility(View.GONE);
        }

        // Type 1 gets the "首充" prefix and every other type gets "¥". For example, price 30 with
        // type 1 shows "首充30/月".
        if(1 == data.getList().get(position).getType()){
            holder.priceText.setText("首充"+data.getList().get(position).getPrice() + "/月");
        } else {
            holder.priceText.setText("¥"+data.getList().get(position).getPrice() + "/月");
        }

        holder.timeText.setText(data.getList().get(position).getMonth() + "个月");
        holder.moneyText.setText(data.getList().get(position).getMoney());
        // The shader is rebuilt on every bind, from the text size the view has at that moment.
        applyGradient(holder.moneyText);
        applyGradient(holder.contentText);

        holder.contentText.setText(data.getList().get(position).getText());

        // A new listener replaces the old one on each bind. The position is the one from bind
        // time, but the item is looked up in the current data when the tap happens.
        holder.openButton.setOnClickListener(new View.OnClickListener(){
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.onViewClick(this, v);
                listener.onNextClick(data.getList().get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null-safe on both the bean and its list, so an adapter that has not been given data
        // shows no rows.
        return null != data && data.getList() != null ? data.getList().size():0;
    }

    public void setData(MaxHaoDataBean.DataBean data) {
        this.data = data;
        // Redraws every row, because the whole bean is swapped.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView timeText;
        public TextView moneyText;
        public TextView priceText;
        public TextView contentText;
        public TextView openButton;
        RotateTextView selectView;

        public ViewHolder(View view){
            super(view);
            selectView = (RotateTextView) view.findViewById(R.id.tv_select);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            moneyText = (TextView) view.findViewById(R.id.tv_money);
            priceText = (TextView) view.findViewById(R.id.tv_price);
            contentText = (TextView) view.findViewById(R.id.tv_text);
            openButton = (TextView) view.findViewById(R.id.tv_open);
        }
    }

    private void applyGradient(TextView view) {
        // The gradient goes from white to color_E4C9FA to color_896CF7, with stops at 0.1, 0.7 and
        // 1.0 of the text height.
        int[] colors = new int[]{context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.color_E4C9FA), context.getResources().getColor(R.color.color_896CF7)};//分别为开始颜色，中间夜色，结束颜色
        float[] positions = new float[]{0.1f, 0.7f, 1.0f};

        // The gradient runs from y=0 to the text size. With a 40px text size it is white until
        // 4px, reaches color_E4C9FA at 28px and color_896CF7 at 40px. CLAMP holds the end colour
        // beyond that.
        LinearGradient shader = new LinearGradient(0, 0, 0, view.getPaint().getTextSize(), colors, positions, Shader.TileMode.CLAMP);
        view.getPaint().setShader(shader);
        view.getPaint().setFakeBoldText(true);
        // Invalidates the view so it redraws with the new shader and fake-bold paint.
        view.invalidate();
    }

    public void setOnNextClickListener(OnNextClickListener listener) {
        this.listener = listener;
    }

    public interface OnNextClickListener {
        void onNextClick(MaxHaoDataBean.DataBean.ListBean item);
    }
}
