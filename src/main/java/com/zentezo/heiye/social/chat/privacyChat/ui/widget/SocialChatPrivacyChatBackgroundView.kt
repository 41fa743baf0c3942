/*
 * Shows a chat screen's upper background as either a still image or an animated effect, and
 * switches between them with short alpha fades. `setBackgroundPicture` routes a URL by file type
 * to `processStaticPicture`, `processDynamicPicture` or `resetBackground`. Each child view's `tag`
 * holds the URL it currently shows, which lets repeated calls with the same URL skip reloading.
 * `changeBackgroundMode` decides which child is visible and clears the other one. Pending image
 * subscriptions and running fade animations are tracked so that `onDetachedFromWindow` can dispose
 * and cancel them.
 */
package com.zentezo.heiye.social.chat.privacyChat.ui.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import app.disposable.DisposableGroup
import app.effect.EffectUtils
import app.rx.util.CallbackObserver
import com.zentezo.heiye.social.chat.privacyChat.util.SocialChatPrivacyChatLogUtil
import com.zentezo.hy.basic.ext.isVisible
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.effect.ui.widget.HYEffectView
import com.zentezo.spider.core.SpiderCoreComponent
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.databinding.SocialChatPrivacyChatViewBackgroundBinding
import effect2.EffectState
import schedulers.IoSchedulers
import ui.util.ScreenUtils
import io.reactivex.Observable as RxObservable
import scheduler.SchedulerProvider

import java.util.concurrent.CopyOnWriteArrayList

/**
 * 功能描述：私聊界面上层背景的自定义View 包括静图和动图
 */
