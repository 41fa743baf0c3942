package com.dorvinia.cylavik.audio;

/**
 * Role in a channel: a broadcaster sends audio, an audience member only listens.
 */
public enum BaseRoleType {
    broadcaster(1),
    audience(2);

    private final int value;

    private BaseRoleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The role as reported to servers and logs: "broadcaster" or "audience".
     */
    public String getName() {
        return name();
    }

    /**
     * Unmatched values fall back to audience.
     */
    public static BaseRoleType fromValue(int value) {
        for (BaseRoleType target : BaseRoleType.values()) {
            if (target.getValue() == value) {
                return target;
            }
        }
        return audience;
    }
}
