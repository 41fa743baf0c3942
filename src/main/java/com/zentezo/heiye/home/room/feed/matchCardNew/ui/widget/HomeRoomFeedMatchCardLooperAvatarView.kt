/*
 * Shows up to three stacked avatars from a URL list and, while the view is shown and holds at
 * least two URLs, rotates through them on a repeating task from BasicIntervalTaskManager. Three
 * fixed image views take the front, middle and back roles through index fields. Each step fades
 * the front out to the left, moves the middle into the front slot and fades the back in. When the
 * front's animation ends, the roles rotate and the recycled view loads the next URL. A loop state
 * of idle, running or paused follows onVisibleToUserChanged, and detaching, hiding or a new list
 * stops the loop. refreshTimestamp ties each animation-end callback to the list it started under.
 */
package com.zentezo.heiye.home.room.feed.matchCardNew.ui.widget

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.room.feed.matchCardNew.utils.HomeRoomFeedMatchCardNewLogUtil
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.maven.interval.bean.BasicIntervalTaskConfig
import com.zentezo.hy.basic.maven.interval.manager.BasicIntervalTaskManager
import com.zentezo.hy.common.glide.GlideImageLoader

/**
 * Feed 匹配卡片的轮播头像组件。
 *
 * 控件内部维护了 3 个头像子 View 的角色循环（front/middle/back），
 * 通过补位动画和旋转索引实现背景头像的循环滚动效果。
 */
class HomeRoomFeedMatchCardLooperAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** 头像统一尺寸。 */
    private val avatarSize = 40.getDp()
    /** 两个背景头像相对前头像的横向偏移值。 */
    private val slideOffset = 9.getDp()
    /** 背景头像缩放比例。 */
    private val sideScale = 0.9f
    /** 描边颜色。 */
    private val borderColor = Color.argb(128, 222, 185, 255)

    /** 固定 3 个头像 View，通过角色索引滚动切换。 */
    private val avatarViews = Array(3) { AppCompatImageView(context) }
    /**
     * These three always hold a permutation of 0, 1 and 2 into avatarViews; they are reset in
     * setAvatarList and rotated only in onLoopAnimationEnd.
     */
    private var frontIndex = 0
    private var middleIndex = 1
    private var backIndex = 2

    /** 当前 front 头像在列表中的索引。 */
    private var listIndex = 0
    private var avatarUrls: List<String> = emptyList()

    /**
     * Built once in ensureLoopTask and reused as the same object for every add, remove, pause and
     * start call on the manager.
     */
    private var loopTask: BasicIntervalTaskConfig? = null
    /**
     * Remembered so setAvatarList can restart the loop using the last visibility the owner
     * reported.
     */
    private var isVisibleToUser = false

    /** 轮播状态：idle / running / paused。 */
    private var loopState = STATE_IDLE
    /** 每次重置头像列表时会更新，用于防止旧动画干扰新列表。 */
    private var refreshTimestamp = 0L

    init {
        // The front avatar slides left by slideOffset during a step, so the part that leaves the
        // view's left edge is clipped.
        clipChildren = true
        clipToPadding = true
        initAvatarViews()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the repeating task so it does not keep firing after the view leaves the window.
        stopLoop()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Any state other than VISIBLE sets the loop to idle, so a later
        // onVisibleToUserChanged(true) starts the loop fresh instead of resuming it.
        if (visibility != VISIBLE) {
            stopLoop()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width adds room for the side avatars, which sit translated right by slideOffset; for
        // example, 40 px plus 9 px gives a width of 49 px.
        val desiredWidth = avatarSize + slideOffset
        val desiredHeight = avatarSize
        val measuredWidth = resolveSize(desiredWidth, widthMeasureSpec)
        val measuredHeight = resolveSize(desiredHeight, heightMeasureSpec)
        // Forces the resolved size as EXACTLY so the children are laid out against this size
        // rather than the parent's original spec.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        )
    }

    /**
     * 设置头像列表，空列表时轮播组件隐藏不展示。
     */
    fun setAvatarList(urlList: List<String>) {
        if (urlList.isEmpty()) {
            setGone()
            return
        }
        setVisible()
        HomeRoomFeedMatchCardNewLogUtil.getLogProvider().logDebugWithArgs(
            "HomeRoomFeedMatchCardLooperAvatarView",
            "setAvatarList",
            "size=${urlList.size}"
        )
        // Must change before the animations are cancelled: cancelling an Animator also delivers
        // onAnimationEnd, and the new timestamp turns that callback into a no-op.
        refreshTimestamp = System.currentTimeMillis()
        avatarUrls = urlList
        listIndex = 0
        frontIndex = 0
        middleIndex = 1
        backIndex = 2
        stopLoop()
        avatarViews.forEach { it.animate().cancel() }
        applyAvatarState(avatarViews[0], 1f, 1f, 0f, 2f)
        // With a single URL the middle view is hidden (alpha 0), so only the front avatar shows.
        applyAvatarState(
            avatarViews[1],
            if (urlList.size >= 2) 1f else 0f,
            sideScale,
            slideOffset.toFloat(),
            1f
        )
        applyAvatarState(avatarViews[2], 0f, sideScale, slideOffset.toFloat(), 0f)
        loadAvatars()
        // stopLoop has just set the state to idle, so if the view is still shown this starts a new
        // loop for the new list.
        onVisibleToUserChanged(isVisibleToUser)
    }

    /**
     * 可见性变化时开始、暂停或恢复轮播。
     */
    fun onVisibleToUserChanged(visibleToUser: Boolean) {
        isVisibleToUser = visibleToUser
        // When hidden and not running, which means idle or already paused, nothing happens.
        if (!visibleToUser) {
            if (isRunning()) {
                pauseLoop()
            }
        } else if (isIdle()) {
            startLoop()
        } else if (isPaused()) {
            resumeLoop()
        }
    }

    /**
     * 创建带描边的圆角头像背景。
     */
    private fun createBorderDrawable(): GradientDrawable {
        val radius = 5.getDp()
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radius.toFloat()
            setStroke(1.getDp(), borderColor)
            setColor(android.graphics.Color.TRANSPARENT)
        }
    }

    @Suppress("SameParameterValue")
    private fun applyAvatarState(
        iv: AppCompatImageView,
        alpha: Float,
        scale: Float,
        tx: Float,
        z: Float
    ) {
        iv.alpha = alpha
        iv.scaleX = scale
        iv.scaleY = scale
        iv.translationX = tx
        iv.z = z
    }

    private fun initAvatarViews() {
        avatarViews.forEachIndexed { index, iv ->
            iv.scaleType = ImageView.ScaleType.FIT_XY
            iv.background = createBorderDrawable()
            // The 1 dp inset keeps the image inside the border stroke, and loadAvatar shrinks the
            // requested size by the same 2 dp.
            iv.setPadding(1.getDp(), 1.getDp(), 1.getDp(), 1.getDp())
            when (index) {
                0 -> {
                    applyAvatarState(iv, alpha = 1f, scale = 1f, tx = 0f, z = 2f)
                }
                1 -> applyAvatarState(
                    iv, alpha = 1f, scale = sideScale, tx = slideOffset.toFloat(), z = 1f
                )
                else -> applyAvatarState(
                    iv, alpha = 0f, scale = sideScale, tx = slideOffset.toFloat(), z = 0f
                )
            }
            // All three views share one slot at the top-left; only translation, scale, alpha and z
            // set them apart.
            addView(iv, LayoutParams(avatarSize, avatarSize))
        }
    }

    private fun loadAvatars() {
        val size = avatarUrls.size
        // Only called right after the roles are reset, so frontIndex is 0 here; with 2 URLs the
        // back view reuses URL 0 (2 % 2).
        loadAvatar(avatarViews[frontIndex], avatarUrls[0])
        if (size >= 2) {
            loadAvatar(avatarViews[middleIndex], avatarUrls[1 % size])
            loadAvatar(avatarViews[backIndex], avatarUrls[2 % size])
        }
    }

    private fun loadAvatar(iv: AppCompatImageView, url: String) {
        // Skips loading when GlideImageLoader reports the context is no longer alive.
        if (!GlideImageLoader.isContextAlive(context)) {
            return
        }
        val innerPadding = (1.getDp() * 2)
        val size = (avatarSize - innerPadding)
        val radius = 4.getDp()
        val loaderOptions = RequestOptions()
            .placeholder(R.drawable.base_default_user_cover)
            .override(size, size)
            .transform(CenterCrop(), RoundedCorners(radius))
        loaderOptions.let {
            Glide.with(context).load(url).apply(loaderOptions).into(iv)
        }
    }

    private fun startLoop() {
        // With fewer than two URLs there is nothing to rotate, so the state stays idle.
        if (isRunning() || avatarUrls.size < 2) {
            return
        }
        ensureLoopTask()
        loopState = STATE_RUNNING
        // Removing the task before adding it keeps the manager from holding this task more than
        // once.
        BasicIntervalTaskManager.get().service.removeTask(loopTask)
        BasicIntervalTaskManager.get().service.addTask(loopTask)
    }

    private fun pauseLoop() {
        loopState = STATE_PAUSED
        BasicIntervalTaskManager.get().service.pauseTask(loopTask)
    }

    private fun resumeLoop() {
        if (avatarUrls.size < 2) {
            return
        }
        loopState = STATE_RUNNING
        // Restarts the same task object that pauseLoop paused.
        BasicIntervalTaskManager.get().service.startTask(loopTask)
    }

    private fun stopLoop() {
        loopState = STATE_IDLE
        BasicIntervalTaskManager.get().service.removeTask(loopTask)
    }

    private fun ensureLoopTask() {
        if (loopTask != null) {
            return
        }
        loopTask = BasicIntervalTaskConfig.Builder()
            .setName("HomeRoomFeedMatchCardLooperAvatarView-loopTask")
            .setInterval(3)
            .setStartWhenAddTask(true)
            .setFirstPeriodExecute(false)
            .setRunnable { animateLoopStep() }
            .build()
    }

    private fun animateLoopStep() {
        val slide = slideOffset.toFloat()
        HomeRoomFeedMatchCardNewLogUtil.getLogProvider().logDebugWithArgs(
            "HomeRoomFeedMatchCardLooperAvatarView",
            "loopAnimation",
            "动画开始"
        )
        // Only the front animation carries a listener, so the roles rotate once per step. The
        // moves are relative: the front goes from 0 to -slideOffset and the middle from
        // slideOffset to 0.
        avatarViews[frontIndex].animate()
            .alpha(0f)
            .translationXBy(-slide)
            .setDuration(900)
            .setListener(LoopAnimatorListener(refreshTimestamp))
            .start()

        avatarViews[middleIndex].animate()
            .scaleX(1f)
            .scaleY(1f)
            .translationXBy(-slide)
            .setDuration(900)
            .setListener(null)
            .start()

        avatarViews[backIndex].animate()
            .alpha(1f)
            .setDuration(900)
            .setListener(null)
            .start()
    }

    private fun onLoopAnimationEnd(timestamp: Long) {
        // Ignores callbacks from animations started before the latest setAvatarList.
        if (timestamp != refreshTimestamp) {
            return
        }
        HomeRoomFeedMatchCardNewLogUtil.getLogProvider().logDebugWithArgs(
            "HomeRoomFeedMatchCardLooperAvatarView",
            "onLoopAnimationEnd",
            "动画结束，旋转View池"
        )
        // The old front becomes the new back view and is recycled for the upcoming URL.
        val temp = frontIndex
        val iv = avatarViews[temp]
        frontIndex = middleIndex
        middleIndex = backIndex
        backIndex = temp

        listIndex = (listIndex + 1) % avatarUrls.size
        // For example, with 3 URLs listIndex goes from 0 to 1 and the recycled back view loads URL
        // (1 + 2) % 3 = 0, while the front now shows URL 1 and the middle shows URL 2.
        val newItemLoadIndex = (listIndex + 2) % avatarUrls.size
        iv.animate().cancel()
        // Snaps the recycled view back to the hidden side position, ready for the next step to
        // fade it in.
        applyAvatarState(iv, alpha = 0f, scale = sideScale, tx = slideOffset.toFloat(), z = 0f)
        // Reassigns z so that each view's drawing order matches its new role.
        avatarViews[frontIndex].z = 2f
        avatarViews[middleIndex].z = 1f
        avatarViews[backIndex].z = 0f

        loadAvatar(iv, avatarUrls[newItemLoadIndex])
    }

    /**
     * Captures refreshTimestamp when the step begins, so the end callback can be compared against
     * later list changes.
     */
    private inner class LoopAnimatorListener(private val startTimestamp: Long) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            onLoopAnimationEnd(startTimestamp)
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    private fun isRunning() = loopState == STATE_RUNNING

    private fun isIdle() = loopState == STATE_IDLE

    private fun isPaused() = loopState == STATE_PAUSED

    private companion object {
        const val STATE_IDLE = 0
        const val STATE_RUNNING = 1
        const val STATE_PAUSED = 2
    }
}
