/*
 * Lists the user's collected rentable accounts. Each row shows a cover image, a status color, a
 * system icon, a deposit badge, tags, price and other flags. Callers fill the list with setData,
 * either replacing it or appending pages, and setCheckMode switches every row between normal
 * display and showing a selection checkbox. Taps on the row, and on the checkbox in select mode,
 * go to one item listener, which receives the live list. Long presses go to a separate listener.
 * Both listeners must be set before the user can tap, because the click handlers call them without
 * a null check.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.bean.ZukeCollectionBean;
import com.solrovan.ne.rentalnumber.mine.ui.view.LineBreakLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickAspect;
import unnamed.SingleClick;
import unnamed.ToastUtil;

/**
 * Every row uses the same layout and ViewHolder, so no view type lookup is needed.
 */
public class CollectionAdapter extends RecyclerView.Adapter {

    private Context context;
    private static final int TYPE_ITEM = 0;
   private List<ZukeCollectionBean.DataBean.ListBean> dataList;

    private CollectionItemClickListener itemClickListener;
    private CollectionLongItemClickListener longItemClickListener;

    //0代表正常模式，1 代表选择模式
    int checkMode = 0;

    private int position = 0;

    private String keyword = "";

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder always returns this class's ViewHolder.
        bindViewHolder((ViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    /**
     * The listener gets the live list, so the handler can flip an item's isSelect flag and then
     * refresh the adapter.
     */
    public static interface CollectionItemClickListener {
        public void onItemClick(int position, List<ZukeCollectionBean.DataBean.ListBean> dataList);

    }

    public static interface CollectionLongItemClickListener{
        public void onLongItemClick(int position);
    }

    public CollectionAdapter(Context context) {
        this.context = context;
    }

    /**
     * A false isLoadMore keeps the caller's list as the data. A true isLoadMore appends to the
     * list kept earlier, so that list must already be set and must accept addAll. Both paths
     * redraw every row.
     */
    public void setData(List<ZukeCollectionBean.DataBean.ListBean> datas, boolean isLoadMore) {
        if (!isLoadMore) {
            this.dataList = datas;

        } else {
            this.dataList.addAll(datas);
        }
        notifyDataSetChanged();
    }



    /**
     * Creates an empty list the first time so callers never get null. The returned list is the one
     * on screen, so edits to it need a notify call.
     */
    public List<ZukeCollectionBean.DataBean.ListBean> getDataList()
    {
        if (this.dataList == null)
        {
            this.dataList = new ArrayList<ZukeCollectionBean.DataBean.ListBean>();
        }
        return this.dataList;
    }

    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
        // The last argument is false so the RecyclerView, not the inflater, attaches the row to
        // the parent.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_collection, viewGroup, false);
        return new ViewHolder(view);

    }

    @Override
    public int getItemCount() {
        // Before any setData call the list is null and the adapter reports zero rows.
        return dataList != null ? dataList.size() : 0;
    }


    public void bindViewHolder(final ViewHolder holder, int position) {
        // The row is found by the holder's current adapter position, not by the position argument.
        final ZukeCollectionBean.DataBean.ListBean myLive = dataList.get(holder.getAdapterPosition());

        /**商品编号名称*/
        holder.numberText.setText("编号: "+myLive.getSn());
        // Only the "待租" status gets the green-teal color. Every other status, including null, is
        // shown in orange.
        if ("待租".equals(myLive.getStatus())) {
            holder.statusText.setTextColor(context.getResources().getColor(R.color.color_2ACCB5));
        } else {
            holder.statusText.setTextColor(context.getResources().getColor(R.color.orange_FF2426));
        }
        holder.statusText.setText(myLive.getStatus());
        // With no URL the launcher icon is set directly. Otherwise Glide falls back to the same
        // icon on error, and rounds the corners by 12dp converted to pixels.
        if (TextUtils.isEmpty(myLive.getImg_url())) {
            holder.imgCover.setImageResource(R.mipmap.ic_launcher);
        } else {
            Glide.with(context)
                    .load(myLive.getImg_url())
                    .apply(new RequestOptions()
                            .fallback(R.mipmap.ic_launcher)
                            .error(R.mipmap.ic_launcher))
                    .apply(new RequestOptions().transform(new RoundedCorners(ToastUtil.dp2px(12f))))
                    .into(holder.imgCover);
        }

        // Only the two exact system values show an icon. Any other value hides the view.
        if ("安卓".equals(myLive.getSystem())) {
            holder.systemIcon.setVisibility(View.VISIBLE);
            holder.systemIcon.setBackgroundResource(R.mipmap.icon_android);
        } else if ("苹果".equals(myLive.getSystem())) {
            holder.systemIcon.setVisibility(View.VISIBLE);
            holder.systemIcon.setBackgroundResource(R.mipmap.icon_ios);
        } else {
            holder.systemIcon.setVisibility(View.GONE);
        }

        if ("禁赛中".equals(myLive.getNo_play())) {
            holder.banIcon.setVisibility(View.VISIBLE);
        } else {
            holder.banIcon.setVisibility(View.GONE);
        }


        holder.sourceText.setText(myLive.getStart_hour() + "小时起租");
        // Only "是" hides the badge. Any other value, including null, shows the deposit-free text.
        if ("是".equals(myLive.getIs_deposit())) {
            holder.source2Text.setVisibility(View.GONE);
        } else {
            holder.source2Text.setVisibility(View.VISIBLE);
            holder.source2Text.setText("免押金");
        }

        holder.timeText.setText(myLive.getTrade_num() + "次交易");
        holder.moneyHourText.setText("￥" + myLive.getRent() + "/小时");
        // The "available after" time is shown only while the status is "出租中".
        if ("出租中".equals(myLive.getStatus())) {
            holder.moneyHourText2.setVisibility(View.VISIBLE);
            holder.moneyHourText2.setText(myLive.getCan_sale_time() + "以后可租");
        } else {
            holder.moneyHourText2.setVisibility(View.GONE);
        }

        // Only a top value of 1 shows the pinned mark.
        if (1 == myLive.getTop()) {
            holder.signIcon.setVisibility(View.VISIBLE);
        } else {
            holder.signIcon.setVisibility(View.GONE);
        }

        /**是否商户*/
        if (myLive.getIs_shang() == 0) {
            // A merchant flag of 0 hides the label, and any non-zero value shows it.
            holder.merchantText.setVisibility(View.GONE);
        } else {
            holder.merchantText.setVisibility(View.VISIBLE);
        }

        /**是否是报错赔付*/
        if (1 == myLive.getIs_error_compensation()) {
            holder.errorCompensationText.setVisibility(View.VISIBLE);
        } else {
            holder.errorCompensationText.setVisibility(View.GONE);
        }


        // Null and empty tag strings are dropped. A null or empty tag list gives an empty label
        // row.
        List<String> tags=new ArrayList<>();
        if (myLive.getTags()!=null && myLive.getTags().size()>0) {
            for (int i=0;i<myLive.getTags().size();i++) {
                if (!TextUtils.isEmpty(myLive.getTags().get(i))) {
                    tags.add(myLive.getTags().get(i));
                }
            }
        }
        holder.heroLayout.setLabels(tags,true);
        holder.titleText.setText(myLive.getTitle());

        // Only checkMode 0 hides the checkbox. Any other value shows it with the item's checked or
        // unchecked icon.
        if (checkMode == 0) {
            holder.checkBox.setVisibility(View.GONE);
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);
            if (myLive.isSelect()) {
                holder.checkBox.setImageResource(R.mipmap.ic_check);
            } else {
                holder.checkBox.setImageResource(R.mipmap.ic_uncheck);
            }
            // The adapter position is read when the click happens, so the index stays right even
            // if rows moved after this bind.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    ClickAspect.trackClick(this, v);
                    itemClickListener.onItemClick(holder.getAdapterPosition(),dataList);
                }
            });
        }
        // The row and the checkbox share one callback, so in select mode both toggle through the
        // same handler.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                itemClickListener.onItemClick(holder.getAdapterPosition(),dataList);
            }
        });
        holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the normal click does not also fire
                // after it.
                longItemClickListener.onLongItemClick(holder.getAdapterPosition());
                return true;
            }
        });
        }

    public void setOnItemClickListener(CollectionItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Every row is rebound so the checkbox visibility changes on all rows at once.
     */
    public void setCheckMode(int checkMode) {
        this.checkMode = checkMode;
        notifyDataSetChanged();

    }

    public void setOnLongItemClickListener(CollectionLongItemClickListener listener){
        this.longItemClickListener = listener;
    }

    public void onPositionChanged(int position) {
    }

    /**
     * Looks up each view once when the row is created, so rebinding does no findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCover,checkBox,banIcon, signIcon;
        TextView titleText,sourceText,source2Text,timeText,moneyHourText,moneyHourText2,statusText
                ,errorCompensationText,numberText,systemIcon,merchantText;
        LineBreakLayout heroLayout;
        RelativeLayout rootView;
        public ViewHolder(View itemView) {
            super(itemView);
            imgCover = itemView.findViewById(R.id.radio_img);
            titleText = itemView.findViewById(R.id.tv_title);
            sourceText = itemView.findViewById(R.id.tv_source);
            source2Text = itemView.findViewById(R.id.tv_source2);
            rootView = itemView.findViewById(R.id.root_view);
            checkBox = itemView.findViewById(R.id.check_box);

            numberText = itemView.findViewById(R.id.tv_number);
            statusText = itemView.findViewById(R.id.tv_status);
            systemIcon = itemView.findViewById(R.id.iv_system);
            banIcon = itemView.findViewById(R.id.tv_ban);

            timeText = itemView.findViewById(R.id.tv_time);
            moneyHourText = itemView.findViewById(R.id.tv_money_hour);
            moneyHourText2 = itemView.findViewById(R.id.tv_money_hour2);
            heroLayout = itemView.findViewById(R.id.ll_hero);
            signIcon = itemView.findViewById(R.id.iv_sign);

            errorCompensationText = itemView.findViewById(R.id.tv_is_error_compensation);
            merchantText = itemView.findViewById(R.id.ismerchant);
        }
    }

    /**
     * Joins tags with "/", so [a, b, c] gives "a/b/c" and an empty list gives "". The separator is
     * skipped only after the last position, so [a, b, a] gives "a/b/a".
     */
    public String joinTags(List<String> mTags) {
        String result = "";
        for (int i = 0; i < mTags.size(); i++) {
            String s = mTags.get(i);
            if (i == mTags.size() - 1) {
                result = result + s;
            } else {
                result = result + s + "/";
            }
        }
        return result;
    }
}
