package com.zentezo.bizarch.dolphin.round.enums

/** Lifecycle of a round session as the server reports it. */
enum class DolphinRoundSessionStatus {
    PENDING,
    PREPARE,
    ACTIVE,
    SETTLED,
    ENDED
}
