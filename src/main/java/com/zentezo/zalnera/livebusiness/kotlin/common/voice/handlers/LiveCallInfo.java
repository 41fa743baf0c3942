/*
 * Declares integer call-state constants and an interface for querying the last in-call time, an
 * isLoudOn flag and a current integer state.
 */
package com.zentezo.zalnera.livebusiness.kotlin.common.voice.handlers;

public interface LiveCallInfo {
    public static final int callStateActive = 2;
    public static final int callStateEnded = 3;
    public static final int callStateHolding = 3;
    public static final int callStateIdle = 0;
    public static final int callStateRinging = 1;

    long getLastTimeInCall();

    boolean isLoudOn();

    int whatNow();
}
