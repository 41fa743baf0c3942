/*
 * Shows a row of overlapping round avatars for users on the mic, with a placeholder avatar when
 * the list is null or empty. setAvatars builds or reuses up to six child views and loads their
 * images. When there are more than five URLs, the sixth child stays hidden, and
 * startOrStopTransAnim slides the row left by one step while fading the first avatar out and the
 * hidden one in. When that shift ends, the first view is recycled to the end with the next URL.
 * Scroll-state callbacks reload any images that were skipped or deferred while the list was
 * settling.
 */
package com.zentezo.hy.common.common.live.ui.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.animation.addListener
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.feed.BasicFeedResumeTaskScheduler
import com.zentezo.hy.basic.feed.widget.BasicFeedSettlingCircleImageView
import com.zentezo.hy.basic.ui.multiadapter.contract.BasicSupportScrollStateChangeObserver
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState
import com.zentezo.hy.basic.ui.multiadapter.util.BasicItemProviderUtil
import com.dorvinia.cylavik.commonbusiness.R

import de.hdodenhof.circleimageview.CircleImageView

import kotlin.math.absoluteValue

/**
 * 上麦人员
 *
 */
class LiveUpMicPortraitLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), BasicSupportScrollStateChangeObserver<List<String>> {

    /**
     * Last list passed to setAvatars; the end of the shift animation and reloadPortraitUrl read it
     * to pick which URL each child shows.
     */
    private var avatarUrls: List<String>? = null

    private val avatarSize = 24f.dp
    private val avatarOverlap = (-8f).dp
    private val animDuration = 600L
    var mAvatarBorderWidth = 1f.dp
    /**
     * Index into avatarUrls of the URL shown by the last child; it wraps modulo the list size as
     * the row rotates.
     */
    private var currentIndex = 0
    /**
     * True when there are more than five URLs; in that case the last of the six children is the
     * hidden slot for the next avatar.
     */
    private var hasOverflow = false
    private var placeholderView: CircleImageView? = null
    override var scrollState: (() -> BasicRecyclerViewItemViewScrollState)? = null

    /**
     * Horizontal distance between neighbouring avatars: 24dp + (-8dp) = 16dp, used as both the
     * slide distance and the width per extra avatar.
     */
    private val itemStep = avatarSize + avatarOverlap

    /**
     * Slides the whole layout from 0 to -itemStep once per start; fading and recycling are done by
     * the listeners attached in attachTransAnimListeners.
     */
    private val transAnim by lazy {
        ObjectAnimator.ofFloat(this, "translationX", 0f, -itemStep.toFloat()).apply {
            duration = animDuration
        }
    }


