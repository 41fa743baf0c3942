/*
 * Normal-mode seat requests. Like the free mode, it checks the room's seat layout first and sends
 * layout-specific up-mic operations over the network service. In any other layout it asks the user
 * to confirm in a two-button dialog before applying through the platform service. The target seat
 * only decides whether the six-seat branch is taken.
 */
package com.zentezo.hy.live.component.lanmeBex.helper.call

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.common.ResourceStrings
import com.zentezo.hy.basic.ext.showDoubleButtonDialog
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.spider.page.ext.isNext
import com.dorvinia.cylavik.livebusiness.R

class LiveCallSeatModeNormal(lifecycleOwner: LifecycleOwner) :
    LiveBaseCallSeatMode(lifecycleOwner) {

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
        } else if (activity != null && activity is AppCompatActivity && activity.isNext()) {
            val title = ResourceStrings.getString(R.string.common_str_tips_title)
            val content = ResourceStrings.getString(R.string.live_str_apply_mic_tips_content)
            val btnLeft = ResourceStrings.getString(R.string.cancel)
            val btnRight = ResourceStrings.getString(R.string.confirm)
            (activity as FragmentActivity).showDoubleButtonDialog(title, content, btnLeft, btnRight,
                {
                    platformService?.fetchLiveFunModeApplyMic(liveId, callback, errorCallback)
                }, null)
        }
    }

    companion object {}
}
