/*
 * A FrameLayout that shows one dynamic emoji, either as a static image loaded through Glide or as
 * an SVGA animation, with a fallback picture when no info is given. Every show path clears the
 * SVGA callback and cancels the pending hide task first, so a timer or animation end left over
 * from an earlier emoji cannot hide the new one. With isFinishGone set, the image path hides after
 * a delayed task and the SVGA path hides when the animation finishes. Both hide through reset,
 * which then runs the callback registered by setDynamicEmojiFinishGone.
 */
package com.zentezo.spider.ui.emoji.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil.HYViewService
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiInfo
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.commonbusiness.databinding.SpiderUiDynamicEmojiViewBinding
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dorvinia.cylavik.svga.listener.OnSvgaAnimationLoadListener
import app.common.ResourceStrings
import app.stats.EmotionKeyboardReporter
import image.loader.SvgaLoader

class SpiderDynamicEmojiView
constructor(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {
    // The binding is inflated straight into this layout during construction.
    private val binding = SpiderUiDynamicEmojiViewBinding.inflate(LayoutInflater.from(context), this, true)
    // This is a one-shot flag, set on the first showSvga whether or not the view had a size yet.
    // If that first call comes before layout, the frame size is never adjusted.
    private var sizeAdjusted = false
    private var finishCallback: (() -> Unit)? = null
    // This is created lazily and then reused, so cancelling this single instance removes any hide
    // still pending.
    private var hideRunnable: Runnable? = null

    init {
        // The SVGA view keeps its content after detach and caches under a key supplied by
        // HYViewService.
        binding.svgaEmoji.setClearsAfterDetached(false)
        binding.svgaEmoji.needCache = true
        binding.svgaEmoji.memoryKey = HYViewService.service.getDynamicEmojiMemoryCacheKey()
    }

    fun showEmoji(
        info: DynamicEmojiInfo?,
        isFinishGone: Boolean = false
    ) {
        // An iconType other than 1 or 2 does nothing, so the previous content stays on screen.
        info?.let {
            // iconType 1: static image, 2: SVGA animation
            when (it.iconType) {
                1 -> {
                    showImage(it, isFinishGone)
                }

                2 -> {
                    showSvga(it, isFinishGone)
                }
            }
        } ?: let {
            // With null info, the callback and pending hide are cleared so nothing resets the view
            // later. The not-exist drawable then stays visible, and finishCallback is not invoked.
            binding.svgaEmoji.callback = null
            hideRunnable?.let {
                TaskExecutor.cancel(it)
            }
            binding.svgaEmoji.setGone()
            binding.emojiImage.setVisible()
            binding.emojiImage.setImageResource(R.drawable.common_img_emoji_not_exist)
        }
    }

    fun showImage(
        emoji: DynamicEmojiInfo,
        isFinishGone: Boolean = false
    ) {
        binding.emojiImage.setVisible()
        binding.svgaEmoji.setGone()
        binding.svgaEmoji.callback = null
        // A null resourceIcon is passed as an empty string, and the loading drawable shows as the
        // placeholder.
        GlideImageLoader.loadImageWithPlaceholder(
            context,
            emoji.resourceIcon ?: "",
            binding.emojiImage,
            R.drawable.common_bg_dynamic_loading,
        )
        // The old task is cancelled before it may be posted again, so repeated calls restart the
        // delay instead of stacking hides.
        hideRunnable?.let {
            TaskExecutor.cancel(it)
        }
        if (isFinishGone) {
            // 展示3s后销毁表情
            if (hideRunnable == null) {
                hideRunnable = Runnable {
                    reset()
                }
            }
            TaskExecutor.postDelayedToMain(hideRunnable!!, 3000L)
        }
    }

    fun showSvga(
        emoji: DynamicEmojiInfo,
        isFinishGone: Boolean = false
    ) {
        binding.emojiImage.setGone()
        binding.svgaEmoji.setVisible()
        // The old callback is dropped before loading. The new one is set only after loadSvga is
        // called, and it captures this call's isFinishGone.
        binding.svgaEmoji.callback = null
        hideRunnable?.let {
            TaskExecutor.cancel(it)
        }
        if (!sizeAdjusted) {
            sizeAdjusted = true
            // Any exception from these setters is swallowed. For example, a 200x160 view gets a
            // frame of 100x80. If either side is 0, the block is skipped but the flag stays set.
            runCatching {
                if (binding.svgaEmoji.width > 0 && binding.svgaEmoji.height > 0) {
                    val w = binding.svgaEmoji.width * 0.5
                    val h = binding.svgaEmoji.height * 0.5
                    binding.svgaEmoji.frameWidth = w.toInt()
                    binding.svgaEmoji.frameHeight = h.toInt()
                }
            }
        }
        SvgaLoader.loadSvga(
            binding.svgaEmoji,
            emoji.resourceIcon ?: "",
            object : OnSvgaAnimationLoadListener {
                override fun onLoadSuccess(imageView: SVGAImageView, svgaVideoEntity: SVGAVideoEntity?) {
                    imageView.q()
                }

                // On failure only a report is sent. Nothing here calls reset, so the view stays
                // visible.
                override fun onLoadFailed(imageView: SVGAImageView) {
                    EmotionKeyboardReporter.reportShowFail(
                        emoji.resourceIcon ?: "",
                        ResourceStrings.getString(R.string.common_load_fail)
                    )
                }
            }
        )
        binding.svgaEmoji.callback = object : SVGACallback {
            override fun onFinished() {
                if (isFinishGone) {
                    reset()
                }
            }

            override fun onPause() {
                // not used
            }

            override fun onRepeat() {
                // not used
            }

            override fun onStep(frame: Int, percentage: Double) {
                // not used
            }
        }
    }

    // Called by the delayed task, by onFinished, or from outside. It clears both drawables and
    // leaves both children invisible, keeping their layout space, then notifies finishCallback.
    fun reset() {
        binding.svgaEmoji.v(false)
        binding.svgaEmoji.setImageDrawable(null)
        binding.emojiImage.setImageDrawable(null)
        binding.emojiImage.setInVisible()
        binding.svgaEmoji.setInVisible()
        finishCallback?.invoke()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.svgaEmoji.q()
    }

    override fun onDetachedFromWindow() {
        // The animation is paused before the superclass handles detach.
        binding.svgaEmoji.pauseAnimation()
        super.onDetachedFromWindow()
    }

    // The callback runs on every reset, including resets called directly, and passing null removes
    // it.
    fun setDynamicEmojiFinishGone(callback: (() -> Unit)?) {
        finishCallback = callback
    }

    // The loop count is passed straight to the SVGA view, so it only affects animated emojis.
    fun setLoops(loops: Int) {
        binding.svgaEmoji.setLoops(loops)
    }
}