    private fun attachTransAnimListeners() {
        transAnim.addUpdateListener { updater -> onTransAnimUpdate(updater) }
        transAnim.addListener(onStart = {
            val lastChild = getChildAt(childCount - 1)
            lastChild?.apply {
                visibility = View.VISIBLE
                alpha = 0f
            }
        }, onEnd = {
            try {
                // With no URLs there is nothing to rotate, so the children are left as they are.
                val list = avatarUrls ?: return@addListener
                if (list.isEmpty()) return@addListener

                getChildAt(0)?.let { child ->
                    removeView(child)
                    child.visibility = View.GONE
                    (child.layoutParams as LayoutParams).leftMargin = avatarOverlap
                    if (child is BasicFeedSettlingCircleImageView) {
                        currentIndex = (currentIndex + 1) % list.size
                        loadAvatar(child, list[currentIndex])
                    }
                    addView(child)
                }
                // Removing the first child and zeroing the new first margin moves every view left
                // by itemStep, so resetting translation from -itemStep to 0 leaves the row in the
                // same place on screen.
                translationX = 0f
                getChildAt(0)?.let { newLeftChild ->
                    (newLeftChild.layoutParams as LayoutParams).leftMargin = 0
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    private fun onTransAnimUpdate(animator: ValueAnimator) {
        // Maps the animated translation to 0..1, for example -8dp / 16dp = 0.5, giving both the
        // outgoing and incoming avatar an alpha of 0.5.
        val progress = ((animator.animatedValue as Float).absoluteValue / itemStep)
            .coerceAtMost(1f)
            .coerceAtLeast(0f)
        getChildAt(0)?.alpha = 1f - progress
        getChildAt(childCount - 1)?.alpha = progress
    }


    private fun loadAvatar(
        imagePortrait: BasicFeedSettlingCircleImageView,
        url: String
    ) {
        // Passes whether the list is currently settling; images affected by this are picked up
        // again by reloadPortraitUrl once scrolling stops.
        imagePortrait.loadImage(
            url = url,
            width = avatarSize,
            height = avatarSize,
            isSettling = BasicItemProviderUtil.get().isSettling(scrollState?.invoke()),
            placeholder = R.drawable.common_default_user_avatar
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 如果包含占位图或动画结束后的状态，确保 alpha 正常
        (0 until childCount).forEach { index ->
            getChildAt(index)?.let { child ->
                child.alpha = 1f
                // A shift cancelled while detached can leave children at partial alpha, so every
                // child is reset and only the overflow slot stays hidden.
                child.quickVisible(!(hasOverflow && index == childCount - 1))
            }
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelTransAnim()
    }


    /**
     * 取消动画
     */
    private fun cancelTransAnim() {
        if (transAnim.isRunning) {
            transAnim.cancel()
        }
    }


    /**
     * 按头像数量和叠加偏移计算宽度，高度固定为头像尺寸
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 使用子项实际数量计算位移范围
        val displayCount = childCount - 1
        val animDistance = displayCount * (avatarSize + avatarOverlap)
        val targetWidth = avatarSize + animDistance
        setMeasuredDimension(targetWidth, avatarSize)
    }

    private fun inflateAvatarView(): BasicFeedSettlingCircleImageView {
        return LayoutInflater.from(context).inflate(
            R.layout.common_item_mic_portrait_head,
            this,
            false
        ) as BasicFeedSettlingCircleImageView
    }

    override fun onPageVisible(
        isVisible: Boolean,
        taskScheduler: BasicFeedResumeTaskScheduler
    ) {
        super.onPageVisible(isVisible, taskScheduler)
    }


    /**
     * 移除占位头像
     */
    private fun removePlaceholder() {
        placeholderView?.let {
            if (it.parent == this) {
                removeView(it)
            }
        }
        placeholderView = null
    }

    /**
     * 移除所有头像View
     */
    private fun removeAvatarViews() {
        // Iterates from the end so that removing a child does not shift the indexes still to be
        // visited.
        for (i in childCount - 1 downTo 0) {
            if (getChildAt(i) is BasicFeedSettlingCircleImageView) {
                removeViewAt(i)
            }
        }
    }


    fun setAvatars(userAvatars: List<String>?,scrollState: (() -> BasicRecyclerViewItemViewScrollState)?) {
        this.scrollState = scrollState
        this.avatarUrls = userAvatars
        // Listeners are removed here and added again at the end, so repeated calls never stack
        // duplicate listeners; on the empty path they stay removed.
        transAnim.removeAllListeners()
        transAnim.removeAllUpdateListeners()
        if (userAvatars == null || userAvatars.isEmpty()) {
            hasOverflow = false
            cancelTransAnim()
            translationX = 0f
            removeAvatarViews()
            addPlaceholder()
            requestLayout()
            return
        }


        removePlaceholder()
        // 超过 5 个头像时显示 6 个头像View，最后一个先隐藏用于轮播
        hasOverflow = userAvatars.size > 5
        val displayCount = if (hasOverflow) 6 else userAvatars.size

        // 裁剪多余 child，复用或创建所需的 CircleImageView，避免重建
        trimToCount(displayCount)
        for (i in 0 until displayCount) {
            val imagePortrait = getOrCreateAvatarView(i)
            // 更新布局参数（边框、位置）
            updateAvatarLayout(imagePortrait, i == 0)
            // 加载图片
            loadAvatar(imagePortrait, userAvatars[i])
            // 最后一项有 overflow 时隐藏
            imagePortrait.visibility = if (hasOverflow && i == displayCount - 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
            imagePortrait.alpha = 1f
        }


        // The last child holds URL displayCount - 1, and the next shift loads the URL after it.
        currentIndex = displayCount - 1
        requestLayout()
        attachTransAnimListeners()
    }

    /**
     * 根据头像数量决定是否启动晃动动画
     */
    fun startOrStopTransAnim(): Boolean {
         // The animator does not restart while a shift is running; the return value tells the
         // caller whether this row rotates at all.
         if (hasOverflow) {
             if (!transAnim.isRunning) {
                 transAnim.start()
             }
         } else {
             cancelTransAnim()
         }
        return hasOverflow
    }

    /**
     * 裁剪多余子View，保留前 targetCount 个
     */
    private fun trimToCount(targetCount: Int) {
        while (childCount > targetCount) {
            removeViewAt(childCount - 1)
        }
    }

    /**
     * 获取或创建第 index 个头像View，确保布局位置正确
     */
    private fun getOrCreateAvatarView(index: Int): BasicFeedSettlingCircleImageView {
        // Reuses an avatar view already at this index; any other kind of view there is replaced by
        // a newly inflated one.
        val existingChild = if (index < childCount) getChildAt(index) else null
        if (existingChild is BasicFeedSettlingCircleImageView) {
            return existingChild
        }
        if (existingChild != null) {
            removeViewAt(index)
        }
        val newView = inflateAvatarView()
        addView(newView, index)
        return newView
    }

    /**
     * 更新头像View的布局参数：尺寸、叠加偏移、边框宽度
     */
    private fun updateAvatarLayout(
        imagePortrait: BasicFeedSettlingCircleImageView,
        isFirst: Boolean
    ) {
        // Falls back to new LayoutParams if the view has none of the LinearLayout type; size and
        // margin are overwritten either way.
        val params = imagePortrait.layoutParams as? LayoutParams
            ?: LayoutParams(avatarSize, avatarSize)
        params.width = avatarSize
        params.height = avatarSize
        params.leftMargin = if (isFirst) 0 else avatarOverlap
        imagePortrait.layoutParams = params
        imagePortrait.setBorderWidth(mAvatarBorderWidth)
    }

    /**
     * 添加占位头像
     */
    private fun addPlaceholder() {
        // Returns early if the placeholder is already attached, so repeated empty updates add only
        // one placeholder.
        placeholderView?.let { existing ->
            if (existing.parent == this) return
        }
        val placeholder = CircleImageView(context).apply {
            setImageResource(R.drawable.common_default_user_avatar)
            borderWidth = mAvatarBorderWidth
            borderColor = getColor(R.color.white)
            layoutParams = LayoutParams(avatarSize, avatarSize)
        }
        placeholderView = placeholder
        addView(placeholder)
    }

    override fun pauseAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
    }

    override fun replayAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
    }

    override fun onScrollStateChange(
        data: List<String>?,
        currentScrollState: BasicRecyclerViewItemViewScrollState,
        newScrollState: BasicRecyclerViewItemViewScrollState,
        taskScheduler: BasicFeedResumeTaskScheduler
    ) {
        super<BasicSupportScrollStateChangeObserver>.onScrollStateChange(data, currentScrollState, newScrollState, taskScheduler)
        // Images are reloaded only after the list stops settling, matching the settling flag
        // passed when they were first loaded.
        if (!BasicItemProviderUtil.get().isSettling(newScrollState)) {
            reloadPortraitUrl(taskScheduler)
        }
    }

    /**
     * 重新获取网络头像
     */
    private fun reloadPortraitUrl(taskScheduler: BasicFeedResumeTaskScheduler) {
        // Recomputes the same child count as setAvatars so each index maps to a child that exists.
        val displayCount = if (hasOverflow) 6 else avatarUrls?.size ?: 0
        avatarUrls?.takeIf {
            it.isNotEmpty()
        }?.let { list ->
            for (i in 0 until displayCount) {
                // Maps child i back to its URL relative to currentIndex. With eight URLs, six
                // children and currentIndex 6 after one shift, child 0 gets (6 - 6 + 1 + 0 + 8) %
                // 8 = 1. Without overflow the formula reduces to index i.
                list[(currentIndex - displayCount + 1 + i + list.size) % list.size].also { url ->
                    val child = getChildAt(i)
                    if (child is BasicFeedSettlingCircleImageView && url.isNotEmpty()) {
                        // Only children whose current image does not already match the URL at this
                        // size are queued, keyed by the child so each view gets its own entry.
                        if (!child.isAlreadyLoaded(url, avatarSize, avatarSize)) {
                            taskScheduler.enqueue(child.hashCode().toString(), 30, child) {
                                child.loadImage(
                                    url = url,
                                    width = avatarSize,
                                    height = avatarSize,
                                    placeholder = R.drawable.common_default_user_avatar
                                )
                            }
                        }
                    }
                }
            }
        }
    }


    companion object
}
