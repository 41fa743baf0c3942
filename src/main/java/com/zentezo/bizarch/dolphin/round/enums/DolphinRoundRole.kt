package com.zentezo.bizarch.dolphin.round.enums

/** The role a user holds in a round; see DolphinRoundRoleSet.role for which one wins. */
enum class DolphinRoundRole {
    INITIATOR,
    PARTICIPANT,
    SCORER,
    AUDIENCE
}
