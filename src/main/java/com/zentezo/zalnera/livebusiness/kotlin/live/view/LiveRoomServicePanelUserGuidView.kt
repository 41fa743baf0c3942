/*
 * Hosts a seat-guide bubble that bounces up and down in a loop. onReadySeatGuide posts a
 * SeatGuideTimeRunnable after 50ms, and that task calls showSeatGuideViewAnim. The bubble is shown
 * only when the player's video mode is fun mode and the seat guide is enabled in config.
 * mObjectAnimator is shared between the start and stop paths, and getAnimator rebuilds it on every
 * start. Detaching stops the loop, drops the pending task and hides the bubble.
 */
package com.zentezo.zalnera.livebusiness.kotlin.live.view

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
import app.common.AppContextHolder

class LiveRoomServicePanelUserGuidView : FrameLayout, ICustomLayout {

    private var mSeatGuideView: TextView? = null
    private var mSeatGuideTimeRunnable: SeatGuideTimeRunnable? = null
    private var mObjectAnimator: ObjectAnimator? = null
    /**
     * Delay in ms between onReadySeatGuide and the show check.
     */
    private val showSeatGuideTime = 50L
    /**
     * Bounce height in dp, converted to pixels whenever the animator is built.
     */
    private var animDistance = 12f

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    /**
     * If either condition fails, nothing changes and the bubble keeps its current visibility;
     * otherwise it moves from 0 up to -12dp and back every 1000ms, repeating until stopped.
     */
    private fun showSeatGuideViewAnim() {
        if (FunModeManager.getInstance().isFunMode(LivePlayerHelper.getInstance().videoMode) &&
                LiveConfigDataManager.getInstance().isSeatGuideEnabled()
        ) {
            mSeatGuideView?.run {
                visibility = View.VISIBLE
                getAnimator(this)
                // The non-null assertions depend on getAnimator having just assigned
                // mObjectAnimator.
                mObjectAnimator!!.duration = 1000
                mObjectAnimator!!.repeatCount = ObjectAnimator.INFINITE
                mObjectAnimator!!.interpolator = LinearInterpolator()
                mObjectAnimator!!.start()
            }
        }
    }


    /**
     * Always creates a fresh animator bound to the given view, cancelling any previous one first
     * so two loops never drive the same translation.
     */
    private fun getAnimator(view: View) {
        if (mObjectAnimator == null) {
            mObjectAnimator = ObjectAnimator.ofFloat(view, "translationY", 0f, -DensityUtils.dpToPxWithContext(AppContextHolder.getContext(), animDistance).toFloat(), 0f)
        } else {
            mObjectAnimator!!.cancel()
            mObjectAnimator = ObjectAnimator.ofFloat(view, "translationY", 0f, -DensityUtils.dpToPxWithContext(AppContextHolder.getContext(), animDistance).toFloat(), 0f)
        }
    }

    /**
     * Acts only on a running animator; listeners are removed before cancel so none of them receive
     * the cancel or end callbacks.
     */
    private fun stopAnimator() {
        mObjectAnimator?.run {
            if (this.isRunning) {
                this.removeAllListeners()
                this.cancel()
            }
        }
    }

    private fun stopOrReleaeSeatGuideViewAnim() {
        stopAnimator()
        mSeatGuideTimeRunnable?.let {
            removeCallbacks(it)
        }
        mSeatGuideView?.run {
            visibility = View.GONE
        }
    }

    /**
     * Schedules the task only once per instance: the field is never cleared, so later calls do
     * nothing, even after a detach.
     */
    fun onReadySeatGuide() {
        if (mSeatGuideTimeRunnable == null) {
            mSeatGuideTimeRunnable = SeatGuideTimeRunnable(this)
            postDelayed(mSeatGuideTimeRunnable, showSeatGuideTime)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.live_room_service_user_guide_view
    }

    /**
     * Called from both constructors; inflates the layout into this FrameLayout before looking up
     * the bubble.
     */
    override fun init(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        inflate(context, layoutId, this)
        mSeatGuideView = findViewById(R.id.tvSeatGuideBubble)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        //隐藏动画view并且移除showSeatGuideViewanim任务
        stopOrReleaeSeatGuideViewAnim()
    }

    /**
     * The view is passed to the WeakActivityRunnable base, and run receives it as target to start
     * the guide check.
     */
    class SeatGuideTimeRunnable(view: LiveRoomServicePanelUserGuidView?) : WeakActivityRunnable<LiveRoomServicePanelUserGuidView>(view) {
        override fun run(target: LiveRoomServicePanelUserGuidView) {
            target.showSeatGuideViewAnim()
        }
    }
}
