package com.zentezo.heiye.home.room.feed.matchCardNew.ui.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.room.feed.matchCardNew.utils.HomeRoomFeedMatchCardNewLogUtil
import com.zentezo.hy.basic.bean.BasicUserInfo
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.maven.interval.bean.BasicIntervalTaskConfig
import com.zentezo.hy.basic.maven.interval.manager.BasicIntervalTaskManager
import com.zentezo.hy.basic.router.ModuleServiceUtil.LiveService
import com.zentezo.hy.common.glide.GlideImageLoader
import de.hdodenhof.circleimageview.CircleImageView

class HomeRoomFeedMatchCardFollowLoopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    private var loopTaskConfig: BasicIntervalTaskConfig? = null
    /**
     * Render stamp. Each animation round captures it, so a round that ends after a rebind can be
     * told apart and ignored.
     */
    private var renderTime = 0L
    private var visibleToUser = false
    private var loopState = 0 //0-停止轮询，1-正在轮询，2-暂停轮询
    private val portraitViews: MutableList<View> = mutableListOf()
    private val portraitSize = 36.dp
    private val portraitOffset = 16.dp

    fun renderData(data: List<BasicUserInfo>) {
        MethodTracer.i(31979)
        HomeRoomFeedMatchCardNewLogUtil.getInstance().e(TAG, "renderData", "渲染数据")
        renderTime = System.currentTimeMillis()
        //绑定图片，创建控件
        bindPortraits(data)
        // Re-applies the current visibility so new data starts looping if the card is already on
        // screen.
        onVisibleToUserChanged(visibleToUser)
        MethodTracer.o(31979)
    }

    public override fun onDetachedFromWindow() {
        MethodTracer.i(31977)
        super.onDetachedFromWindow()
        HomeRoomFeedMatchCardNewLogUtil.getInstance().e(TAG, "onDetachedFromWindow", "onDetachedFromWindow")
        stopLoopTask()
        MethodTracer.o(31977)
    }

    override fun setVisibility(visibility: Int) {
        MethodTracer.i(31978)
        super.setVisibility(visibility)
        // Hiding the view stops the loop, not just pauses it. Becoming visible to the user again
        // restarts it from scratch.
        if (visibility != View.VISIBLE) {
            stopLoopTask()
        }
        MethodTracer.o(31978)
    }

    fun stopLoopTask() {
        MethodTracer.i(31980)
        HomeRoomFeedMatchCardNewLogUtil.getInstance().e(TAG, "stopTask", "stop task")
        // Stopped rather than paused, so the next visible call goes through startLoop and
        // registers the task again.
        loopState = 0
        BasicIntervalTaskManager.get().service.removeTask(loopTaskConfig)
        MethodTracer.o(31980)
    }

    fun onVisibleToUserChanged(visibleToUser: Boolean) {
        MethodTracer.i(31981)
        HomeRoomFeedMatchCardNewLogUtil.getInstance().e(TAG, "onVisibleHint", "visibleToUser = $visibleToUser")
        this.visibleToUser = visibleToUser
        // Only a running loop is paused. A stopped loop stays stopped while hidden.
        if (!visibleToUser) {
            if (isLooping()) {
                pauseLoopTask()
            }
        } else {
            when {
                isStopped() -> {
                    startLoop()
                }
                isPaused() -> {
                    restartLoopTask()
                }
            }
        }
        MethodTracer.o(31981)
    }

    fun pauseLoopTask() {
        MethodTracer.i(31985)
        HomeRoomFeedMatchCardNewLogUtil.getInstance().e(TAG, "pauseLoopTask", "pause task")
        loopState = 2
        BasicIntervalTaskManager.get().service.pauseTask(loopTaskConfig)
        MethodTracer.o(31985)
    }

    fun restartLoopTask() {
        MethodTracer.i(31984)
        HomeRoomFeedMatchCardNewLogUtil.getInstance().e(TAG, "reStartLoopTask", "reStart task")
        loopState = 1
        BasicIntervalTaskManager.get().service.startTask(loopTaskConfig)
        MethodTracer.o(31984)
    }

    fun startLoop() {
        MethodTracer.i(31983)
        HomeRoomFeedMatchCardNewLogUtil.getInstance().e(TAG, "startLoop", "start task")
        if (isLooping()) {
            MethodTracer.o(31983)
            return
        }
        if (portraitViews.isEmpty()) {
            MethodTracer.o(31983)
            return
        }

        initLoopTask()
        loopState = 1
        // Removing before adding keeps a reused config from being registered twice.
        BasicIntervalTaskManager.get().service.removeTask(loopTaskConfig)
        BasicIntervalTaskManager.get().service.addTask(loopTaskConfig)
        MethodTracer.o(31983)
    }

    fun isLooping(): Boolean {
        return loopState == 1
    }

    fun isStopped(): Boolean {
        return loopState == 0
    }

    fun isPaused(): Boolean {
        return loopState == 2
    }

    /**
     * Builds exactly four portraits, and only when more than three users are given. Any smaller
     * list leaves no views, so startLoop and animateLoopStep return early. The indexing in
     * animateLoopStep depends on the list holding either zero or four views.
     */
    fun bindPortraits(data: List<BasicUserInfo>) {
        MethodTracer.i(31982)
        removeAllViews()
        portraitViews.clear()
        if (data.size > 3) {
            for (i in 0..3) {
                val imageView = CircleImageView(context)
                val params = LayoutParams(portraitSize, portraitSize)
                imageView.borderWidth = 1.dp
                imageView.borderColor = getColor(R.color.color_ffccf1)
                // Inserting at index 0 draws each later portrait beneath the earlier ones, so the
                // left-most portrait stays on top.
                addView(imageView, 0, params)

                // Offsets are 0, 16 and 32dp for the first three. The fourth sits half a step past
                // the third, at 40dp, hidden, ready to slide in.
                if (i == 3) {
                    imageView.translationX = portraitOffset * i - portraitOffset / 2f
                } else {
                    imageView.translationX = (portraitOffset * i).toFloat()
                }
                imageView.setTag(R.id.home_room_feed_match_card_follow_loop_portrait_tag, data[i].avatarURL)
                if (LiveService.liveCommonModuleService.isHitGray4ImagePerformanceOpt()) {
                    GlideImageLoader.loadUrlWithSize(context, imageView, data[i].avatarURL, 100.dp, 100.dp)
                } else {
                    GlideImageLoader.loadUrlWithSize(context, imageView, data[i].avatarURL)
                }
                if (i == 3) {
                    imageView.alpha = 0f
                }
                portraitViews.add(imageView)
            }
        }
        MethodTracer.o(31982)
    }

    fun initLoopTask() {
        MethodTracer.i(31986)
        // The config is built once. Pause, start and remove must all refer to the same object.
        if (loopTaskConfig == null) {
            loopTaskConfig = BasicIntervalTaskConfig.Builder()
                .setName("HomeRoomFeedMatchCardFollowLoopView - loopTask")
                .setInterval(3L)
                .setStartWhenAddTask(true)
                .setFirstPeriodExecute(false)
                .setRunnable {
                    HomeRoomFeedMatchCardNewLogUtil.getInstance().e(TAG, "initLoopTask", "轮训")
                    animateLoopStep()
                }
                .build()
        }
        MethodTracer.o(31986)
    }

    /**
     * One step moves the row one slot left. Portrait 0 fades out to -8dp, portraits 1 and 2 move
     * to 0 and 16dp, and portrait 3 fades in at 32dp. Only portrait 0 carries the listener, so
     * switchView runs once per step.
     */
    fun animateLoopStep() {
        MethodTracer.i(31987)
        if (portraitViews.isEmpty()) {
            MethodTracer.o(31987)
            return
        }

        (portraitViews[0] as CircleImageView).animate()
                .alpha(0f)
                .translationXBy(-portraitOffset / 2f)
                .setDuration(1000)
                .setListener(LoopAnimatorListener(renderTime))
                .start()

        (portraitViews[1] as CircleImageView).animate()
                .translationXBy(-portraitOffset.toFloat())
                .setDuration(1000)
                .start()

        (portraitViews[2] as CircleImageView).animate()
                .translationXBy(-portraitOffset.toFloat())
                .setDuration(1000)
                .start()

        (portraitViews[3] as CircleImageView).animate()
                .alpha(1f)
                .translationXBy(-portraitOffset / 2f)
                .setDuration(1000)
                .start()
        MethodTracer.o(31987)
    }

    fun switchView() {
        MethodTracer.i(31988)
        HomeRoomFeedMatchCardNewLogUtil.getInstance().e(TAG, "switchView", "交换View")
        // The faded-out head is rebuilt at the tail position with the same URL. The four avatars
        // therefore cycle in order.
        val portraitView = portraitViews.removeAt(0) as CircleImageView
        val url = portraitView.getTag(R.id.home_room_feed_match_card_follow_loop_portrait_tag) as? String
        removeView(portraitView)

        val imageView = CircleImageView(context)
        val params = LayoutParams(portraitSize, portraitSize)
        imageView.setTag(R.id.home_room_feed_match_card_follow_loop_portrait_tag, url)
        imageView.borderWidth = 1.dp
        imageView.borderColor = getColor(R.color.color_ffccf1)
        // Index 0 puts the new tail beneath the visible portraits.
        addView(imageView, 0, params)
        imageView.translationX = portraitOffset * 3 - portraitOffset / 2f
        imageView.alpha = 0f

        portraitViews.add(imageView)
        if (LiveService.liveCommonModuleService.isHitGray4ImagePerformanceOpt()) {
            GlideImageLoader.loadUrlWithSize(context, imageView, url, 36.dp, 36.dp)
        } else {
            GlideImageLoader.loadUrlWithSize(context, imageView, url)
        }
        HomeRoomFeedMatchCardNewLogUtil.getInstance().e(TAG, "switchView", "交换View结束，childSize = $childCount, mIvPortraitList.size = ${portraitViews.size}")
        MethodTracer.o(31988)
    }

    inner class LoopAnimatorListener(private val startTime: Long) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            MethodTracer.i(31973)
            MethodTracer.o(31973)
        }

        override fun onAnimationEnd(animation: Animator) {
            MethodTracer.i(31974)
            // Only the round started after the latest renderData may swap views. A round from
            // before a rebind would otherwise remove one of the newly bound portraits.
            if (startTime == renderTime) {
                HomeRoomFeedMatchCardNewLogUtil.getInstance().e(TAG, "onAnimationEnd", "动画结束")
                switchView()
            }
            MethodTracer.o(31974)
        }

        override fun onAnimationCancel(animation: Animator) {
            MethodTracer.i(31975)
            MethodTracer.o(31975)
        }

        override fun onAnimationRepeat(animation: Animator) {
            MethodTracer.i(31976)
            MethodTracer.o(31976)
        }
    }

    companion object {
        private const val TAG = "HomeRoomFeedMatchCardFollowLoopView"
    }
}
