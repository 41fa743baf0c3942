package com.zentezo.bizarch.dolphin.round.enums

/** How a singer came to sing: picked by the system or on request. */
enum class DolphinRoundSingJoinType {
    UNKNOWN,
    SYSTEM,
    REQUEST
}
