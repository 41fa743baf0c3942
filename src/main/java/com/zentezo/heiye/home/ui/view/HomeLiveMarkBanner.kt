/*
 * Shows a list of live marks as effects on two stacked HYEffectView slots and cycles through them.
 * setData or setRoomData replaces the list and calls renderCurrent, which clears both slots and
 * plays the first mark on the front slot. Each loopNext call then slides the next mark in on the
 * back slot while the front slot fades out, and the two slot references swap. stopAllAnims cancels
 * running animators and effects.
 */
package com.zentezo.heiye.home.ui.view

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.zentezo.heiye.home.databinding.HomeLiveMarkBannerBinding
import com.zentezo.heiye.home.liveFlow.manager.HomeLiveFlowInfoLogicManager
import com.zentezo.heiye.home.livehome.bean.HomeLiveMarkBean
import com.zentezo.heiye.home.room.feed.liveCard.bean.HomeRoomFeedLiveMarkBean
import com.zentezo.hy.basic.ext.addListener
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.effect.ui.widget.HYEffectView

class HomeLiveMarkBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private lateinit var binding: HomeLiveMarkBannerBinding

    /**
     * Slot showing the current mark; after each loopNext it refers to the slot that was just
     * animated in.
     */
    private var frontView: HYEffectView? = null

    /**
     * Slot that will receive the next mark on the following loopNext.
     */
    private var backView: HYEffectView? = null

    /**
     * Only ever incremented, and reduced modulo the list size when read: with 3 marks it goes 0,
     * 1, 2, then 3 % 3 = 0 back to the first.
     */
    private var index = 0

    private var translateAnimator: ObjectAnimator? = null

    private var fadeAnimator: ObjectAnimator? = null

    /**
     * True only with more than one mark, so a single mark stays still and loopNext does nothing.
     */
    private var looping = false

    private val markDataLazy = lazy { mutableListOf<HomeLiveMarkBean>() }

    private val markData by markDataLazy

    /**
     * Runs from init, where the list is still empty, so renderCurrent just hides both slots.
     */
    fun bindViews() {
        frontView = binding.bannerBottomView
        backView = binding.bannerTopView
        renderCurrent()
    }

    private val animDuration = 700L

    /**
     * Both slots are stopped and hidden first so no mark from a previous list stays on screen, and
     * index restarts at the first mark.
     */
    fun renderCurrent() {
        frontView?.stopAnim()
        backView?.stopAnim()
        backView?.setGone()
        frontView?.setGone()
        if (markData.isEmpty()) {
            looping = false
            return
        }
        looping = markData.size > 1
        index = 0
        frontView?.setVisible()
        HomeLiveFlowInfoLogicManager.get().playEffectDefault(
            frontView,
            markData[index].url
        )
    }

    fun setData(data: List<HomeLiveMarkBean>?) {
        markData.clear()
        data?.let { markData.addAll(it) }
        renderCurrent()
    }

    /**
     * Room beans are copied into the banner's own bean type; a null list becomes empty.
     */
    fun setRoomData(data: List<HomeRoomFeedLiveMarkBean>?) {
        markData.clear()
        markData.addAll(data?.map {
            HomeLiveMarkBean(
                type = it.type,
                text = it.text,
                url = it.url
            )
        }.orEmpty())
        renderCurrent()
    }

    /**
     * Returns whether looping is active, so the caller can tell if another step is worth
     * scheduling.
     */
    fun loopNext(): Boolean {
        if (looping && backView != null && frontView != null) {
            val top = backView!!
            val bottom = frontView!!
            // Bring the back view on top and show the next mark on it while the current one fades out
            removeView(top)
            addView(top)
            top.setVisible()
            HomeLiveFlowInfoLogicManager.get().playEffectDefault(
                top,
                markData[++index % markData.size].url
            )

            // Slides in from one width to the left while fading in; if the view has not been
            // measured, its width is 0 and only alpha changes.
            val translate = ObjectAnimator.ofPropertyValuesHolder(
                top,
                PropertyValuesHolder.ofFloat("translationX", -top.measuredWidth.toFloat(), 0f),
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
            )
            translate.interpolator = DecelerateInterpolator()
            translate.duration = animDuration
            translateAnimator = translate
            translate.start()

            val fade = ObjectAnimator.ofPropertyValuesHolder(
                bottom,
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
            )
            fade.interpolator = DecelerateInterpolator()
            fade.duration = animDuration
            // When the fade ends, the old slot is stopped and hidden so it is ready to be reused
            // as the back slot.
            fade.addListener(animationEnd = {
                bottom.stopAnim()
                bottom.setGone()
            })
            fadeAnimator = fade
            fade.start()

            // The roles swap right away, before the animations finish, so the next call uses the
            // slot now fading out.
            val temp = backView
            backView = frontView
            frontView = temp
        }
        return looping
    }

    fun stopAllAnims() {
        // Listeners are removed before cancel because cancelling still fires the end callback,
        // which would hide the slot.
        fadeAnimator?.apply {
            if (isRunning) {
                removeAllListeners()
                cancel()
            }
        }
        translateAnimator?.apply {
            if (isRunning) {
                removeAllListeners()
                cancel()
            }
        }
        frontView?.apply {
            if (isRunning()) {
                stopAnim()
            }
        }
        backView?.apply {
            if (isRunning()) {
                stopAnim()
            }
        }
    }

    private val logTag = "TAG_HomeLiveMarkBanner"

    init {
        // Inflating with this as parent attaches the layout directly to the banner.
        binding = HomeLiveMarkBannerBinding.inflate(LayoutInflater.from(context), this)
        bindViews()
    }
}
