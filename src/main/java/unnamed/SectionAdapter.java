package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The multi-select popup's second-level list: the choices of one group sorted by letter section,
 * with the letter shown above the first choice of each section and the chosen ones (by id) in the
 * app's orange. A section is addressed by the character code of its letter, as the side bar gives
 * it.
 */
public class SectionAdapter extends BaseAdapter implements SectionIndexer {

    private final Context context;
    private List<SectionItem> items;
    private List<Integer> selectedIds;

    public SectionAdapter(Context context, List<SectionItem> items, List<Integer> selectedIds) {
        this.context = context;
        this.items = items == null ? new ArrayList<SectionItem>() : items;
        this.selectedIds = selectedIds == null ? new ArrayList<Integer>() : selectedIds;
    }

    public void setData(List<SectionItem> items, List<Integer> selectedIds) {
        this.items = items == null ? new ArrayList<SectionItem>() : items;
        this.selectedIds = selectedIds == null ? new ArrayList<Integer>() : selectedIds;
        notifyDataSetChanged();
    }

    public void setSelectedIds(List<Integer> selectedIds) {
        this.selectedIds = selectedIds == null ? new ArrayList<Integer>() : selectedIds;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_section_choice, parent, false);
        }
        SectionItem item = items.get(position);
        TextView catalog = view.findViewById(R.id.catalog);
        TextView name = view.findViewById(R.id.tv_section_name);
        if (position == getPositionForSection(getSectionForPosition(position))) {
            catalog.setVisibility(View.VISIBLE);
            catalog.setText(item.getSection());
        } else {
            catalog.setVisibility(View.GONE);
        }
        name.setText(item.getName());
        name.setTextColor(ContextCompat.getColor(context,
                selectedIds.contains(item.getId()) ? R.color.color_FF6F00 : R.color.color_333333));
        return view;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * The first position whose section starts with the given character, or -1 when none does.
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < items.size(); i++) {
            String letter = items.get(i).getSection();
            if (letter != null && letter.length() > 0 && letter.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The character of the section the item at position is listed under.
     */
    @Override
    public int getSectionForPosition(int position) {
        String letter = items.get(position).getSection();
        return letter == null || letter.length() == 0 ? -1 : letter.charAt(0);
    }
}
