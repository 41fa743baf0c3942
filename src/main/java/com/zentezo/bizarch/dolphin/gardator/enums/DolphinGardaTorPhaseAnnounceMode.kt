package com.zentezo.bizarch.dolphin.gardator.enums

/** What the phase announcement shows: the opening, the round intro, or that nobody grabbed. */
enum class DolphinGardaTorPhaseAnnounceMode {
    OPENING,
    ROUND_INTRO,
    NO_GRAB
}
