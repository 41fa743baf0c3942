package com.zentezo.bizarch.dolphin.round.enums

/** How a singing attempt ended. */
enum class DolphinRoundSingRecordStatus {
    UNKNOWN,
    SUCCESS,
    TIMEOUT
}
