package unnamed;

import java.util.List;

/**
 * One entry of a filter tab's drop-down: an area, a sort choice or a multi-select group, with the
 * entries under it (a group's choices, an area's child areas) or null when it has none.
 * selecteStatus is 1 for a chosen entry and 0 otherwise.
 */
public interface FilterItem {

    int getId();

    String getItemName();

    int getSelecteStatus();

    void setSelecteStatus(int selecteStatus);

    List<FilterItem> getChildList();

    /**
     * A group's key: "1" when several of its choices may be picked at once.
     */
    String getSortKey();

    /**
     * A group's title, shown above its choices.
     */
    String getSortTitle();
}
