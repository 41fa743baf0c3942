/*
 * Shows a live room's background as layers: a static image, an effect view sized a little larger
 * than the screen for animated backgrounds, a stage image for the sing-room case, and a mark
 * overlay. setRoomBackground stores the exclusive flag and URL, then picks the sing-room picture,
 * a static URL image, an animated effect or the default bitmap, and each path ends in
 * changeBgPictureMode to switch which layer is visible. Tags on the image and effect views record
 * what is already showing, so repeat calls return early. Loads run through Rx onto the main thread
 * and are cleared with running animators on detach, while seat-style events replay the stored
 * state.
 */
package com.zentezo.hy.live.component.roomFramework.main.ui.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.zentezo.hy.basic.common.util.BasicBitmapUtil
import com.zentezo.hy.basic.ext.hide
import com.zentezo.hy.basic.ext.isVisible
import com.zentezo.hy.basic.ext.show
import app.effect.EffectUtils
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveViewRoomBackgroundBinding
import com.dorvinia.cylavik.lzlogan.Logz

import com.dorvinia.cylavik.common.base.utils.DensityUtils

import effect.EffectParams

import live.seating.IntWrapper

import java.util.concurrent.CopyOnWriteArrayList

import kotlin.jvm.JvmOverloads

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import io.reactivex.Observable as RxObservable

import app.disposable.DisposableGroup

import app.rx.util.CallbackObserver

import scheduler.SchedulerProvider

class LiveRoomFrameworkBgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Caches the decoded default background, so setDefaultBgPicture decodes again only when this
     * is null or recycled.
     */
    private var bgBitmap: Bitmap? = null
    /**
     * Together with bgUrl, holds the last setRoomBackground arguments so
     * onLiveFunSeatStyleChangeEvent can replay them; resetRoomBackground clears both.
     */
    private var isExclusiveBg = false
    private var bgUrl: String? = null

    private val logTag = "LiveRoomFrameworkBgView"
    private var binding: LiveViewRoomBackgroundBinding

    /**
     * Passed to each CallbackObserver here and cleared in onDetachedFromWindow.
     */
    private val mRxLifeManager by lazy { DisposableGroup() }
    private val mApplication: Application by lazy { context.applicationContext as Application }
    /**
     * Copy-on-write because listeners remove entries from the list while onDetachedFromWindow
     * iterates it to cancel animator sets.
     */
    private val mAnimatorSetList by lazy { CopyOnWriteArrayList<AnimatorSet>() }

    init {
        // Inflating with this as parent adds the binding's views directly under this FrameLayout.
        binding = LiveViewRoomBackgroundBinding.inflate(LayoutInflater.from(context), this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.live_color_110233))
        val width = DensityUtils.getScreenWidth(mApplication)
        val height = DensityUtils.getScreenHeight(mApplication)
        // 动效背景比屏幕放大 5%
        binding.effectView.layoutParams?.apply {
            // Example: a 1080x2340 screen gives an effect view of 1134x2457; reassigning
            // layoutParams makes the new size take effect.
            this.width = (width * 1.05).toInt()
            this.height = (height * 1.05).toInt()
            binding.effectView.layoutParams = this
        }
        binding.ivStaticBg.layoutParams?.apply {
            this.width = width
            this.height = height
            binding.ivStaticBg.layoutParams = this
        }
        // 舞台背景铺满屏宽，按 750:1080 比例计算高度
        runCatching {
            binding.ivSingRoomStageBg.layoutParams.let {
                it.width = DensityUtils.getScreenWidth(context)
                // Multiplying before dividing keeps integer precision: a 1080 px width gives
                // 1080*1080/750 = 1555 px height.
                it.height = it.width * 1080 / 750
            }
        }
        // The mark is decoded once here; later paths only show or hide it.
        BasicBitmapUtil.setImageFromResId(binding.viewBgMark, R.drawable.live_studio_mark, 4, Bitmap.Config.ARGB_8888)
    }

    /**
     * Told only when a static URL bitmap is applied, not for default or sing-room images.
     */
    private var imageLoadingContract: IImageLoadingContract? = null

    fun setImageLoadingContract(iImageLoadingContract: IImageLoadingContract) {
        imageLoadingContract = iImageLoadingContract
    }

    /**
     * 处理图片模式切换
     */
    private fun changeBgPictureMode(pictureMode: Int) {
        binding.ivSingRoomStageBg?.hide()
        when (pictureMode) {
            1 -> {
                // 单背景图
                binding.ivStaticBg?.show()
                binding.effectView?.apply {
                    hide()
                    tag = null
                    clear()
                }
            }
            2 -> {
                // 动态背景图
                fadeInView(binding.effectView)
                fadeOutView(binding.ivSingRoomStageBg)
                fadeOutView(binding.ivStaticBg) {
                    binding.ivStaticBg?.apply {
                        setImageResource(0)
                        setImageDrawable(null)
                        setImageBitmap(null)
                        tag = null
                    }
                }
            }
        }
    }

    /**
     * 处理当前背景URL为动态图
     */
    private fun processDynamicPicture(url: String?) {
        val isPlaying = binding.effectView?.isRunning() ?: false
        // When the same URL is still running, only the visibility is reapplied instead of
        // restarting playback.
        if (isPlaying && binding.effectView?.tag == url) {
            changeBgPictureMode(2)
            Logz.tag(logTag).i("processDynamicPicture dynamicPicture is playing, return")
            return
        }
        Logz.tag(logTag).i("processDynamicPicture url = $url")
        val params = EffectParams(url).also {
            it.loop = 0
        }
        binding.effectView?.apply {
            // The tag is set before play so the check above recognises this URL on the next call.
            tag = url
            play(params)

            // The switch to mode 2 waits for onAnimationStart, so the old static image stays
            // visible until the effect actually starts.
            setAnimListener(object : WalrusAnimListener {
                override fun onAnimationStart() {
                    super.onAnimationStart()
                    Logz.tag(logTag).i("processDynamicPicture play start")
                    changeBgPictureMode(2)
                }

                override fun onAnimationEnd() {
                    Logz.tag(logTag).i("processDynamicPicture play end")
                }
            })
        }
    }

    /**
     * 处理点唱房专属背景图固定背景图
     */
    fun processSingRoomStaticPicture() {
        val staticBgRes = R.drawable.live_bg_sing_room_default
        // The resource id as a string serves as the tag. Static URL images tag the URL and the
        // default image tags null, so neither matches and switching back here always reloads.
        val tag = staticBgRes.toString()
        if (binding.ivStaticBg?.tag != null && tag == binding.ivStaticBg.tag) {
            Logz.tag(logTag).i("processSingRoomStaticPicture staticPicture is showing, return")
            return
        }
        changeBgPictureMode(1)
        binding.ivSingRoomStageBg?.show()
        BasicBitmapUtil.setImageFromResId(binding.ivSingRoomStageBg, R.drawable.live_bg_sing_room_stage)
        binding.ivStaticBg?.apply {
            show()
            BasicBitmapUtil.setImageFromResId(this, staticBgRes)
            this.tag = tag
        }
    }

    /**
     * 处理当前背景URL为静态图
     */
    private fun processStaticPicture(url: String?) {
        // The mark is shown for URL images; setRealDefaultBgPicture hides it again.
        binding.viewBgMark?.show()
        if (binding.ivStaticBg?.tag != null && url == binding.ivStaticBg.tag) {
            changeBgPictureMode(1)
            Logz.tag(logTag).i("processStaticPicture staticPicture is showing, return")
            return
        }
        Logz.tag(logTag).i("processStaticPicture url = $url")
        // Captured so onNext can drop a stale result: if A is requested and setRoomBackground then
        // stores B, A's bitmap arrives with requestUrl A != bgUrl B and is ignored.
        val requestUrl = url
        LZImageLoader.getInstance().loadImage(url, object : ImageLoadingListener {
            override fun onResourceReady(url: String?, view: View?, bitmap: Bitmap?) {
                Logz.tag(logTag).i("processStaticPicture onResourceReady url = $url")
                // The tag is set only once the bitmap reaches the view on the main thread.
                // Delivery is moved to the main thread and tied to mRxLifeManager, so nothing
                // reaches the view once it is detached.
                RxObservable.just(bitmap)
                    .map { loadedBitmap -> loadedBitmap }
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(
                        SchedulerProvider.mainThread()
                    )
                    .subscribe(object : CallbackObserver<Bitmap>(mRxLifeManager) {
                        override fun onNext(bitmap: Bitmap) {
                            if (requestUrl != bgUrl) return
                            changeBgPictureMode(1)
                            binding.ivStaticBg?.setImageBitmap(bitmap)
                            binding.ivStaticBg?.tag = url
                            imageLoadingContract?.onResourceReady(bitmap)
                        }
                    })
            }

            // A failure is only logged; the view keeps what it showed before.
            override fun onException(url: String?, view: View?, err: Exception?) {
                Logz.tag(logTag).e("processStaticPicture onException = ${err?.message}")
            }
        })
    }

    /**
     * 重置房间背景
     */
    fun resetRoomBackground() {
        Logz.tag(logTag).i("resetRoomBackground")
        // Clearing bgUrl also makes a pending static load for a non-null URL discard its bitmap in
        // onNext.
        bgUrl = null
        isExclusiveBg = false
        setDefaultBgPicture()
    }

    /**
     * 设置默认背景图
     */
    private fun setDefaultBgPicture() {
        // Decoding runs on the io scheduler and the result is applied on the main thread; a
        // cached, unrecycled bitmap is used directly.
        if (bgBitmap == null || bgBitmap?.isRecycled == true) {
            RxObservable.just(R.drawable.live_activity_bg)
                .map { resource ->
                    BasicBitmapUtil.decodeResource2(
                        context,
                        resource,
                        2
                    )
                }
                .subscribeOn(SchedulerProvider.io())
                .observeOn(
                    SchedulerProvider.mainThread()
                )
                .subscribe(object : CallbackObserver<Bitmap>(mRxLifeManager) {
                    override fun onNext(zipBitmap: Bitmap) {
                        Logz.tag(logTag).i("setDefaultBgPicture use zoomedBitmap")
                        // A recycled result is neither cached nor shown.
                        if (!zipBitmap.isRecycled) {
                            bgBitmap = zipBitmap
                            setRealDefaultBgPicture()
                        }
                    }
                })
        } else {
            Logz.tag(logTag).i("setDefaultBgPicture use cache")
            setRealDefaultBgPicture()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The isRegistered check avoids the exception EventBus throws when a reattached view
        // registers a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Drops pending loads and cancels running fades so no callback touches the view after
        // detach.
        mRxLifeManager.clearAll()
        for (animatorSet in mAnimatorSetList) {
            runCatching {
                animatorSet.cancel()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveFunSeatStyleChangeEvent(event: IntWrapper) {
        if (LiveRoomSeatManager.getInstance().isModeSeven()) {
            Logz.tag(logTag).d("onLiveFunSeatStyleChangeEvent seatLayoutStyle = ${event.count}")
            setRoomBackground(isExclusiveBg, bgUrl)
        }
    }

    private fun setRealDefaultBgPicture() {
        Logz.tag(logTag).i("setRealDefaultBgPicture start")
        // Yields the bitmap only if it is non-null and not recycled; otherwise nothing changes.
        bgBitmap?.let {
            if (it.isRecycled) {
                null
            } else {
                it
            }
        }?.let {
            changeBgPictureMode(1)
            binding.ivStaticBg?.run {
                binding.viewBgMark?.hide()
                // Clearing the tag ensures the next static URL or sing-room call does not match
                // and reloads.
                tag = null
                Logz.tag(logTag).i("setRealDefaultBgPicture end")
                setImageBitmap(it)
            }
        }
    }

    /**
     * Order decides precedence: the sing-room picture wins whenever isModeSeven and
     * isSeatModeNotTwo hold and the background is not exclusive, even for an image URL. Otherwise
     * a URL accepted by isImageFile loads as a static image, svga, zip or pag URLs play as
     * effects, and null or anything else falls back to the default bitmap.
     */
    fun setRoomBackground(isExclusiveBg: Boolean, url: String?) {
        this.isExclusiveBg = isExclusiveBg
        this.bgUrl = url
        Logz.tag(logTag).d("setRoomBackground url = $url")
        // 当前房间显示点唱房专属背景，则优先用点唱房专属背景
        if (LiveRoomSeatManager.getInstance().isModeSeven() && !isExclusiveBg && LiveRoomSeatManager.getInstance().isSeatModeNotTwo()) {
            Logz.tag(logTag).i("setRoomBackground 设置点唱房专属免费背景")
            processSingRoomStaticPicture()
            return
        }
        if (EffectUtils.isImageFile(url)) {
            processStaticPicture(url)
            return
        }
        if (EffectUtils.isSvgaOrZipFile(url) || EffectUtils.isPagFile(url)) {
            processDynamicPicture(url)
        } else {
            setDefaultBgPicture()
        }
    }

    /**
     * 淡入动画
     */
    private fun fadeInView(view: View?) {
        // An already visible view is skipped so repeated mode 2 calls do not restart the 200 ms
        // fade; the view is shown when the alpha animation starts.
        if (view == null || view.isVisible()) return
        val animatorSet = AnimatorSet()
        mAnimatorSetList.add(animatorSet)
        animatorSet.duration = 200
        animatorSet.play(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f))
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                view.show()
            }

            override fun onAnimationEnd(animation: Animator) {
                mAnimatorSetList.remove(animatorSet)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        animatorSet.start()
    }

    /**
     * 淡出动画
     */
    private fun fadeOutView(view: View?, onEnd: (() -> Unit)? = null) {
        // A hidden view is skipped, and then onEnd never runs. At the end alpha is restored to 1
        // before hiding, so a later show() appears fully opaque.
        if (view == null || !view.isVisible()) return
        val animatorSet = AnimatorSet()
        mAnimatorSetList.add(animatorSet)
        animatorSet.duration = 300
        animatorSet.play(ObjectAnimator.ofFloat(view, "alpha", 1f, 0f))
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                mAnimatorSetList.remove(animatorSet)
                view.alpha = 1f
                view.hide()
                onEnd?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        animatorSet.start()
    }

    /**
     * Receives the bitmap that processStaticPicture has just applied to the static image.
     */
    interface IImageLoadingContract {
        fun onResourceReady(bitmap: Bitmap?)
    }

}
