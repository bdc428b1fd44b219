package unnamed;

import java.util.List;

/**
 * What one filter tab is built from: its title, its popup type (2 a list of choices, 3 the
 * multi-select groups with the price range) and its entries.
 */
public class FilterConfig {

    private final String tabName;
    private final int tabType;
    private final List tabData;

    public FilterConfig(String tabName, int tabType, List tabData) {
        this.tabName = tabName;
        this.tabType = tabType;
        this.tabData = tabData;
    }

    public String getTabName() {
        return tabName;
    }

    public int getTabType() {
        return tabType;
    }

    public List getTabData() {
        return tabData;
    }
}
