package com.zentezo.bizarch.dolphin.gardator.enums

/** The PK result as the result dialog shows it. */
enum class DolphinRoundUIPKResult {
    DRAW,
    TEAM_A_WIN,
    TEAM_B_WIN
}
