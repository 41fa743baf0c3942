/*
 * Pairs a DeviceIdConfig state with a DeviceIdInfo. The constructor accepts null for either one,
 * and hasState and hasIds report which is present.
 */
package oaid;

public class DeviceIdResult {

    public DeviceIdConfig state;
    public DeviceIdInfo ids;

    public DeviceIdResult(DeviceIdConfig state, DeviceIdInfo ids) {
        this.state = state;
        this.ids = ids;
    }

    public DeviceIdInfo getIds() {
        return ids;
    }

    public DeviceIdConfig getState() {
        return state;
    }

    public boolean hasIds() {
        return ids != null;
    }

    public boolean hasState() {
        return state != null;
    }
}
