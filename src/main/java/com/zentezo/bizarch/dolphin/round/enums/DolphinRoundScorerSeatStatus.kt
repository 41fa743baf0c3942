/*
 * A scorer seat's state: empty, seated, or its occupant voted or abstained.
 */
package com.zentezo.bizarch.dolphin.round.enums

enum class DolphinRoundScorerSeatStatus {
    EMPTY,
    SEATED,
    VOTED,
    ABSTAINED
}
