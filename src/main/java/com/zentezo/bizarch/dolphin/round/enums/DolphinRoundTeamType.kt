/*
 * Team sides of a round: TEAM_A, TEAM_B, or UNKNOWN.
 */
package com.zentezo.bizarch.dolphin.round.enums

enum class DolphinRoundTeamType {
    UNKNOWN,
    TEAM_A,
    TEAM_B
}
