/*
 * ListView adapter for a list of SortModel entries that shows each row's image and name, with a
 * letter header above the first row of each letter group. Grouping uses the first character,
 * upper-cased, of each entry's sort letters. getView asks getSectionForPosition for that character
 * and shows the header only when getPositionForSection finds that this row is the first one with
 * it, so a letter gets a single header, above its first row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mvp.ui.view.ImageViewRoundOval;
import com.solrovan.ne.rentalnumber.zuhaomodule.bean.SortModel;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
    private List<SortModel> models = null;
    private Context context;
    OnLetterChangedListener listener;
    RequestOptions requestOptions = null;

    public SortAdapter(Context context, List<SortModel> models) {

        this.context = context;
        this.models = models;
        // Built once and reused for every row: the default image is shown while loading, for a
        // null source and on load failure.
        requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_default)
                .fallback(R.mipmap.ic_default)
                .error(R.mipmap.ic_default);

    }

    public void updateData(List<SortModel> models) {
        // Keeps the passed list itself and notifies the ListView so that it redraws from the new
        // data.
        this.models = models;
        this.notifyDataSetChanged();
    }

    @Override public int getCount() {
        return models.size();
    }

    @Override public Object getItem(int Item) {
        return models.get(Item);
    }

    /**
     * The position itself serves as the id, so ids shift whenever the list changes.
     */
    @Override public long getItemId(int position) {
        return position;

    }

    @Override public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        final SortModel mContent = models.get(position);
        // Rows are recycled: a new view is inflated, and its ViewHolder stored as the tag, only
        // when no old view is offered.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.sort_item, null);
            holder.image = (ImageViewRoundOval) view.findViewById(R.id.sort_image);
            holder.titleText = (TextView) view.findViewById(R.id.sort_title);
            holder.catalogText = (TextView) view.findViewById(R.id.catalog);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        int section = getSectionForPosition(position);
        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            holder.catalogText.setVisibility(View.VISIBLE);
            holder.catalogText.setText(mContent.getSortLetters());
        } else {
            holder.catalogText.setVisibility(View.GONE);
        }

        Glide.with(context).load(models.get(position).getImage()).apply(requestOptions).into(holder.image);
        holder.titleText.setText(models.get(position).getName());

        return view;
    }

    final static class ViewHolder {
        TextView titleText;
        ImageViewRoundOval image;
        TextView catalogText;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(int position);
    }

    public void setOnLetterChangedListener(OnLetterChangedListener l) {
        this.listener = l;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        if (models.isEmpty()) {
            return 0;
        } else {
            // Needs non-empty sort letters; on an empty list it returns 0 without reading the
            // position.
            return models.get(position).getSortLetters().toUpperCase().charAt(0);
        }
    }

    public String getNameInitial(int position) {
        if (models.isEmpty()) {
            return "";
        } else {
            // Returns the first character of the name; an empty name throws
            // StringIndexOutOfBoundsException.
            return models.get(position).getName().substring(0, 1);
        }
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        if (models.isEmpty()) {
            return 0;
        } else {
            // Linear scan from the top, repeated for every row drawn; -1 means that no entry has
            // that letter.
            for (int i = 0; i < getCount(); i++) {
                String sortStr = models.get(i).getSortLetters();
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * 取首字符的大写形式作为分类字母，不匹配时返回 #
     */
    private String toSectionLetter(String str) {
        str = str.trim();
        str = str.substring(0, 1).toUpperCase();
        if (str.matches("")) {
            return str;
        } else {
            return "#";
        }
    }

    @Override public Object[] getSections() {
        return null;
    }

}
