/*
 * Lists attribute options (SortModel) with optional letter headers and tracks the user's picks per
 * attribute key. Each selection is held twice: row positions in selectedPositionsMap drive the row
 * colour, and option ids as strings in selectedValuesMap are what getSelectedValues hands back.
 * Both maps are keyed by selectedKey, which setData switches. setData must run before
 * toggleSelection, because it sets the list, the modes and the key and creates the working lists.
 * toggleSelection changes both maps in step and redraws, and sectionMode 1 makes getView show a
 * letter header above the first row of each letter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.issue.bean.GameAttributeListBean;
import com.solrovan.ne.rentalnumber.zuhaomodule.bean.SortModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttributeSortAdapter2 extends BaseAdapter implements SectionIndexer {
    private List<SortModel> sortModels = null;
    private Context context;
    /**
     * 1 means multi-select and 0 single-select in toggleSelection; any other value makes a toggle
     * do nothing.
     */
    int selectionMode = 0;
    /**
     * 1 turns on letter headers and the section lookups; any other value hides every header and
     * makes both section methods return -1.
     */
    int sectionMode = 0;
    List<Integer> selectedPositions;
    List<String> selectedValues;
    /**
     * Selected row positions per attribute key. Whenever a positions list exists for a key,
     * toggleSelection also reads the values list under that key, so the two maps have to gain keys
     * together.
     */
    Map<String,List<Integer>> selectedPositionsMap = new HashMap<>();
    Map<String,List<String>> selectedValuesMap = new HashMap<>();
    String selectedKey;
    List<GameAttributeListBean.DataBean.ValueListBean> valueList;
    OnLetterChangedListener letterListener;
    boolean changed = false;
    public AttributeSortAdapter2(Context context,Map<String, List<String>> selectedValuesMap) {
        this.context = context;
        // The caller's map is kept by reference, so every selection change and clearSelection also
        // shows up in the caller's map.
        this.selectedValuesMap = selectedValuesMap;
    }


    /**
     * 对ListView赋值的方法
     *
     * @param sortModels
     * @param selectionMode
     * @param sectionMode
     */
    public void setData(List<SortModel> sortModels,String selectedKey, int selectionMode, int sectionMode,List<GameAttributeListBean.DataBean.ValueListBean> valueListLocal,List<String> defaultSelectedValues) {
        this.sortModels = sortModels;
        this.selectedKey = selectedKey;
        this.selectionMode = selectionMode;
        this.sectionMode = sectionMode;
        this.valueList = valueListLocal;
        // Fresh lists are made on each call; selectedPositions is filled from the defaults while
        // selectedValues starts empty.
        selectedPositions = new ArrayList<>();
        selectedValues = new ArrayList<>();
        for (int i = 0; i < sortModels.size(); i++) {
            // A row is preselected when its id, as a string, is in defaultSelectedValues; e.g.
            // defaults ["7"] with ids 3, 7, 9 give positions [1].
            if (defaultSelectedValues != null && defaultSelectedValues.contains(String.valueOf(sortModels.get(i).getId()))){
                selectedPositions.add(i);
            }
        }

        // The default positions are stored only if the caller's map already holds a values list
        // for this key, so a positions list never exists without its values list.
        if (selectedValuesMap.get(selectedKey) != null && selectedPositions != null && selectedPositions.size() > 0) {
            selectedPositionsMap.put(selectedKey,selectedPositions);
        }


        notifyDataSetChanged();
    }

    public void toggleSelection(int position) {
        // Multi-select: tapping a chosen row unselects it and tapping another adds it; e.g. [1,4]
        // tapped at 4 becomes [1], and tapped at 6 becomes [1,4,6].
        if (1 == selectionMode) {
            //多选
            if (selectedPositionsMap.get(selectedKey) != null) {
                //判断当前值是否存在
                if (selectedPositionsMap.get(selectedKey).contains(position)) {
                    //值已经存在，清空
                    selectedPositionsMap.get(selectedKey).remove(new Integer(position));
                    // The position was removed as a boxed Integer so that List.remove matched the
                    // value instead of treating it as an index; the id string comes out of the
                    // values list in step.
                    selectedValuesMap.get(selectedKey).remove(String.valueOf(sortModels.get(position).getId()));
                    changed = true;

                    notifyDataSetChanged();

                } else {
                    //值不存在，添加
                    selectedPositionsMap.get(selectedKey).add(position);
                    selectedValuesMap.get(selectedKey).add(String.valueOf(sortModels.get(position).getId()));
                    notifyDataSetChanged();

                }

            } else {
                //列表不存在，添加
                selectedPositions.add(position);
                // With no list yet for this key, the working lists from setData go under the key,
                // so later toggles edit those same list objects; the put on the values map
                // replaces any list already held there.
                selectedPositionsMap.put(selectedKey,selectedPositions);
                selectedValues.add(String.valueOf(sortModels.get(position).getId()));
                selectedValuesMap.put(selectedKey,selectedValues);
                notifyDataSetChanged();

            }
        } else if (selectionMode == 0) {

            // Single-select: picking a new row clears both lists and keeps only that row, and
            // picking the selected row empties them; e.g. [2] tapped at 5 gives [5], and tapped at
            // 2 gives [].
            if (selectedPositionsMap.get(selectedKey) != null) {
                //判断存在
                if (!selectedPositionsMap.get(selectedKey).contains(position)) {
                    //当前position没有被选中，直接添加

                    selectedPositionsMap.get(selectedKey).clear();
                    selectedValuesMap.get(selectedKey).clear();

                    selectedPositionsMap.get(selectedKey).add(position);
                    selectedValuesMap.get(selectedKey).add(String.valueOf(sortModels.get(position).getId()));

                } else {
                    //当前position选中，清除
                    selectedPositionsMap.get(selectedKey).remove(new Integer(position));
                    selectedValuesMap.get(selectedKey).remove(String.valueOf(sortModels.get(position).getId()));
                }

                notifyDataSetChanged();

            } else {
                //selectedList不存在，添加
                selectedPositions.clear();
                // selectedPositions is cleared first, so only this position is held;
                // selectedValues is appended to as it stands.
                selectedPositions.add(position);
                selectedPositionsMap.put(selectedKey,selectedPositions);
                selectedValues.add(String.valueOf(sortModels.get(position).getId()));
                selectedValuesMap.put(selectedKey,selectedValues);
                notifyDataSetChanged();
            }
        }
    }

    public void clearSelection() {
        // Both maps are emptied, including the caller's map from the constructor, and the working
        // lists are replaced rather than cleared.
        selectedPositionsMap.clear();
        selectedValuesMap.clear();
        selectedPositions = new ArrayList<>();
        selectedValues = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * 返回所有选中的值
     */
    public Map<String, List<String>> getSelectedValues() {
        // Returns the live map, not a copy, so later toggles change what the caller holds.
        return selectedValuesMap;
    }

    @Override
    public int getCount() {
        return sortModels != null ? sortModels.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return sortModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup arg2) {
        ViewHolder viewHolder = null;
        final SortModel mContent = sortModels.get(position);
        // Newly inflated rows keep their two TextViews in a ViewHolder tag, so recycled rows skip
        // findViewById.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.attribute_sort_item, null);
            viewHolder.name = view.findViewById(R.id.tv_attribute_name);
            viewHolder.letter = view.findViewById(R.id.catalog);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }


        //得到首字母为汉语拼音A-Z或#的位置
        int section = getSectionForPosition(position);

        // With sort letters A, A, B, the header shows on rows 0 and 2, because
        // getPositionForSection returns the first row whose letter matches this row's letter.
        if (1 == sectionMode) {
            //处理位置为最前的首字母
            if (position == getPositionForSection(section)) {
                viewHolder.letter.setVisibility(View.VISIBLE);
                viewHolder.letter.setText(mContent.getSortLetters());
            } else {
                viewHolder.letter.setVisibility(View.GONE);
            }
        } else viewHolder.letter.setVisibility(View.GONE);

        viewHolder.name.setText(sortModels.get(position).getName());

        // A row is highlighted only if its position is in the current key's positions list; the
        // values map plays no part in the colouring.
        if (selectedPositionsMap.get(selectedKey) != null && selectedPositionsMap.get(selectedKey).contains(position)) {
            viewHolder.name.setTextColor(context.getResources().getColor(R.color.colorTotal));

        } else {
            viewHolder.name.setTextColor(context.getResources().getColor(R.color.color99));

        }


        return view;
    }

    final static class ViewHolder {
        TextView letter;
        TextView name;

    }

    //接口，用于回调
    public interface OnLetterChangedListener {
        public void onLetterChanged(int selectNum);
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        letterListener = listener;
    }

    @Override
    public Object[] getSections() {
        // Returns null; getView calls the two position lookups directly.
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {

        // A linear scan for the first row whose upper-cased first sort letter has the code
        // sectionIndex. It returns -1 when no row matches or when sectionMode is not 1, and an
        // empty sortLetters string makes charAt(0) throw.
        if (1 == sectionMode) {
            for (int i = 0; i < getCount(); i++) {
                String sortStr = sortModels.get(i).getSortLetters();
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == sectionIndex) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        if (1 == sectionMode) {

            // The section is the upper-cased first character's code, so "b" gives 66. Returns -1
            // outside section mode 1.
            return sortModels.get(position).getSortLetters().toUpperCase().charAt(0);
        } else return -1;
    }

    private String toLetter(String str) {
        // Trims, takes the first character and upper-cases it: " abc" gives "A", and a name
        // starting with a Chinese character gives "#". An empty or blank string makes substring
        // throw.
        String letter = str.trim().substring(0, 1).toUpperCase();
        // 有些名称为拼音，转成大写；有些为汉字，则默认使用"#"
        if (letter.matches("[A-Z]")) {
            return letter;
        } else {
            return "#";
        }
    }
}
