/*
 * Lists one attribute's SortModel rows and records, per attribute key, which row positions and
 * which row ids are selected, in two maps the caller may share through the constructor. setData
 * swaps in the rows, the current key and both modes, then toggleSelection edits only that key's
 * lists in single or multiple mode. getView colours each name by whether its position is in that
 * key's list. With sortMode 1, a row's section is the char code of its upper-cased first sort
 * letter, and a letter header is drawn on the first row of each section. getView, getItem and
 * toggleSelection read the rows directly, so setData must come first.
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

public class AttributeSortAdapter extends BaseAdapter implements SectionIndexer {
    private Context context;
    private List<SortModel> sortModels = null;
    /**
     * Key into both selection maps; toggles and highlight checks touch only this key's lists.
     */
    String selectedKey;
    LetterChangeListener letterListener;
    int sectionCount;
    List<GameAttributeListBean.DataBean.ValueListBean> valueList;
    //selection mode: 1 multiple, 0 single
    int selectionMode=0;
    /**
     * 1 turns on letter sections; any other value makes both section methods return -1 and hides
     * every header.
     */
    int sortMode=0;
    /**
     * Attribute key to selected row indices; entries for other keys are kept while a different key
     * is shown.
     */
    Map<String,List<Integer>> selectedPositions=new HashMap<>();
    /**
     * Attribute key to selected row ids, edited in step with selectedPositions by every toggle.
     */
    Map<String,List<Integer>> selectedIds=new HashMap<>();
    List<Integer> newPositions;
    List<Integer> newIds;
    /**
     * Set by a multiple-mode removal; nothing in this class clears it.
     */
    boolean hasRemoval=false;
    /**
     * Non-null maps are stored as given, not copied, so the caller sees every toggle and
     * clearSelection; a null keeps the empty HashMap from the field.
     */
    public AttributeSortAdapter(Context mContext,Map<String,List<Integer>>selectedIds,Map<String,List<Integer>> selectedPositions) {

        this.context = mContext;
        if(null!=selectedIds) {
            this.selectedIds = selectedIds;
        }
        if(null!=selectedPositions) {
            this.selectedPositions = selectedPositions;
        }
    }

    /**
     * set the attribute list; sortMode 1 shows the initial letter of each group
     */
    public void setData(List<SortModel> attributeList,String key,int selectionMode,int sortMode,List<GameAttributeListBean.DataBean.ValueListBean> valueList) {
        sortModels = attributeList;
        // Changing the key leaves the maps alone, so coming back to a key restores its highlights.
        selectedKey=key;
        this.selectionMode=selectionMode;
        this.sortMode=sortMode;
        this.valueList=valueList;

        //new selection array:
        newPositions=new ArrayList<>();
        // Fresh lists on every setData; the first toggle under a key with no entry stores fresh
        // lists as that key's entry.
        newIds=new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * 使单行的item条目被选中或取消选中
     * @param positions position of the item
     */

    public void toggleSelection(int positions) {
        if(1==selectionMode){//multiple selection allowed

            if(selectedPositions!=null&&selectedPositions.get(selectedKey)!=null){
                if(selectedPositions.get(selectedKey).contains(positions)){
                    // The Integer cast picks List.remove(Object); remove(int) would treat 7 in [3,
                    // 7] as an index and throw.
                    selectedPositions.get(selectedKey).remove((Integer)positions);
                    selectedIds.get(selectedKey).remove((Integer) sortModels.get(positions).getId());
                    hasRemoval=true;
                    notifyDataSetChanged();
                }
                else {
                    // Positions and ids are appended in step, e.g. toggling rows 2 then 5 gives
                    // [2, 5] and the ids of those two rows in that order.
                    selectedPositions.get(selectedKey).add(positions);
                    selectedIds.get(selectedKey).add(sortModels.get(positions).getId());
                    notifyDataSetChanged();
                }
            }else{
                newPositions=new ArrayList<>();
                newIds=new ArrayList<>();
                newPositions.add(positions);
                // Both maps gain the entry together; the branches above check only
                // selectedPositions and then read the id list for the same key.
                selectedPositions.put(selectedKey,newPositions);
                newIds.add(sortModels.get(positions).getId());
                selectedIds.put(selectedKey,newIds);
                notifyDataSetChanged();
            }
        }else if(0==selectionMode){//only one selection available.
            // Single mode keeps at most one position: from [4], toggling 6 gives [6], and toggling
            // 6 again gives [].
            if(selectedPositions!=null&&selectedPositions.get(selectedKey)!=null){
                if(!selectedPositions.get(selectedKey).contains(positions)){
                    selectedPositions.get(selectedKey).clear();
                    selectedIds.get(selectedKey).clear();
                    selectedPositions.get(selectedKey).add(positions);
                    selectedIds.get(selectedKey).add(sortModels.get(positions).getId());

                }
                else {

                    selectedPositions.get(selectedKey).remove((Integer)positions);
                    selectedIds.get(selectedKey).remove((Integer) sortModels.get(positions).getId());

                }
                notifyDataSetChanged();
            }else{//selectedKey不在数组中
                newPositions=new ArrayList<>();
                newIds=new ArrayList<>();
                newPositions.add(positions);
                selectedPositions.put(selectedKey,newPositions);
                newIds.add(sortModels.get(positions).getId());
                selectedIds.put(selectedKey,newIds);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 清除选择
     */
    public void clearSelection() {
        // Empties every key, not just the current one, including maps handed in by the caller.
        selectedPositions.clear();
        selectedIds.clear();
        notifyDataSetChanged();
    }

    /**
     * get selected positions by key
     */
    public Map<String,List<Integer>> getSelectedPositions() {
        // The live map is returned, so the caller's edits change what getView highlights.
        return selectedPositions;
    }

    public Map<String,List<Integer>> getSelectedIds() {return selectedIds;}




    @Override
    public int getCount() {
        return null !=sortModels ? sortModels.size() : 0;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final SortModel model = sortModels.get(position);
        // Views are looked up once per inflated row and cached in its tag; recycled rows reuse
        // them.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.attribute_sort_item, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_attribute_name);
            viewHolder.letterView=(TextView) convertView.findViewById(R.id.catalog);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //取得首字母所在位置
        int section=getSectionForPosition(position);
        // Shown only on the first row of its letter: letters A, A, B give section 65 for rows 0
        // and 1, getPositionForSection(65) is 0, so only rows 0 and 2 get headers.
        if(1==sortMode&&position == getPositionForSection(section)) {
            viewHolder.letterView.setVisibility(View.VISIBLE);
            viewHolder.letterView.setText(model.getSortLetters());
        }else
            viewHolder.letterView.setVisibility(View.GONE);

        viewHolder.nameView.setText(this.sortModels.get(position).getName());
        //if the current position is selected under selectedKey, highlight the name
        if(selectedPositions!=null&&selectedPositions.get(selectedKey)!=null&&selectedPositions.get(selectedKey).contains(position))
            viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.colorTotal));
        else
            viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.color99));

        return convertView;
    }
    public void setOnLetterChangedListener(LetterChangeListener listener) {
        this.letterListener = listener;
    }


    final static class ViewHolder {
        TextView nameView;
        TextView letterView;
    }

    /**
     * No section labels are supplied; sections are the char codes from getSectionForPosition.
     */
    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        // Scans from the top for the first row whose upper-cased first sort letter equals section,
        // which is the start of a letter group when rows are grouped; -1 if none matches or
        // sortMode is not 1.
        if(sortModels.isEmpty()) return 0;
        else if(1==sortMode){
            for (int i = 0; i < getCount(); i++) {
                // The char widens to int, so section must be a char code such as 66 for B.
                if(sortModels.get(i).getSortLetters().toUpperCase().charAt(0)==section)
                    return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Upper-cased here, as getPositionForSection upper-cases before comparing.
        if(1==sortMode){
            // For example sort letters "b" give 'B', returned as 66.
            return sortModels.get(position).getSortLetters().toUpperCase().charAt(0);
        }
        return -1;
    }

    /**
     * Trims, upper-cases the first char and returns it if it is A-Z, else "#", so "apple" gives
     * "A" and "7up" gives "#".
     */
    private String extractLetter(String value) {
        String str = value.trim().substring(0, 1).toUpperCase();
        if (str.matches("[A-Z]")) {
            return str;
        } else {
            return "#";
        }
    }

    public interface LetterChangeListener{
        void onLetterChanged(int position);
    }

}
