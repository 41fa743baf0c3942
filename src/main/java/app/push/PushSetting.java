/*
 * Pairs a push setting key with its on or off state, both given at construction.
 */
package app.push;

public class PushSetting {
    public String settingKey;
    public boolean enabled;
    public PushSetting(String settingKey, boolean enabled) {
        this.settingKey = settingKey;
        this.enabled = enabled;
    }
}
