package com.zentezo.bizarch.dolphin.round

import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundSessionStatus
import dolphin.round.model.DolphinRoundSnapshotModel

/**
 * A session is active when the snapshot names one and it is preparing, running or showing its
 * settle result; PENDING (also the status of an absent or unknown one) and ENDED are not.
 */
fun DolphinRoundSnapshotModel.hasActiveSession(): Boolean =
    sessionID != 0L && (status == DolphinRoundSessionStatus.PREPARE ||
        status == DolphinRoundSessionStatus.ACTIVE || status == DolphinRoundSessionStatus.SETTLED)
