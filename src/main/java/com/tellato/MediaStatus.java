package com.tellato;

/**
 * State of one media flag (capture, publish, mute): not set, off, or on.
 */
public enum MediaStatus {
    MEDIA_STATUS_NONE,
    MEDIA_STATUS_NO,
    MEDIA_STATUS_YES
}
