/*
 * Maps each round, session, role and difficulty enum to a fixed lowercase or camelCase string for
 * analytics, and defines a data class that carries identifiers and those values as plain text. The
 * mappings are extension properties, each computing its string on every read, so no state is
 * shared between them.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundRole
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundRoleSet
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundSessionStatus
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundStatus
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinPitchScoreDifficulty

// ---------------------------------------------------------------------------
// Analytics helpers
// ---------------------------------------------------------------------------

val DolphinRoundSessionStatus.trackValue: String get() = when (this) {
    // The when has no else branch, so adding a constant to the enum stops compilation until a
    // string is given here; the same holds for each mapping below.
    DolphinRoundSessionStatus.PENDING->"pending"
    DolphinRoundSessionStatus.PREPARE->"prepare"
    DolphinRoundSessionStatus.ACTIVE->"active"
    DolphinRoundSessionStatus.SETTLED->"settled"
    DolphinRoundSessionStatus.ENDED->"ended"
}

val DolphinRoundStatus.trackValue: String get() = when (this) {
    DolphinRoundStatus.PENDING -> "pending"
    DolphinRoundStatus.PREPARE -> "prepare"
    // Multi-word statuses become camelCase, e.g. GRAB_COUNT gives "grabCount", rather than keeping
    // the underscores.
    DolphinRoundStatus.GRAB_COUNT -> "grabCount"
    DolphinRoundStatus.GRAB_RESULT -> "grabResult"
    DolphinRoundStatus.GRAB_READY -> "grabReady"
    DolphinRoundStatus.GRAB_SING -> "grabSing"
    DolphinRoundStatus.GRAB_SCORE -> "grabScore"
    DolphinRoundStatus.GRAB_SCORED -> "grabScored"
    DolphinRoundStatus.WAIT_RESPOND -> "waitRespond"
    DolphinRoundStatus.RESPOND_COUNT -> "respondCount"
    DolphinRoundStatus.RESPOND_RESULT -> "respondResult"
    DolphinRoundStatus.RESPOND_READY -> "respondReady"
    DolphinRoundStatus.RESPOND_SING -> "respondSing"
    DolphinRoundStatus.RESPOND_SCORE -> "respondScore"
    DolphinRoundStatus.RESPOND_SCORED -> "respondScored"
    DolphinRoundStatus.COMPLETED -> "completed"
}

val DolphinRoundRole.trackValue: String get() = when (this) {
    DolphinRoundRole.INITIATOR   -> "initiator"
    DolphinRoundRole.PARTICIPANT -> "participant"
    DolphinRoundRole.SCORER      -> "scorer"
    DolphinRoundRole.AUDIENCE    -> "audience"
}

/** Joins the held roles with "+", or "none" when no role is held. */
val DolphinRoundRoleSet.trackValue: String get() {
    val roles = mutableListOf<String>()
    if (this.contains(DolphinRoundRoleSet.INITIATOR)) roles += "initiator"
    if (this.contains(DolphinRoundRoleSet.PARTICIPANT)) roles += "participant"
    if (this.contains(DolphinRoundRoleSet.SCORER)) roles += "scorer"
    // The order is fixed by the checks above, not by how the set was built: a set holding SCORER
    // and INITIATOR gives "initiator+scorer".
    return roles.takeIf { it.isNotEmpty() }?.joinToString(separator = "+") ?: "none"
}

val DolphinPitchScoreDifficulty.trackValue: String get() = when (this) {
    DolphinPitchScoreDifficulty.EASIEST -> "easiest"
    DolphinPitchScoreDifficulty.NORMAL  -> "normal"
    DolphinPitchScoreDifficulty.HARDEST -> "hardest"
}

/**
 * Only bizID, userID and sceneInstanceID must be given; the IDs default to 0L and the status and
 * role fields to empty text, and copy() can fill them in later.
 */
data class DolphinRoundContext(
    val bizID: String,
    val userID: Long,
    val sceneInstanceID: String,
    val sessionID: Long = 0L,
    val roundID: Long = 0L,
    val sessionStatus: String = "",
    val roundStatus: String = "",
    val roleSet: String = ""
)
