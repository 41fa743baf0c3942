package com.zentezo.bizarch.dolphin.round.enums

/** Why a song is played: the formal singing of a round, or a preview of the original track. */
enum class DolphinRoundPlayPurpose {
    FORMAL_SING,
    PREVIEW_ORIGINAL
}
