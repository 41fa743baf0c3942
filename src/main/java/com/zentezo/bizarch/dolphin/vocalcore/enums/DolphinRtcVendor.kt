package com.zentezo.bizarch.dolphin.vocalcore.enums

/** The RTC engine that plays and scores the song. */
enum class DolphinRtcVendor {
    DORE
}
