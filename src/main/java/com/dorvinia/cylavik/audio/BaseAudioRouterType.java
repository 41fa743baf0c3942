package com.dorvinia.cylavik.audio;

/**
 * Where audio is played: speaker, handset (earpiece), wired earphone, bluetooth, another device, or not known.
 */
public enum BaseAudioRouterType {
    unknown(-1),
    speaker(0),
    handset(1),
    wiredEarphone(2),
    bluetooth(3),
    others(4);

    private final int value;

    private BaseAudioRouterType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The name of the device behind this route (a bluetooth headset's name), or the route's own
     * name when none was set. The constants are shared, so the last name set holds for everyone.
     */
    private volatile String deviceName;

    public String getName() {
        return deviceName != null ? deviceName : name();
    }

    public void setName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Unmatched values fall back to unknown.
     */
    public static BaseAudioRouterType fromValue(int value) {
        for (BaseAudioRouterType target : BaseAudioRouterType.values()) {
            if (target.getValue() == value) {
                return target;
            }
        }
        return unknown;
    }
}
