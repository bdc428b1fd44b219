package unnamed;

import java.util.List;

/**
 * The choice a filter drop-down hands back. A list popup fills the tab position, the popup type
 * and the chosen item (and child, for an area); the multi-select popup (type 3) fills the chosen
 * choices of its groups, the price range, the ban status ("0" none, "1" banned) and the deposit
 * status ("0" none, "1" with deposit, "" not chosen).
 */
public class FilterResult {

    private int popupType;
    private int position;
    private int itemId;
    private int childId;
    private String name;
    private List<SelectedItem> items;
    private String minPrice;
    private String maxPrice;
    private String banStatus;
    private String depositStatus;

    public int getPopupType() {
        return popupType;
    }

    public void setTypes(int popupType) {
        this.popupType = popupType;
    }

    /**
     * The index of the tab the choice was made in.
     */
    public int getPosition() {
        return position;
    }

    public void setAreas(int position) {
        this.position = position;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getChildId() {
        return childId;
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The multi-select popup's chosen choices. It is the popup's own list, which the popup clears
     * once the callback has returned, so it is read within the callback.
     */
    public List<SelectedItem> getSelectedList() {
        return items;
    }

    public void setItems(List<SelectedItem> items) {
        this.items = items;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    /**
     * The ban status, sent as no_play.
     */
    public String getNoPlay() {
        return banStatus;
    }

    public void setBanStatus(String banStatus) {
        this.banStatus = banStatus;
    }

    /**
     * The deposit status, sent as is_deposit.
     */
    public String getIsDeposit() {
        return depositStatus;
    }

    public void setDepositStatus(String depositStatus) {
        this.depositStatus = depositStatus;
    }

    /**
     * A chosen choice of a multi-select group: its id, its group's sort key and its name.
     */
    public static class SelectedItem {

        private int id;
        private String sortKey;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSortKey() {
            return sortKey;
        }

        public void setSortKey(String sortKey) {
            this.sortKey = sortKey;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
