/*
 * Free-mode seat requests. fetchApplySeat first checks the room's seat layout through
 * LiveRoomSeatManager and sends layout-specific up-mic operations over the network service.
 * Otherwise it delegates to fetchFreeApplySeat, which chooses between a general apply and a
 * seat-targeted apply on the platform service.
 */
package com.zentezo.hy.live.component.lanmeBex.helper.call

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager

class LiveCallSeatModeFree(lifecycleOwner: LifecycleOwner) :
    LiveBaseCallSeatMode(lifecycleOwner) {

    fun fetchFreeApplySeat(liveId: Long, targetSeat: Int, callback: (() -> Unit)?, errorCallback: (() -> Unit)?) {
        // A negative target, such as the -1 passed by the two-argument fetchApplySeat, means no
        // specific seat, so a general apply is made instead.
        if (targetSeat < 0) {
            fetchApplyMic(liveId, callback, errorCallback)
        } else {
            platformService?.fetchLiveFunModeFreeApplyMic(liveId, -1, targetSeat, callback)
        }
    }



    fun fetchApplyMic(liveId: Long, callback: (() -> Unit)?, errorCallback: (() -> Unit)?) {
        platformService?.fetchLiveFunModeApplyMic(liveId, callback, errorCallback)
    }

    override fun fetchApplySeat(activity: Activity?, liveId: Long) {
        fetchApplySeat(activity, liveId, -1)
    }



    override fun fetchApplySeat(
        activity: Activity?,
        liveId: Long,
        targetSeat: Int,
        callback: (() -> Unit)?,
        errorCallback: (() -> Unit)?
    ) {
        // The six-seat branch is taken only when target seat 0 is requested, while a ten-seat room
        // takes its branch for any target.
        val isSeatSix = LiveRoomSeatManager.getInstance().isModeSix && targetSeat == 0
        val isSeatTen = LiveRoomSeatManager.getInstance().isModeTen
        if (isSeatSix) {
            // 是否是6号位
            seatNetworkService.upMicOperation(
                liveId,
                7,
                callback,
                errorCallback
            )
        } else if (isSeatTen) {
            seatNetworkService.upMicOperation(
                liveId,
                1,
                callback,
                errorCallback
            )

        } else {
            // Reached when neither layout branch matched, e.g. six-seat mode with target 2.
            fetchFreeApplySeat(liveId, targetSeat, callback, errorCallback)
        }
    }
}
