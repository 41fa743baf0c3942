/*
 * The team side, with UNKNOWN when neither TEAM_A nor TEAM_B applies.
 */
package com.zentezo.bizarch.dolphin.gardator.enums

enum class DolphinGardaTorTeamType {
    UNKNOWN,
    TEAM_A,
    TEAM_B
}
