package com.dorvinia.cylavik.audio;

/**
 * Why a capture (camera or screen) stopped.
 */
public enum MediaCaptureStopReason {
    userCall,
    deviceLost,
    openFailed,
    frameLost
}
