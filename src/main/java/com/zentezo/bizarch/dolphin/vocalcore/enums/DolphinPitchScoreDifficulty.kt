package com.zentezo.bizarch.dolphin.vocalcore.enums

enum class DolphinPitchScoreDifficulty {
    EASIEST,
    NORMAL,
    HARDEST
}
