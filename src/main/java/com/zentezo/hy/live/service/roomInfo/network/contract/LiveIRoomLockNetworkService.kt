/*
 * Declares a callback-based request that changes a room's lock state; the password may be null.
 */
package com.zentezo.hy.live.service.roomInfo.network.contract

import result.LiveManageLockBean

interface LiveIRoomLockNetworkService {
    fun editRoomLockStatus(
        liveId: Long,
        isLock: Boolean,
        password: String?,
        onSuccess: (LiveManageLockBean) -> Unit,
        onError: (String) -> Unit
    )
}
