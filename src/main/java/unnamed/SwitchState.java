/*
 * Mutable holder for one enabled flag, set in the constructor and changed through setEnabled.
 */
package unnamed;

public class SwitchState {
    private boolean enabled;

    public SwitchState(boolean enabled){
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
