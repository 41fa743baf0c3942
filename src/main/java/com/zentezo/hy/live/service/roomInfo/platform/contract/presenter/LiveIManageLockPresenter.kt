/*
 * Declares a lock edit whose optional callback receives the requested state, a success flag and a
 * message.
 */
package com.zentezo.hy.live.service.roomInfo.platform.contract.presenter

interface LiveIManageLockPresenter {
    fun editRoomLockStatus(liveId: Long, isLock: Boolean, password: String?, callBack: ((isLock: Boolean, success: Boolean, msg: String?) -> Unit)?)
}
