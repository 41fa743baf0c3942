package com.zentezo.bizarch.dolphin.round.enums

/** The side that won a settled round; DRAW when neither did. */
enum class DolphinRoundSettleWinnerSide {
    DRAW,
    TEAM_A,
    TEAM_B
}
