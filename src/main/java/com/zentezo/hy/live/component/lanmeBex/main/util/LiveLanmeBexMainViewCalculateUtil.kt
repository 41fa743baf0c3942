/*
 * Computes pixel sizes for room layout from an activity that implements
 * LiveIRoomPendantDimenInfoContract; any other activity gets a height of 0 or a 0x0 size. The seat
 * height starts from the activity's reported value and is then adjusted by room type, and unknown
 * types give 0.
 */
package com.zentezo.hy.live.component.lanmeBex.main.util

import android.app.Activity
import android.util.Size
import android.view.View
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.live.component.roomPendant.contract.LiveIRoomPendantDimenInfoContract
import com.zentezo.hy.live.component.lanmeBex.chorus.manager.LiveLanmeBexChorusDataManager
import com.zentezo.hy.live.service.roomDating.manager.MiteViaHelper
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.dorvinia.cylavik.lzlogan.Logz
import ui.util.ScreenUtils

internal object LiveLanmeBexMainViewCalculateUtil {

    fun calculateRoomSeatViewHeight(activity: Activity): Int {
        MethodTracer.i(8931)
        var height = 0
        if (activity !is LiveIRoomPendantDimenInfoContract) {
            MethodTracer.o(8931)
            return height
        }
        val liveRoomType: Int = activity.getLiveRoomType()
        height = activity.getRoomSeatViewHeight()
        when (liveRoomType) {
            // These room types keep the seat height reported by the activity
            1, 2, 8 -> {}
            3 -> {
                // Type 3 ignores the reported height and always uses a fixed 200dp.
                height = ScreenUtils.dpToPxWithContext(activity, 200F)
            }

            // Subtracts 68dp for a dating host while team war is inactive, and 44dp in every other
            // case.
            6 -> height -= if (MiteViaHelper.get().isDatingHost() && !LiveRoomSeatManager.getInstance().isTeamWarActive()) {
                ScreenUtils.dpToPx(68f)
            } else {
                ScreenUtils.dpToPx(44f)
            }

            7 -> {
                var targetHeight = ScreenUtils.dpToPx(8f) + height
                // Example: a reported height of 250dp becomes 258dp, and because that is below
                // 300dp it is raised to 334dp in a multiple chorus.
                if (targetHeight < 300.dp && LiveLanmeBexChorusDataManager.get().isMultiple()) {
                    targetHeight = 334.dp
                }
                Logz.tag("LiveLanmeBexMainViewCalculateUtil").i("roomSeatViewHeight:  $height, targetHeight: $targetHeight, top: $targetHeight")
                height = targetHeight
            }

            else -> height = 0
        }
        MethodTracer.o(8931)
        return height
    }

    fun calculateH5ContainerSize(activity: Activity): Size {
        MethodTracer.i(8932)
        var size = Size(0, 0)
        if (activity is LiveIRoomPendantDimenInfoContract) {
            val view: View? = activity.getH5ContainerView()
            // A missing view yields 0x0, and a view that has not been laid out yet also reports 0
            // for both sides.
            if (view != null) {
                size = Size(view.width, view.height)
            }
        }
        MethodTracer.o(8932)
        return size
    }
}
