/*
 * Mutable holder for one visible flag, set in the constructor and changed through setVisible.
 */
package unnamed;

public class ToggleState {

    private boolean visible;

    public ToggleState(boolean visible){
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
