/*
 * Call state query. STATE_IN_CALL and STATE_TALKING share the value 3, so whatNow() cannot tell
 * them apart.
 */
package com.dorvinia.cylavik.common.base.listeners.live;

public interface CallInfo {
    int STATE_IDLE = 0;
    int STATE_CALLING = 1;
    int STATE_IN_CALL = 3;
    int STATE_CONNECTING = 2;
    int STATE_TALKING = 3;

    long getLastTimeInCall();

    boolean isLoudOn();

    int whatNow();
}
