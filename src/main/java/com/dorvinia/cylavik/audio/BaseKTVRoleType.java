package com.dorvinia.cylavik.audio;

/**
 * A user's part in KTV singing; guest when not singing.
 */
public enum BaseKTVRoleType {
    guest(0),
    leaderSinger(1),
    soloSinger(2),
    chorusSinger(3);

    private final int value;

    private BaseKTVRoleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The name as reported to servers and logs.
     */
    public String getName() {
        return name();
    }

    /**
     * Unmatched values fall back to guest.
     */
    public static BaseKTVRoleType fromValue(int value) {
        for (BaseKTVRoleType target : BaseKTVRoleType.values()) {
            if (target.getValue() == value) {
                return target;
            }
        }
        return guest;
    }
}
