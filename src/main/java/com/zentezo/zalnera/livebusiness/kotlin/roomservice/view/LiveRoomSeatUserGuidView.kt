/*
 * Shows a bubble over the room seats that floats up and down to guide the user to a seat.
 * onReadySeatGuide posts a SeatGuideTimeRunnable holding this view, which runs 50 ms later. When
 * it runs, the bubble is shown and animated only if the current live is in fun mode and the config
 * enables the seat guide. When the view leaves the window, the animation is cancelled, any pending
 * runnable is removed and the bubble is hidden.
 */
package com.zentezo.zalnera.livebusiness.kotlin.roomservice.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import com.zentezo.hy.basic.temp.live.listener.ICustomLayout
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.common.base.utils.WeakActivityRunnable
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.funmode.managers.FunModeManager
import com.dorvinia.cylavik.livebusiness.live.managers.LiveConfigDataManager
import com.dorvinia.cylavik.livebusiness.player.LivePlayerHelper
import com.dorvinia.cylavik.sdk.platformtools.ApplicationContext

class LiveRoomSeatUserGuidView : FrameLayout, ICustomLayout {

    /**
     * 座位引导提示的控件
     */
    private var seatGuideView: TextView? = null

    /**
     * 座位引导提示显示任务
     */
    private var seatGuideTimeRunnable: SeatGuideTimeRunnable? = null

    /**
     * 座位引导提示的动画
     */
    private var objectAnimator: ObjectAnimator? = null

    /**
     * 控件创建之后再多久进行引导操作
     */
    private val delayMillis = 50L

    /**
     * 座位引导浮动高度
     */
    private var animDistance = 12f

    constructor(context: Context) : super(context) { init(context, null, 0) }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(context, attrs, 0) }

    /**
     * 准备进入座位引导
     */
    fun onReadySeatGuide() {
        // Only the first call posts the runnable. The field is never reset, so every later call
        // does nothing.
        if (null == seatGuideTimeRunnable) {
            seatGuideTimeRunnable = SeatGuideTimeRunnable(this)
            postDelayed(seatGuideTimeRunnable, delayMillis)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.live_room_seat_user_guide_view
    }

    override fun init(context: Context?, attrs: AttributeSet?, defStyle: Int) {

        // The layout is inflated into this FrameLayout itself, so findViewById below can find the
        // bubble.
        inflate(context, getLayoutId(), this)

        seatGuideView = findViewById(R.id.tvSeatGuideBubble)

    }

    /**
     * 控件销毁
     *
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stopping here keeps the infinite animation and the pending runnable from running on a
        // detached view.
        stopOrReleaeSeatGuideViewAnim()
    }

    /**
     * 停止座位引导和座位引导相关
     *
     */
    private fun stopOrReleaeSeatGuideViewAnim() {
        stopAnimator()
        if (null != seatGuideTimeRunnable) {
            removeCallbacks(seatGuideTimeRunnable)
        }
        seatGuideView?.visibility = View.GONE
    }

    /**
     * 时间调度进行座位引导操作
     *
     */
    private fun showSeatGuideViewAnim() {
        // Both conditions are checked when the runnable fires, not when it is posted.
        if (FunModeManager.getInstance().isFunModeLive(LivePlayerHelper.getInstance().liveId) && LiveConfigDataManager.getInstance().isLiveRoomSeatGuideEnabled) {
            seatGuideView?.let { guide ->
                guide.visibility = View.VISIBLE
                // getAnimator always assigns a new animator for the guide, so the non-null
                // assertions below hold.
                getAnimator(guide)
                objectAnimator!!.duration = 1000
                // The animation repeats until stopAnimator cancels it.
                objectAnimator!!.repeatCount = ObjectAnimator.INFINITE
                objectAnimator!!.interpolator = LinearInterpolator()
                objectAnimator!!.start()
            }
        }
    }

    private fun stopAnimator() {
        // Only a running animator is cancelled. Listeners are removed first so cancel() does not
        // notify them of the cancel and end.
        if (null != objectAnimator && objectAnimator?.isRunning == true) {
            objectAnimator?.apply {
                removeAllListeners()
                cancel()
            }
        }
    }

    /**
     * The keyframes go 0, minus animDistance converted by dp2px, then 0. A negative translationY
     * moves the bubble up, so each one-second cycle rises and returns to rest.
     */
    private fun getAnimator(target: View) {
        if (objectAnimator == null) {
            objectAnimator = ObjectAnimator.ofFloat(
                target,
                "translationY", 0f, -DensityUtils.dp2px(
                    ApplicationContext.getContext(),
                    animDistance
                ).toFloat(), 0f
            )
        } else {
            // The old animator is cancelled before it is replaced, so two animators never drive
            // translationY on the same view.
            objectAnimator!!.cancel()
            objectAnimator = ObjectAnimator.ofFloat(
                target,
                "translationY", 0f, -DensityUtils.dp2px(
                    ApplicationContext.getContext(),
                    animDistance
                ).toFloat(), 0f
            )
        }
    }

    /**
     * 座位引导提示任务专属类
     */
    class SeatGuideTimeRunnable(target: LiveRoomSeatUserGuidView?) : WeakActivityRunnable<LiveRoomSeatUserGuidView>(target) {
        /**
         * Delegates to the private showSeatGuideViewAnim, which the nested class can call.
         */
        override fun run(liveRoomSeatUserGuidView: LiveRoomSeatUserGuidView) {
            liveRoomSeatUserGuidView.showSeatGuideViewAnim()
        }
    }
}
