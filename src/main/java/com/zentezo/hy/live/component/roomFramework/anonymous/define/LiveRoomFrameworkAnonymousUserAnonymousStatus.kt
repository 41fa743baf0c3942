package com.zentezo.hy.live.component.roomFramework.anonymous.define

/**
 * Whether a user shows in the room anonymously; UNKNOWN when the room has not said.
 */
enum class LiveRoomFrameworkAnonymousUserAnonymousStatus {
    UNKNOWN,
    NO_ANONYMOUS,
    ANONYMOUS
}
