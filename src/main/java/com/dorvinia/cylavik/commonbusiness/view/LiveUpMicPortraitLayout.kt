/*
 * Shows a row of overlapping round avatars and, when more than five URLs are given, rotates them
 * as a carousel. setData inflates up to six ImageViews; with more than five URLs the sixth is
 * hidden as a spare. Each startAnim slides the whole row left by one avatar step while the first
 * avatar fades out and the spare fades in. At the end of the slide the first child moves to the
 * tail, loads the next URL and is hidden again. setData must run before startAnim because it
 * attaches the animator listeners.
 */
package com.dorvinia.cylavik.commonbusiness.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.dorvinia.cylavik.commonbusiness.R

import de.hdodenhof.circleimageview.CircleImageView

import androidx.core.animation.addListener
import app.effect3.ImageLoaderHelper
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.getColor

import kotlin.math.abs

/**
 *
 * @ClassName:  LiveUpMicPortraitLayout
 * @PackageName:  com.dorvinia.cylavik.commonbusiness.view
 * @Description: 连麦头像视图
 */
class LiveUpMicPortraitLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        const val maxVisibleCount = 5 // 最大可视头像数量
    }

    private var isAutoRun = false // 是否自动轮播

    private val avatarWidth = 24f.dp
    private val avatarMargin = (-8f).dp
    private val animDuration = 600L
    /**
     * One carousel step is the gap between the left edges of neighbouring avatars: 24dp plus a
     * margin of -8dp gives 16dp.
     */
    private val transDistance = avatarWidth + avatarMargin
    /**
     * Index into the URL list for the avatar held by the last child. Each finished slide advances
     * it modulo the list size.
     */
    private var lastIndex = 0//上一个头像

    private val transAnim by lazy {
        // The animator moves this layout's own translationX and is created once, then reused. This
        // is why setData removes its old listeners before adding new ones.
        ObjectAnimator.ofFloat(this, "translationX", 0f, -transDistance.toFloat()).apply {
            duration = animDuration
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restores full alpha on every child and hides the spare again while auto-running. This
        // clears the fade state left when a slide was cancelled on detach.
        val childCount = childCount
        if (childCount > 0) {
            var i = 0
            do {
                val index = i++
                val view = getChildAt(index)

                view?.let {
                    it.alpha = 1f
                    // 轮播时最后一个头像先隐藏
                    val last = !this.isAutoRun || index != childCount - 1
                    it.visibility = (if (last) View.VISIBLE else View.GONE)
                }
            } while (i < childCount)
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnim()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val childCount = childCount
        // Width is (n - 1) × 16dp + 24dp, so six children give 104dp. The hidden spare is counted,
        // which keeps room for the incoming avatar.
        setMeasuredDimension((childCount - 1) * (avatarWidth + avatarMargin) + avatarWidth, avatarWidth)
    }

    /**
     * 设置数据
     */
    fun setData(userAvatars: List<String>?) {

        // 清空所有子视图
        removeAllViews()
        // 移除所有动画监听
        transAnim.removeAllListeners()
        transAnim.removeAllUpdateListeners()

        // 设置头像
        var viewCount = 0
        if (userAvatars != null) {
            var isAutoRun = userAvatars.size > maxVisibleCount
            this.isAutoRun = isAutoRun
            // Five visible avatars plus one spare that slides in.
            viewCount = if (isAutoRun) maxVisibleCount + 1 else userAvatars.size

            if (viewCount > 0) {
                var i = 0
                do {
                    val current_index = i
                    i++

                    val context=context
                    val view=LayoutInflater.from(context).inflate(R.layout.common_item_mic_portrait_head, this, false) as ImageView

                    val layoutParams = view.layoutParams as LayoutParams
                    if (current_index != 0) {
                        // The negative margin makes each avatar overlap its left neighbour by 8dp.
                        // The first avatar has no neighbour, so it is skipped.
                        layoutParams.leftMargin = avatarMargin;
                    }
                    addView(view, layoutParams)
                    ImageLoaderHelper.newBuilder().load(userAvatars[current_index]).circle().placeholder(R.drawable.common_default_user_avatar).into(view)

                    if (isAutoRun&&current_index==viewCount-1){
                        view.visibility=View.GONE
                    }
                } while (i < viewCount)
            }
            // The last inflated view shows URL viewCount - 1, so rotation continues from the URL
            // after it.
            lastIndex=viewCount-1
        }

        if (userAvatars.isNullOrEmpty()){
            cancelAnim()
            translationX = 0.0f
            val view=CircleImageView(context)
            view.setImageResource(R.drawable.common_default_user_avatar)
            view.borderWidth = 1.5f.dp
            view.setBorderColor(getColor(R.color.white))
            addView(view, LayoutParams(avatarWidth,avatarWidth))
        }
        val childCount = childCount
        setMeasuredDimension((childCount - 1) * (avatarWidth + avatarMargin) + avatarWidth, avatarWidth)

        transAnim.addUpdateListener {
            onTransAnimUpdate(it)
        }
        // The spare is shown at alpha 0, so the update listener can fade it in.
        transAnim.addListener(onStart = {
            val count=childCount
            getChildAt(count-1)?.let {
                it.visibility=View.VISIBLE
                it.alpha=0f
            }
        }, onEnd = {
            try {
                val childAt = getChildAt(0)
                if (childAt != null) {
                    // The avatar that slid off is detached and given the overlap margin, since it
                    // will no longer be first. It then gets the next URL and is appended. With 8
                    // URLs, lastIndex goes 5, 6, 7, 0.
                    removeView(childAt)
                    // Hidden so it becomes the new spare.
                    childAt.visibility = View.GONE
                    val lp = childAt.layoutParams as LayoutParams
                    lp.leftMargin = avatarMargin
                    if (!userAvatars.isNullOrEmpty()){
                        lastIndex = (lastIndex + 1) % userAvatars.size
                        ImageLoaderHelper.newBuilder().load(userAvatars.get(lastIndex)).circle().placeholder(R.drawable.common_default_user_avatar).into(childAt as ImageView)
                    }
                    addView(childAt)
                }
                // The children have shifted by exactly one step, so resetting the translation here
                // makes the jump invisible.
                translationX = 0.0f
                val firstAvatar = getChildAt(0)
                if (firstAvatar != null) {
                    val firstAvatarLp = firstAvatar.layoutParams as LayoutParams
                    // The new first child has no left neighbour, so its overlap margin is cleared.
                    firstAvatarLp.leftMargin = 0
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })


    }

    private fun onTransAnimUpdate(it: ValueAnimator) {
        val distanceX = (it.animatedValue as Float)
        // Progress is the slide fraction clamped to 0..1. Halfway through, both the outgoing and
        // incoming avatars sit at alpha 0.5.
        val progress = (abs(distanceX) / transDistance).coerceAtMost(1.0f).coerceAtLeast(0.0f)

        // 上一个透明度逐渐变小
        val subAlpha = progress
        getChildAt(0)?.alpha = 1 - subAlpha
        //下一个透明度逐渐变大
        getChildAt(childCount - 1)?.alpha = progress
    }

    /**
     * 取消动画
     */
    private fun cancelAnim() {
        if (transAnim.isRunning) {
            transAnim.cancel()
        }
    }

    fun isAutoRun(): Boolean = isAutoRun

    /**
     * 开始动画
     * @return true 开始滚动轮播 false 不轮播，展示全部头像
     */
    fun startAnim(): Boolean {
        // No repeat count is set, so each call performs a single slide.
        if (isAutoRun) {
            // A running slide is not restarted, which keeps it from jumping back to its start.
            if (!transAnim.isRunning) {
                transAnim.start()
            }
        } else {
            cancelAnim()
        }
        return isAutoRun
    }


}
