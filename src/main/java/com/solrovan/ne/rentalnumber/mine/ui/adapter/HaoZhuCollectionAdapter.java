/*
 * Shows the user's collected listings (CollectionBean.DataBean.ListBean) in item_my_collection
 * rows. updateData either replaces the held list or appends to it, and getData creates an empty
 * list when none is held yet. bindItem fills each row's text, status colour, platform icon, badges
 * and tag labels. It also wires taps and long taps to the two listeners, using the holder's
 * current adapter position. Both listeners are read when the touch happens, so they must be set
 * before the rows can be touched.
 */
package com.solrovan.ne.rentalnumber.mine.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.bean.CollectionBean;
import com.solrovan.ne.rentalnumber.mine.ui.view.LineBreakLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickAspect;
import unnamed.SingleClick;

/**
 * 我的收藏
 */

public class HaoZhuCollectionAdapter extends RecyclerView.Adapter<HaoZhuCollectionAdapter.ViewHolder> {

    /**
     * Receives taps together with the whole data list. It is null until setOnItemClickListener is
     * called.
     */
    private OnItemClickListener itemClickListener;
    /**
     * Receives long taps. It is null until setOnLongItemClickListener is called.
     */
    private OnLongItemClickListener longClickListener;
    /**
     * Null until updateData or getData sets it, and getItemCount treats null as empty.
     */
    private List<CollectionBean.DataBean.ListBean> data;
    private Context context;
    private static final int DEFAULT_POSITION = 0;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }
    int selectedPosition = 0;

    public HaoZhuCollectionAdapter(Context context) {
        this.context = context;
    }

    /**
     * With isRefresh false the given list replaces the held one: [A,B] then ([C], false) gives
     * [C]. With true it is appended to the held list: [A,B] then ([C], true) gives [A,B,C].
     */
    public void updateData(List<CollectionBean.DataBean.ListBean> data, boolean isRefresh) {
        if (!isRefresh) {
            this.data = data;
        } else {
            // Appends into the held list itself, which may be the caller's list stored by an
            // earlier call with false.
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Creates and keeps an empty list when none is held, so callers get the adapter's own list and
     * a later append has a target.
     */
    public List<CollectionBean.DataBean.ListBean> getData() {
        if (data == null)
            data = new ArrayList<>();
        return data;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_collection, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    private int index = 0;

    private String placeholder = "";

    public void bindItem(final ViewHolder holder, int position) {
        // The row's data comes from holder.getAdapterPosition() rather than the position argument.
        CollectionBean.DataBean.ListBean collectionBean = data.get(holder.getAdapterPosition());
        holder.numberText.setText("编号: " + collectionBean.getSn());
        // "待租" or "待售" turns the status green; any other name, including null, turns it orange.
        if ("待租".equals(collectionBean.getStatus_name()) || "待售".equals(collectionBean.getStatus_name())) {
            holder.statusText.setTextColor(context.getResources().getColor(R.color.color_2ACCB5));
        } else {
            holder.statusText.setTextColor(context.getResources().getColor(R.color.orange_FF2426));
        }
        holder.statusText.setText(collectionBean.getStatus_name());
        if (TextUtils.isEmpty(collectionBean.getImg_url())) {
            holder.radioImage.setImageResource(R.mipmap.ic_launcher);
        } else {
            // Both the fallback, used for a null model, and the error image, used when the load
            // fails, are the launcher icon.
            RequestOptions options = new RequestOptions()
                    .fallback(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher);
            Glide.with(context).load(collectionBean.getImg_url()).apply(options).into(holder.radioImage);
        }

        // System 1 shows the Android icon and 2 shows the iOS icon, both as the TextView's
        // background. Any other value hides the view.
        if (1 == collectionBean.getSystem()) {
            holder.systemIcon.setVisibility(View.VISIBLE);
            holder.systemIcon.setBackgroundResource(R.mipmap.icon_android);
        } else if (collectionBean.getSystem() == 2) {
            holder.systemIcon.setVisibility(View.VISIBLE);
            holder.systemIcon.setBackgroundResource(R.mipmap.icon_ios);
        } else {
            holder.systemIcon.setVisibility(View.GONE);
        }

        // Only the string "1" shows the ban icon; null or any other value hides it.
        if ("1".equals(collectionBean.getNo_play())) {
            holder.banIcon.setVisibility(View.VISIBLE);
        } else {
            holder.banIcon.setVisibility(View.GONE);
        }

        holder.sourceText.setText(collectionBean.getStart_hour() + "小时起租");
        // "是" hides the second source text; any other value shows it with "免押金".
        if ("是".equals(collectionBean.getIs_deposit())) {
            holder.sourceText2.setVisibility(View.GONE);
        } else {
            holder.sourceText2.setVisibility(View.VISIBLE);
            holder.sourceText2.setText("免押金");
        }

        holder.timeText.setText(collectionBean.getTrade_num() + "次交易");
        holder.moneyHourText.setText("￥" + collectionBean.getRent() + "/小时");
        // The can-rent time is shown only for the "出租中" status and hidden otherwise, because row
        // views are reused.
        if ("出租中".equals(collectionBean.getStatus_name())) {
            holder.moneyHourText2.setVisibility(View.VISIBLE);
            holder.moneyHourText2.setText(collectionBean.getCan_sale_time() + "以后可租");
        } else {
            holder.moneyHourText2.setVisibility(View.GONE);
        }
        holder.collectionNumText.setText("被收藏：" + collectionBean.getBeCollectedNum() + " 次");
        // Flags equal to 1 show their badge and any other value hides it, as in the next two
        // checks.
        if (1 == collectionBean.getTop()) {
            holder.signIcon.setVisibility(View.VISIBLE);
        } else {
            holder.signIcon.setVisibility(View.GONE);
        }
        if (1 == collectionBean.getIs_shang()) {
            holder.merchantText.setVisibility(View.VISIBLE);
        } else {
            holder.merchantText.setVisibility(View.GONE);
        }
        if (1 == collectionBean.getIs_error_compensation()) {
            holder.errorCompensationText.setVisibility(View.VISIBLE);
        } else {
            holder.errorCompensationText.setVisibility(View.GONE);
        }

        // Null or empty tags give an empty list, and blank or null entries are dropped. For
        // example, ["a","","b"] gives [a,b].
        List<String> labelList = new ArrayList<>();
        if (null != collectionBean.getTags() && collectionBean.getTags().length > 0) {
            for (int i = 0; i < collectionBean.getTags().length; i++) {
                if (!TextUtils.isEmpty(collectionBean.getTags()[i])) {
                    labelList.add(collectionBean.getTags()[i]);
                }
            }
        }
        holder.heroLayout.setLabels(labelList, true);

        holder.titleText.setText(collectionBean.getTitle());
        // Listeners are recreated on each bind and read the holder's adapter position at tap time,
        // so they follow moves within the list.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.onViewClick(this, v);
                itemClickListener.onItemClick(holder.getAdapterPosition(), data);
            }
        });
        holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longClickListener.onLongItemClick(holder.getAdapterPosition());
                // Returning true consumes the long press, so a normal click is not also delivered
                // afterwards.
                return true;
            }
        });
    }

    public void onPositionChanged(int position) {

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, List<CollectionBean.DataBean.ListBean> dataList);
    }

    /**
     * Stores the position and redraws every row.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setOnLongItemClickListener(OnLongItemClickListener listener) {
        this.longClickListener = listener;
    }

    public interface OnLongItemClickListener {
        void onLongItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView radioImage;
        TextView titleText;
        TextView sourceText;
        TextView sourceText2;
        RelativeLayout rootView;
        ImageView checkBox;
        TextView numberText;
        TextView statusText;
        TextView systemIcon;
        ImageView banIcon;
        TextView timeText;
        TextView moneyHourText;
        TextView moneyHourText2;
        LineBreakLayout heroLayout;
        ImageView signIcon;
        TextView merchantText;
        TextView errorCompensationText;
        TextView collectionNumText;

        public ViewHolder(View view) {
            super(view);
            radioImage = (ImageView) view.findViewById(R.id.radio_img);
            titleText = (TextView) view.findViewById(R.id.tv_title);
            sourceText = (TextView) view.findViewById(R.id.tv_source);
            sourceText2 = (TextView) view.findViewById(R.id.tv_source2);
            rootView = (RelativeLayout) view.findViewById(R.id.root_view);
            checkBox = (ImageView) view.findViewById(R.id.check_box);
            numberText = (TextView) view.findViewById(R.id.tv_number);
            statusText = (TextView) view.findViewById(R.id.tv_status);
            systemIcon = (TextView) view.findViewById(R.id.iv_system);
            banIcon = (ImageView) view.findViewById(R.id.tv_ban);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            moneyHourText = (TextView) view.findViewById(R.id.tv_money_hour);
            moneyHourText2 = (TextView) view.findViewById(R.id.tv_money_hour2);
            heroLayout = (LineBreakLayout) view.findViewById(R.id.ll_hero);
            signIcon = (ImageView) view.findViewById(R.id.iv_sign);
            merchantText = (TextView) view.findViewById(R.id.ismerchant);
            errorCompensationText = (TextView) view.findViewById(R.id.tv_is_error_compensation);
            collectionNumText = (TextView) view.findViewById(R.id.tv_collection_num);
            // The collection count is made visible when the holder is created, whatever the
            // layout's default visibility is.
            collectionNumText.setVisibility(View.VISIBLE);

        }
    }
}
