package com.zentezo.hy.live.component.roomFramework.anonymous.define

/**
 * Whether a user shows in the room anonymously; UNKNOWN when the room has not said. status is
 * the value the server sends for the state (1 anonymous, as the room's anonymousState is read).
 */
enum class LiveRoomFrameworkAnonymousUserAnonymousStatus(val status: Int) {
    UNKNOWN(-1),
    NO_ANONYMOUS(0),
    ANONYMOUS(1)
}
