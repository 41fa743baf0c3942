package com.zentezo.bizarch.dolphin.vocalcore.enums

/** Kind of an RTC error, told from the engine's original error code. */
enum class VocalRtcErrorType {
    /** The account joined from another device (engine error 20), which pushes this one out. */
    KICKED,
    UNKNOWN;

    companion object {
        fun fromOriginCode(originCode: Int): VocalRtcErrorType =
            if (originCode == 20) KICKED else UNKNOWN
    }
}
