/*
 * Lists the devices tied to the account and lets the user delete or select them, while guarding
 * the device the app is running on. When that device's id is given to the constructor, its row
 * shows a "current" marker. Its delete button and row tap only show a toast, and in select mode it
 * never gets a checkbox, so it cannot be picked for removal. Other rows send delete taps to the
 * slider listener and row taps to the item listener, which receives the live list. setData either
 * replaces or appends the list, and setCheckMode redraws all rows.
 */
package com.solrovan.ne.rentalnumber.mine.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.bean.DeciveManagerBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickAspect;
import unnamed.LogUtils;
import unnamed.SingleClick;
import unnamed.ToastUtil;

public class DeciveManagerAdapter extends RecyclerView.Adapter {

    private Context context;
    private static final int TYPE_ITEM = 0;
    private List<DeciveManagerBean.DataBean> dataList;

    private DeciveItemClickListener itemClickListener;
    private DeciveSliderClickListener sliderClickListener;

    private DeciveLongItemClickListener longItemClickListener;

    //0代表正常模式，1 代表选择模式
    int checkMode = 0;

    /**
     * Stays null when the one-argument constructor is used, and then no row is treated as the
     * current device.
     */
    private String currentDeviceId; //与手机绑定的唯一id（不能删除本机当前的设备）

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((ViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    public static interface DeciveItemClickListener {
        public void onItemClick(int position, List<DeciveManagerBean.DataBean> dataList);
    }

    public static interface DeciveLongItemClickListener {
        public void onLongItemClick(int position);
    }

    public static interface DeciveSliderClickListener {
        public void onSliderClick(int position);
    }

    public DeciveManagerAdapter(Context context) {
        this.context = context;
    }

    public DeciveManagerAdapter(Context context, String currentDeviceId) {
        this.context = context;
        this.currentDeviceId = currentDeviceId;
    }

    /**
     * A false isLoadMore keeps the caller's list. A true isLoadMore appends to the list kept
     * earlier, which must already be set and must accept addAll.
     */
    public void setData(List<DeciveManagerBean.DataBean> datas, boolean isLoadMore) {
        if (!isLoadMore) {
            this.dataList = datas;

        } else {
            this.dataList.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Creates an empty list the first time so callers never get null. The returned list is the one
     * on screen.
     */
    public List<DeciveManagerBean.DataBean> getDataList() {
        if (this.dataList == null) {
            this.dataList = new ArrayList<DeciveManagerBean.DataBean>();
        }
        return this.dataList;
    }


    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_device, viewGroup, false);
        return new ViewHolder(view);

    }

    @Override
    public int getItemCount() {
        // Before any setData call the adapter reports zero rows.
        return dataList != null ? dataList.size() : 0;
    }

    public void bindViewHolder(final ViewHolder holder, final int position) {
        // The row is found by the holder's current adapter position, not by the position argument.
        final DeciveManagerBean.DataBean myLive = dataList.get(holder.getAdapterPosition());
        holder.deviceText.setText(myLive.getModel());
        // The model and MAC address are logged under the "DeviceLog" tag each time a row binds.
        LogUtils.log("DeviceLog", "myLive.getModel()=" + myLive.getModel());
        LogUtils.log("DeviceLog", "myLive.getMac()=" + myLive.getMac());
        // The current device is found by matching its unique id. The null check lets adapters
        // built without an id skip the match.
        if (currentDeviceId != null && currentDeviceId.equals(myLive.getUniq_id())) {
            holder.currentText.setVisibility(View.VISIBLE);
        } else {
            holder.currentText.setVisibility(View.GONE);
        }

        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                // The slider listener gets the position from when the row was bound, while the row
                // click below reads the adapter position when the tap happens.
                if (currentDeviceId != null && currentDeviceId.equals(myLive.getUniq_id())) {
                    ToastUtil.showToast("不能删除本机当前的设备！");
                } else {
                    sliderClickListener.onSliderClick(position);
                }
            }
        });

        // checkMode 0 hides every checkbox. In any other mode the current device still gets none,
        // so only other devices can be selected.
        if (checkMode == 0) {
            holder.checkBox.setVisibility(View.GONE);
        } else {
            if (currentDeviceId != null && currentDeviceId.equals(myLive.getUniq_id())) {
                holder.checkBox.setVisibility(View.GONE);
            } else {
                holder.checkBox.setVisibility(View.VISIBLE);
                if (myLive.isSelect()) {
                    // The checked icon here is ic_checked, while the collection list uses
                    // ic_check.
                    holder.checkBox.setImageResource(R.mipmap.ic_checked);
                } else {
                    holder.checkBox.setImageResource(R.mipmap.ic_uncheck);
                }
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                // A tap on the current device shows the same toast and never reaches the item
                // listener, so it cannot be toggled into a selection.
                if (currentDeviceId != null && currentDeviceId.equals(myLive.getUniq_id())) {
                    ToastUtil.showToast("不能删除本机当前的设备！");
                } else {
                    itemClickListener.onItemClick(holder.getAdapterPosition(), dataList);
                }
            }
        });

    }


    public void setOnItemClickListener(DeciveItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * All rows are rebound so the checkbox visibility changes at once.
     */
    public void setCheckMode(int checkMode) {
        this.checkMode = checkMode;
        notifyDataSetChanged();

    }

    public void setOnSliderClickListener(DeciveSliderClickListener listener) {
        this.sliderClickListener = listener;
    }

    public void setOnLongItemClickListener(DeciveLongItemClickListener listener) {
        this.longItemClickListener = listener;
    }

    public void onPositionChanged(int position) {
    }

    /**
     * Holds the checkbox and the three text views, found once when the row is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView checkBox;
        TextView deviceText, currentText, deleteText;


        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.check_box);
            deviceText = itemView.findViewById(R.id.tv_item_device);
            currentText = itemView.findViewById(R.id.tv_is_current);
            deleteText = itemView.findViewById(R.id.tv_delete);
        }
    }


}
