/*
 * Declares what a seat container view offers its host. It exposes the seat RecyclerView and a
 * callback hook, and lets the host add and remove background, foreground-interaction and
 * top-interaction views. It also covers per-room setup and fun-mode control keyed by a live id,
 * position and height queries, lifecycle forwarding, back handling, and guide or bubble display.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.live.service.lanmeBex.bean.LiveSpeakerStateBean

interface ILiveFunSeatContainerLayout {


    /**
     * 给麦位 RecyclerView 获取
     */
    fun getLiveSeatRecyclerView(): RecyclerView?

    fun setLiveFunSeatContainerCallBack(callBack: LiveFunSeatContainerLayout.LiveFunSeatContainerCallBack)

    /**
     * Each inject method has a matching remove method that takes the same View, so callers can
     * undo an injection one for one.
     */
    fun injectionBackgroundView(targetView: View)

    fun removeBackgroundView(targetView: View)

    fun injectionForeInteractionView(targetView: View)

    fun removeForeInteractionView(targetView: View)

    fun injectionTopInteractionView(targetView: View)

    fun removeTopInteractionView(targetView: View)

    fun resetConfigData()

    /**
     * Takes the live id that the fun-mode calls also receive, while resetConfigData takes none.
     */
    fun initConfigData(liveId: Long)

    /**
     * 更新麦位状态
     */
    fun updateSeat(vararg seat: Int)

    fun setSpeakerStatus(speakers: List<LiveSpeakerStateBean>?)

    /**
     * 手动开启福利麦
     */
    fun manualFunMode(liveId: Long)

    /**
     * 重置福利麦
     */
    fun resetFunModel(liveId: Long)

    fun getViewXPosition(): Float

    fun getViewYPosition(): Float

    fun getViewHeight(): Int

    /**
     * onResume 调用
     */
    fun onResume()


    fun onStartLogic()

    /**
     * 停止所有逻辑
     */
    fun onStopLogic()

    fun onStop()

    fun onDestroy()

    fun pressBack(): Boolean

    fun isFunMode(): Boolean

    fun showGuestGuideDialog(fragmentManager: FragmentManager)

    /**
     * 展示气泡
     */
    fun showBubbleRemindOnMicView(userId: Long, seat: Int, msg: String, type: Int, index: Int)

}
