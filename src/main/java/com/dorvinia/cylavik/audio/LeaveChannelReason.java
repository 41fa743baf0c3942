package com.dorvinia.cylavik.audio;

/**
 * Why a channel was left: the user asked, the role changed, the engine was switched, the channel
 * is being rejoined, or dispatching the channel failed.
 */
public enum LeaveChannelReason {
    USER_CALL,
    ROLE_CHANGE,
    SDK_CHANGED,
    DYNAMIC_REJOIN_CHANNEL,
    DORE_DISPATCH_ERROR
}
