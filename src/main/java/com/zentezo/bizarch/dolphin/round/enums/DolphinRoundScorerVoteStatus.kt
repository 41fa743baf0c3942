package com.zentezo.bizarch.dolphin.round.enums

/** A scorer's vote on the current singing; UNKNOWN for a status the server sent that is not known here. */
enum class DolphinRoundScorerVoteStatus {
    UNKNOWN,
    PENDING,
    VOTED,
    ABSTAINED
}
