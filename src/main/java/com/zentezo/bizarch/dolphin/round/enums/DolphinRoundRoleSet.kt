/*
 * A bit-flag set of round roles: each constant owns one bit, union ORs bits together, and contains
 * checks that every bit of the other set is present.
 */
package com.zentezo.bizarch.dolphin.round.enums

data class DolphinRoundRoleSet(val value: Int) {
    // Highest-priority role present in the set
    val role: DolphinRoundRole
        get() = when {
            // The order of checks sets the priority: value 5 (INITIATOR and SCORER) yields SCORER.
            contains(SCORER) -> DolphinRoundRole.SCORER
            contains(INITIATOR) -> DolphinRoundRole.INITIATOR
            contains(PARTICIPANT) -> DolphinRoundRole.PARTICIPANT
            else -> DolphinRoundRole.AUDIENCE
        }

    operator fun contains(other: DolphinRoundRoleSet): Boolean {
        // EMPTY (0) is contained in every set, since x and 0 equals 0.
        return (value and other.value) == other.value
    }

    infix fun union(other: DolphinRoundRoleSet): DolphinRoundRoleSet {
        return DolphinRoundRoleSet(value = other.value or value)
    }

    companion object {
        val EMPTY = DolphinRoundRoleSet(value = 0)

        val INITIATOR = DolphinRoundRoleSet(value = 1 shl 0)

        val PARTICIPANT = DolphinRoundRoleSet(value = 1 shl 1)

        val SCORER = DolphinRoundRoleSet(value = 1 shl 2)
    }
}
