/*
 * The state of a scorer seat. The seat view shows a score only when VOTED.
 */
package com.zentezo.bizarch.dolphin.gardator.enums

enum class DolphinGardaTorScorerSeatStatus {
    EMPTY,
    SEATED,
    VOTED,
    ABSTAINED
}
