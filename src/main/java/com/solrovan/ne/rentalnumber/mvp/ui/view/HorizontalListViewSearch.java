/*
 * GameAdapter feeds search-result games to a list as tiles of an icon and a name, colouring each
 * match of the searched text in the name. setData copies the list, stores the keyword and notifies
 * observers so the list rebuilds. getView binds one game per call, reusing the passed view when
 * there is one.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.SearchDetailDean;

import java.util.ArrayList;
import java.util.List;

/**
 * The game row of the search results page, shown in a HorizontalListView.
 */
public class HorizontalListViewSearch {

    /**
     * The private constructor keeps the outer class from being instantiated; it only holds the
     * nested adapter.
     */
    private HorizontalListViewSearch() {
    }

    /**
     * One tile per game found by a search: its icon and its name, with the searched word in the
     * name coloured.
     */
    public static class GameAdapter extends BaseAdapter {

        private static final int KEYWORD_COLOR = 0xFF30D2BE;

        private final Context context;
        /**
         * The adapter's own list, filled by addAll, so later changes to the caller's list show
         * only after another setData.
         */
        private final List<SearchDetailDean.DataBean.GameListBean> games = new ArrayList<>();
        private String keyword;

        public GameAdapter(Context context) {
            this.context = context;
        }

        /**
         * Replaces the games shown; keyword is the searched text to colour in each name.
         */
        public void setData(List<SearchDetailDean.DataBean.GameListBean> games, String keyword) {
            this.games.clear();
            // A null list leaves the adapter empty.
            if (games != null) {
                this.games.addAll(games);
            }
            this.keyword = keyword;
            notifyDataSetChanged();
        }

        public SearchDetailDean.DataBean.GameListBean getGame(int position) {
            return games.get(position);
        }

        @Override
        public int getCount() {
            return games.size();
        }

        @Override
        public Object getItem(int position) {
            return games.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they change whenever the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new tile is inflated only when there is no view to reuse; every field is set on
            // each call because a reused view still holds the previous game's image and text.
            View view = convertView != null ? convertView : View.inflate(context, R.layout.searchgrid, null);
            ImageViewRoundOval imageView = view.findViewById(R.id.im_msg);
            TextView titleView = view.findViewById(R.id.tv_title);
            SearchDetailDean.DataBean.GameListBean game = games.get(position);
            imageView.setType(ImageViewRoundOval.TYPE_ROUND);
            imageView.setRoundRadius(12);
            Glide.with(context).load(game.getImg_url()).into(imageView);
            titleView.setText(markKeyword(game.getName()));
            return view;
        }

        private CharSequence markKeyword(String name) {
            // With no name or no keyword, the name is returned as given.
            if (name == null || TextUtils.isEmpty(keyword)) {
                return name;
            }
            SpannableString text = new SpannableString(name);
            // Each non-overlapping match is coloured, searching again from the end of the last
            // one; for name "aaa" and keyword "aa" only 0..2 is coloured. String.indexOf makes the
            // match case-sensitive.
            int start = name.indexOf(keyword);
            while (start >= 0) {
                text.setSpan(new ForegroundColorSpan(KEYWORD_COLOR), start, start + keyword.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = name.indexOf(keyword, start + keyword.length());
            }
            return text;
        }
    }
}
