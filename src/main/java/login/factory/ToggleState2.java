/*
 * Holds one mutable on/off flag, false until setEnabled is called.
 */
package login.factory;

public final class ToggleState2 {

    public boolean enabled = false;

    public final boolean isEnabled(){
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
