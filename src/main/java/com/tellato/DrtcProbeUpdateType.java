package com.tellato;

/**
 * What a probe update given to the DRTC engine carries: changed probe parameters, the network
 * status, or whether the user is in a channel.
 */
public enum DrtcProbeUpdateType {
    kUpdateParemeters(0),
    kUpdateNetworkStatus(1),
    kUpdateJoinStatus(2);

    private final int value;

    DrtcProbeUpdateType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
