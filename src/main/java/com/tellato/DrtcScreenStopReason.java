package com.tellato;

/**
 * Why screen capture stopped: the projection went away, or it could not be opened.
 */
public enum DrtcScreenStopReason {
    deviceDisconnect,
    openFailed
}