class SocialChatPrivacyChatBackgroundView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private val logTag = "SocialChatPrivacyChatBackgroundView"
    // 获取ViewBinding
    private val mViewBinding by lazy {
        // Passing `this` as the parent attaches the inflated layout's children directly to this
        // FrameLayout.
        SocialChatPrivacyChatViewBackgroundBinding.inflate(LayoutInflater.from(context), this)
    }

    // rxjava的生命周期管理
    private val mRxLifeManager by lazy { DisposableGroup() }

    // application用于获取屏幕宽度
    private val mApplication by lazy { SpiderCoreComponent.get().getApplication() }

    // 屏幕宽度
    private val mScreenWidth by lazy { ScreenUtils.getScreenWidth(mApplication) }

    // 记录当前View上正在执行的动画，用于统一取消
    private val mAnimatorSetList by lazy { CopyOnWriteArrayList<AnimatorSet>() }

    /**
     * Sizes both layers from the screen width. For a 1080 px screen: targetWidth = 1188 and
     * targetHeight = 1188 * 638 / 375 = 2021 (integer division). `dynamicBg` becomes 1247 x 2122
     * (5% larger) and `staticBg` becomes 1188 x 2021.
     */
    init {
        // 设置上层背景的宽高
        val targetWidth = (mScreenWidth * 1.1f).toInt()
        val targetHeight = targetWidth * 638 / 375
        // If a child has no layout params yet, its size is left unchanged. Reassigning the params
        // is what makes the new width and height take effect.
        mViewBinding.dynamicBg.layoutParams?.apply {
            width = (targetWidth * 1.05).toInt()
            height = (targetHeight * 1.05).toInt()
            mViewBinding.dynamicBg.layoutParams = this
        }
        mViewBinding.staticBg.layoutParams?.apply {
            width = targetWidth
            height = targetHeight
            mViewBinding.staticBg.layoutParams = this
        }
    }

    /**
     * desc   : 根据背景类别切换私聊背景模式
     * param  : backgroundMode 背景模式，2 为静态背景，3 为动态背景
     */
    fun changeBackgroundMode(backgroundMode: Int) {
        // Any value other than 2 or 3 is ignored.
        when (backgroundMode) {
            2 -> {
                mViewBinding.staticBg.setVisible()
                // The still image is shown at once and the animated layer is hidden, its tag is
                // cleared, and it is cleared.
                clearDynamicPicture()
            }
            3 -> {
                fadeInView(mViewBinding.dynamicBg)
                // The still image is cleared only when the fade-out ends. If `staticBg` is already
                // hidden, `fadeOutView` returns early and the block does not run.
                fadeOutView(mViewBinding.staticBg) {
                    clearStaticPicture()
                }
            }
        }
    }

    /**
     * desc   : 清除动态背景
     */
    fun clearDynamicPicture() {
        mViewBinding.dynamicBg.apply {
            setGone()
            // Clearing the tag means a later call with the same URL takes the full load path
            // instead of the early return.
            tag = null
            clear()
        }
    }

    /**
     * desc   : 清除静态背景
     */
    fun clearStaticPicture() {
        mViewBinding.staticBg.apply {
            setGone()
            setImageResource(0)
            setImageDrawable(null)
            setImageBitmap(null)
            // Clearing the tag makes `processStaticPicture` load the same URL again next time.
            tag = null
        }
    }

    /**
     * desc   : 处理动态图片
     * param   : url 动态图片的路径
     */
    fun processDynamicPicture(url: String?) {
        // 如果动态图片已经在显示了，就直接return
        if (mViewBinding.dynamicBg.isRunning() &&
            mViewBinding.dynamicBg.tag == url
        ) {
            // Even when the same URL is already running, the mode is reapplied so the animated
            // layer is visible and the still layer fades out.
            changeBackgroundMode(3)
            SocialChatPrivacyChatLogUtil.backgroundLogProvider.logDebugWithArgs(logTag, "processDynamicPicture", "dynamicPicture is playing, return")
            return
        }
        SocialChatPrivacyChatLogUtil.backgroundLogProvider.logDebugWithArgs(logTag, "processDynamicPicture", "url = $url")
        val effectState = EffectState(url).apply {
            clearRepeatCount()
        }
        mViewBinding.dynamicBg.apply {
            // The tag is set before playback starts, so a repeat call for this URL while the
            // animation runs hits the early return above.
            tag = url
            playAnim(effectState)
            setAnimListener(object : WalrusAnimListener {
                override fun onAnimationStart() {
                    super.onAnimationStart()
                    SocialChatPrivacyChatLogUtil.backgroundLogProvider.logDebugWithArgs(logTag, "processDynamicPicture", "onAnimationStart")
                    // Switching happens only once the animation actually starts, so the previous
                    // still image stays on screen until then.
                    changeBackgroundMode(3)
                }

                override fun onAnimationEnd() {
                    SocialChatPrivacyChatLogUtil.backgroundLogProvider.logDebugWithArgs(logTag, "processDynamicPicture", "onAnimationEnd")
                }
            })
        }
    }

    /**
     * desc   : 处理静态图片
     * param   : url 静态图片的路径
     */
    fun processStaticPicture(url: String?) {
        // 如果静态图片已经在显示了，就直接return
        if (mViewBinding.staticBg.tag != null &&
            url == mViewBinding.staticBg.tag
        ) {
            // The tag is only set after a successful load, so this branch applies to an image that
            // has arrived or is being padded.
            changeBackgroundMode(2)
            SocialChatPrivacyChatLogUtil.backgroundLogProvider.logDebugWithArgs(logTag, "processStaticPicture", "staticPicture is showing, return")
            return
        }
        Logz.tag(logTag).i("processStaticPicture url = $url")
        LZImageLoader.getInstance()
            .loadImage(url, object : ImageLoadingListener {

                override fun onResourceReady(
                    url: String,
                    target: View?,
                    bitmap: Bitmap
                ) {
                    SocialChatPrivacyChatLogUtil.backgroundLogProvider.logDebugWithArgs(logTag, "processStaticPicture", "onResourceReady url = $url")
                    // The tag is set before the padded bitmap is ready. A repeat call in that gap
                    // returns early and shows `staticBg` with its old contents.
                    mViewBinding.staticBg.tag = url
                    RxObservable
                        .just(bitmap)
                        .map {
                            // 在图片四周留出边距后重新绘制
                            val resultBitmap = Bitmap.createBitmap(it.width + 100, it.height + 100, Bitmap.Config.ARGB_8888)
                            // Draws the source at (50, 50) on a bitmap 100 px larger in each
                            // dimension, leaving a transparent 50 px border. For example, a 750 x
                            // 1334 source becomes 850 x 1434.
                            val canvas = Canvas(resultBitmap)
                            val paint = Paint()
                            // 设置画笔为填充样式
                            paint.style = Paint.Style.FILL
                            canvas.drawBitmap(it, 50f, 50f, paint)
                            resultBitmap
                        }
                        .subscribeOn(IoSchedulers.io())
                        .observeOn(SchedulerProvider.mainThread())
                        .subscribe(object : CallbackObserver<Bitmap>(mRxLifeManager) {
                            // Runs on the main thread after padding. Mode 2 makes the still layer
                            // visible and clears the animated one, then the padded bitmap is set.
                            override fun onNext(zipBitmap: Bitmap) {
                                SocialChatPrivacyChatLogUtil.backgroundLogProvider.logDebugWithArgs(logTag, "processStaticPicture", "onNext")
                                changeBackgroundMode(2)
                                mViewBinding.staticBg.setImageBitmap(zipBitmap)
                            }
                        })
                }

                override fun onException(
                    url: String,
                    target: View?,
                    throwable: Exception?
                ) {
                    // A failed load is only logged, so whatever background was showing stays.
                    SocialChatPrivacyChatLogUtil.backgroundLogProvider.logDebugWithArgs(logTag, "processStaticPicture", "onException = ${throwable?.message}")
                }
            })
    }

    /**
     * desc   : 重置背景
     */
    fun resetBackground() {
        clearStaticPicture()
        clearDynamicPicture()
        // Sets this container's own background colour. Both child layers have been hidden and
        // cleared just above.
        setBackgroundColor(ContextCompat.getColor(context, R.color.social_color_fafafa))
    }

    /**
     * desc   : 渐显动画
     */
    fun fadeInView(view: View?) {
        // Skips views that are already visible, so a repeated mode-3 call does not restart the
        // fade.
        if (view == null || view.isVisible()) return
        val animatorSet = AnimatorSet()
        // Registered here so that `onDetachedFromWindow` can cancel it.
        mAnimatorSetList.add(animatorSet)
        animatorSet.duration = 200L
        animatorSet.play(
            ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        )
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                // The view is only made visible when the animation starts, and its alpha is then
                // animated from 0.
                view.setVisible()
            }

            override fun onAnimationEnd(animator: Animator) {
                // Android also calls `onAnimationEnd` after a cancel, so cancelled sets are
                // removed from the list too.
                mAnimatorSetList.remove(animatorSet)
            }

            override fun onAnimationCancel(animator: Animator) = Unit

            override fun onAnimationRepeat(animator: Animator) = Unit
        })
        animatorSet.start()
    }

    /**
     * desc   : 渐隐动画
     */
    fun fadeOutView(view: View?, block: (() -> Unit)?) {
        if (view == null || !view.isVisible()) return
        val animatorSet = AnimatorSet()
        mAnimatorSetList.add(animatorSet)
        animatorSet.duration = 300L
        animatorSet.play(
            ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        )
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) = Unit

            override fun onAnimationEnd(animator: Animator) {
                mAnimatorSetList.remove(animatorSet)
                // Alpha is restored to 1 so that a later plain `setVisible`, as in mode 2, shows
                // the view fully opaque.
                view.alpha = 1f
                view.setGone()
                // Because a cancel also ends the animation, cancelling on detach still hides the
                // view and runs the block.
                block?.invoke()
            }

            override fun onAnimationCancel(animator: Animator) = Unit

            override fun onAnimationRepeat(animator: Animator) = Unit
        })
        animatorSet.start()
    }

    /**
     * 生命周期结束，清除所有的逻辑
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the group that every static-image subscription was handed to via
        // `CallbackObserver`.
        mRxLifeManager.clearAll()
        mAnimatorSetList.forEach {
            // Each cancel is wrapped so that one failure does not stop the rest. The copy-on-write
            // list allows end listeners to remove entries during this loop.
            runCatching {
                it.cancel()
            }
        }
    }

    /**
     * desc   : 设置背景图片
     * param   : url 背景图片的路径
     */
    fun setBackgroundPicture(url: String?) {
        SocialChatPrivacyChatLogUtil.backgroundLogProvider.logDebugWithArgs(logTag, "setBackgroundPicture", "url = $url")
        // Image files are checked first, animated formats second, and any other URL, including
        // null, resets the background.
        when {
            EffectUtils.isImageFile(url) -> {
                processStaticPicture(url)
            }
            EffectUtils.isSvgaOrZipFile(url) || EffectUtils.isPagFile(url) -> {
                processDynamicPicture(url)
            }
            else -> {
                resetBackground()
            }
        }
    }
}
