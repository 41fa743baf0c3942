package com.tellato;

/**
 * Why screen capture stopped: the projection went away, it could not be opened, or the user (the
 * app) stopped it.
 */
public enum DrtcScreenStopReason {
    deviceDisconnect,
    openFailed,
    userCall
}
