package unnamed;

/**
 * Told which tab of a JDTabLayout the user tapped. Screens override either name; the tab layout
 * calls onTabSelected, which passes the position on to onTabSelect unless overridden.
 */
public interface TabSelectListener {

    default void onTabSelected(int position) {
        onTabSelect(position);
    }

    default void onTabSelect(int position) {
    }
}
