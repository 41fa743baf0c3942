/*
 * Shows a horizontal row of friend avatar items and, when more than three friends are given, turns
 * it into a carousel. renderView builds the children, clears and re-registers the animator
 * listeners, and starts an interval task. On each tick the task calls startTranslationAnim, which
 * slides the whole row left by shiftDistance. During the slide the update listener fades the first
 * child out and the last child in. The end listener then moves the first child to the back,
 * rebinds it to the next friend and snaps the row back. Attaching to a window re-adds the task;
 * detaching cancels the slide and removes the task.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.ui.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zentezo.hy.basic.ext.addListener
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.maven.interval.bean.BasicIntervalTaskConfig
import com.zentezo.hy.basic.maven.interval.manager.BasicIntervalTaskManager
import com.zentezo.zalnera.ZalneRaBusiness.SimpleCloseFriendRelationInfo
import kotlin.math.abs

class LiveRoomMemberUserInfoCardCardGroupBuddyAvatarListView : LinearLayout {

    /**
     * Index in the friend list of the friend bound to the last child. After rendering five friends
     * it is 3, and each finished slide moves it forward modulo the list size.
     */
    private var currentIndex = 0

    /**
     * Set only by renderView when the list has more than three items; startCarousel and
     * startTranslationAnim both check it.
     */
    private var hasCarousel = false
    /**
     * Built once and then reused, so later renders and attaches add, and detach removes, the same
     * config object.
     */
    private var carouselTask: BasicIntervalTaskConfig? = null

    /**
     * ## 偏移的距离
     *
     */
    private val baseShiftDistance = 40.dp
    /**
     * Serves both as the animator's end value and as the divisor for the fade percent, so the fade
     * completes exactly when the slide does.
     */
    private val shiftDistance = baseShiftDistance

    /**
     * ## 动画的依赖配置
     *
     */
    private val duration = 600L


    /**
     * ## 是否启动偏移动画
     *
     */
    fun startTranslationAnim(): Boolean {
        // The slide starts only if none is running, so a tick during a slide does not restart it.
        // Without a carousel, any running slide is cancelled instead.
        if (hasCarousel) {
            if (!mTranslationAnim.isRunning) {
                mTranslationAnim.start()
            }
        } else {
            stopTranslationAnim()
        }
        return hasCarousel
    }

    /**
     * ## 渲染简单的好友列表
     *
     * 仅在超过 3 个数据的时候我们才会打开轮播
     *
     */
    fun renderView(simpleFriendList: List<SimpleCloseFriendRelationInfo>?) {

        // Children and listeners are cleared first because the new listeners capture this call's
        // list; if they were stacked, old listeners would keep rebinding from stale lists.
        removeAllViews()
        mTranslationAnim.removeAllListeners()
        mTranslationAnim.removeAllUpdateListeners()

        if (simpleFriendList != null) {
            // With five friends, prepareCount is 4: three visible items plus a hidden fourth that
            // fades in. With two friends, two items are built and there is no carousel.
            hasCarousel = simpleFriendList.size > 3
            val prepareCount = if (hasCarousel) 4 else simpleFriendList.size

            for (i in 0..<prepareCount) {
                LiveRoomMemberUserInfoCardCardGroupBuddyChildView(context, null).also {
                    addView(it)
                    it.bindBuddy(
                        simpleFriendList[i].portrait,
                        simpleFriendList[i].relationName
                    )
                    if (hasCarousel && i == prepareCount - 1) {
                        it.setGone()
                    }
                }
            }
            // Points at the friend on the last prepared child, so the first rotation binds the
            // friend after it.
            currentIndex = prepareCount - 1
        }

        mTranslationAnim.addUpdateListener { animator ->

            val animatedValue = animator.animatedValue as Float
            val absValue = abs(animatedValue)
            // Example: at translationX -20dp with a 40dp shift, percent is 0.5, so both the first
            // and last child have alpha 0.5. The value is clamped to the range 0 to 1.
            val percent = (absValue / shiftDistance).coerceAtMost(1f).coerceAtLeast(0f)

            getChildAt(0)?.also { child ->
                child.alpha = 1 - percent
            }
            getChildAt(childCount - 1)?.also { child ->
                child.alpha = percent
            }
        }

        mTranslationAnim.addListener(
            animationStart = {
                getChildAt(childCount - 1)?.also { child ->
                    // base 下一轮的
                    child.setVisible()
                    // The child is made visible at alpha 0 so that only the update listener brings
                    // it in.
                    child.alpha = 0f
                }
            },
            animationEnd = {
                // 这里放到最后
                runCatching {
                    // With five friends the row shows 0,1,2 plus a hidden 3. After one slide, the
                    // child holding friend 0 is removed, currentIndex goes from 3 to 4, and that
                    // child is rebound to friend 4 and appended. The row is then 1,2,3 plus a
                    // hidden 4.
                    this@LiveRoomMemberUserInfoCardCardGroupBuddyAvatarListView.getChildAt(0)
                        ?.also { child ->
                            removeView(child)
                            // The appended child stays hidden until the next animation start shows
                            // it.
                            child.setGone()
                            // 处理 Index
                            if (!simpleFriendList.isNullOrEmpty()) {
                                currentIndex = (currentIndex + 1) % simpleFriendList.size
                                (child as LiveRoomMemberUserInfoCardCardGroupBuddyChildView).bindBuddy(
                                    simpleFriendList[currentIndex].portrait,
                                    simpleFriendList[currentIndex].relationName
                                )
                            }
                            addView(child)
                        }
                    // After the reorder, resetting the translation returns the row to its start
                    // position for the next slide.
                    translationX = 0f
                }
            }
        )

        // 启动一个循环吧
        startCarousel()
    }

    /**
     * ## 启动一个定时任务让我们的列表可以偏移
     *
     */
    private fun startCarousel() {
        // With three or fewer friends no task is created or added.
        if (!hasCarousel) return
        if (carouselTask == null) {
            carouselTask =
                BasicIntervalTaskConfig.Builder().setName("AvatarCarouselIntervalTask")
                    .setInterval(3).setStartWhenAddTask(true)
                    .setRunnable {
                        startTranslationAnim()
                    }.build()
        }

        BasicIntervalTaskManager.get().service.addTask(carouselTask!!)
    }

    /**
     * ## 停止动画
     *
     */
    private fun stopTranslationAnim() {
        if (mTranslationAnim.isRunning) {
            mTranslationAnim.cancel()
        }
    }

    /**
     * ## 移除定时任务
     *
     */
    private fun stopCarousel() {
        carouselTask?.also {
            BasicIntervalTaskManager.get().service.removeTask(it)
        }
    }

    /**
     * ## 构造函数
     *
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * ## 位移动画
     *
     */
    private val mTranslationAnim: ObjectAnimator by lazy {
        // Created lazily on first use, so the constructor never builds it. It animates this view's
        // own translationX from 0 to minus shiftDistance.
        ObjectAnimator.ofFloat(
            this, "translationX", 0f, -this.shiftDistance.toFloat()
        ).apply {
            duration = this@LiveRoomMemberUserInfoCardCardGroupBuddyAvatarListView.duration
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startCarousel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // ObjectAnimator.cancel also fires the end callback, so detaching mid-slide still rotates
        // the children and resets translationX.
        stopTranslationAnim()
        stopCarousel()
    }


}
