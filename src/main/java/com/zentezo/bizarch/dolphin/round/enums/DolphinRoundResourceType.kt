package com.zentezo.bizarch.dolphin.round.enums

/** The resources a song needs before it can be sung. */
enum class DolphinRoundResourceType {
    AUDIO,
    LYRIC,
    PITCH
}
