/*
 * Contract for seat-call modes, implemented through LiveBaseCallSeatMode and built by
 * CallSeatModeFactory. The longer fetchApplySeat defaults both callbacks to null, so callers may
 * leave them out.
 */
package com.zentezo.hy.live.component.lanmeBex.helper.call

import android.app.Activity

interface LiveICallSeatMode {
    fun fetchSeatChange(liveId: Long, curSeat: Int, targetSeat: Int, callback: ((Int) -> Unit)?)

    fun fetchApplySeat(activity: Activity?, liveId: Long)

    fun fetchApplySeat(
        activity: Activity?,
        liveId: Long,
        targetSeat: Int,
        callback: (() -> Unit)? = null,
        errorCallback: (() -> Unit)? = null
    )
    fun onDestroy()
}
