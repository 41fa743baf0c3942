/*
 * Picks and shows a full-screen live-room background. It uses three stacked layers: a static
 * image, a stage image for the sing room, and an effect view for animations, with a mark overlay
 * on top. Room requests go through setRoomBackground, which stores the request and passes it to
 * dispatchRoomBackground. That method picks the sing-room, static, dynamic or default path. A
 * virtual-character background takes priority over room requests and defers them until
 * restoreRoomBackground replays the stored request. Each request bumps renderGeneration, and every
 * async callback checks isCurrentGeneration before it touches a layer. Layer switches go through
 * changeBgPictureMode, which cancels the tracked fade animators before it shows or hides anything.
 */
package com.zentezo.hy.live.component.roomFramework.main.ui.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import effect2.EffectState
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.common.util.BasicBitmapUtil
import com.zentezo.hy.basic.ext.isVisible
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.lanvoTix.LiveLanmeBexMusicPersonalLanvoTixService
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.manager.LiveLanmeBexMusicPersonalDataManager
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.ui.delegate.LiveRoomSeatMusicPersonalVirtualCharacterViewController
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.util.LiveLanmeBexMusicPersonalLogUtil
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.spider.core.SpiderCoreComponent
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomFrameworkMainViewRoomBackgroundEffectBinding
import com.dorvinia.cylavik.lzlogan.Logz
import app.disposable.DisposableGroup
import app.effect.EffectUtils
import java.util.concurrent.CopyOnWriteArrayList
import scheduler.SchedulerProvider
import live.seating.model.LiveLanmeBexMusicPersonalSingEvent
import app.rx.util.CallbackObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.Observable as RxObservable
import schedulers.IoSchedulers
import ui.util.ScreenUtils
import live.seating.IntWrapper

class LiveRoomFrameworkDelegateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Reuses cachedBitmap when it is present and not recycled. Otherwise it decodes the default
     * drawable on the IO scheduler and delivers the result on the main thread.
     */
    private fun setDefaultBgPicture(generation: Long) {
        MethodTracer.i(710)
        if (cachedBitmap == null || (cachedBitmap?.isRecycled == true)) {
            //如果没有值或者回收,则加载创建
            RxObservable.just(R.drawable.live_activity_bg)
                .map {
                    BasicBitmapUtil.decodeResource2(context, it, 2)
                }
                .subscribeOn(IoSchedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(object : CallbackObserver<Bitmap>(rxLifeManager) {
                    override fun onNext(zoomedBitmap: Bitmap) {
                        MethodTracer.i(691)
                        Logz.tag(logTag)
                            .i("setDefaultBgPicture use zoomedBitmap")
                        // The generation is not checked here, so a decode that finishes after a
                        // newer request still fills the cache. setRealDefaultBgPicture then
                        // declines to show it.
                        if (!zoomedBitmap.isRecycled) {
                            cachedBitmap = zoomedBitmap
                            setRealDefaultBgPicture(generation)
                        }
                        MethodTracer.o(691)
                    }
                })
        } else {
            Logz.tag(logTag)
                .i("setDefaultBgPicture use cache")
            setRealDefaultBgPicture(generation)
        }
        MethodTracer.o(710)
    }

    /**
     * Shows cachedBitmap on the static layer only for the current generation and only when the
     * bitmap is not recycled; otherwise nothing changes.
     */
    private fun setRealDefaultBgPicture(generation: Long) {
        MethodTracer.i(711)
        if (!isCurrentGeneration(generation)) {
            MethodTracer.o(711)
            return
        }
        Logz.tag(logTag)
            .i("setRealDefaultBgPicture start")
        if (cachedBitmap?.isRecycled == false) {
            changeBgPictureMode(1)
            binding.staticBg?.let {
                // The mark overlay is hidden only for the default picture. The static and dynamic
                // paths make it visible again.
                binding.bgMark?.setGone()
                // Clearing the tag means a later processStaticPicture or
                // processSingRoomStaticPicture call will not mistake this layer for an image it
                // already shows, so it loads again.
                it.tag = null
                Logz.tag(logTag)
                    .i("setRealDefaultBgPicture end")
                it.setImageBitmap(cachedBitmap)
            }
        }
        MethodTracer.o(711)
    }

    private val rxLifeManager by lazy {
        DisposableGroup()
    }

    private val application by lazy {
        SpiderCoreComponent.get().getApplication()
    }

    /**
     * A null or blank URL ends the virtual background and replays the stored room background. A
     * URL equal to the current one is a no-op. Any other URL is always played through the dynamic
     * path under a new generation.
     */
    fun setVirtualCharacterBackground(userId: Long, virtualAvatarBg: String?) {
        MethodTracer.i(708)
        val normalizedBackgroundUrl = virtualAvatarBg?.takeIf { it.isNotBlank() }
        if (normalizedBackgroundUrl == null) {
            restoreRoomBackground()
            MethodTracer.o(708)
            return
        }

        if (virtualBackgroundUrl == normalizedBackgroundUrl) {
            MethodTracer.o(708)
            return
        }

        // Setting this before playback makes later setRoomBackground calls defer instead of
        // replacing the virtual background.
        virtualBackgroundUrl = normalizedBackgroundUrl
        renderGeneration += 1
        processDynamicPicture(normalizedBackgroundUrl, renderGeneration)
        MethodTracer.o(708)
    }

    /**
     * Last room background request, kept even while a virtual background defers it, so
     * restoreRoomBackground and the seat-style event can replay it.
     */
    private var backgroundUrl: String? = null

    private var payBackground = false

    // Bumped on every background request; async results of older requests are ignored
    private var renderGeneration = 0L

    /**
     * Non-null while a virtual-character background owns the view. It also lets repeated requests
     * for the same URL be skipped.
     */
    private var virtualBackgroundUrl: String? = null

    //缓存填充的staticBg
    private var cachedBitmap: Bitmap? = null

    /**
     * Created on first use, which is onAttachedToWindow. Its listener routes background changes
     * back into setVirtualCharacterBackground.
     */
    private val virtualCharacterViewController by lazy {
        LiveRoomSeatMusicPersonalVirtualCharacterViewController(
            this,
            object : LiveRoomSeatMusicPersonalVirtualCharacterViewController.Listener {
                override fun onVirtualCharacterBackgroundChanged(
                    userId: Long,
                    virtualAvatarBg: String?
                ) {
                    MethodTracer.i(675)
                    setVirtualCharacterBackground(userId, virtualAvatarBg)
                    MethodTracer.o(675)
                }
            }
        )
    }

    /**
     * Listeners are removed before cancel, so a cancelled fade-out never runs its end callback:
     * the view is not set gone and the static image is not cleared. Alpha is then reset to 1 on
     * all three layers so none stays half faded.
     */
    fun cancelAnimations() {
        MethodTracer.i(716)
        animatorSetList.forEach {
            it.removeAllListeners()
            try {
                it.cancel()
            } catch (e: Throwable) {
            }
        }
        // Iteration over the CopyOnWriteArrayList works on a snapshot, so clearing it here or
        // removing entries from end callbacks does not throw.
        animatorSetList.clear()
        binding.staticBg.alpha = 1f
        binding.singRoomStageBg.alpha = 1f
        binding.effectView.alpha = 1f
        MethodTracer.o(716)
    }

    /**
     * Mode 1 shows the static layer at once and stops and hides the effect view. Mode 2 fades the
     * effect view in and fades the stage and static layers out. Other values only cancel
     * animations and hide the stage layer.
     */
    fun changeBgPictureMode(bgPictureMode: Int) {
        MethodTracer.i(715)
        cancelAnimations()
        // The stage layer is hidden in every mode, so callers that need it, like
        // processSingRoomStaticPicture, must show it again after this call.
        binding.singRoomStageBg?.setGone()
        when (bgPictureMode) {
            1 -> {
                binding.staticBg?.setVisible()
                binding.effectView?.apply {
                    setGone()
                    // A null tag makes the already-playing check in processDynamicPicture fail, so
                    // the next request for the same URL replays the animation.
                    tag = null
                    clear()
                }
            }

            2 -> {
                fadeInView(binding.effectView)
                fadeOutView(binding.singRoomStageBg)
                // The static image and tag are cleared only after the fade-out ends. If the fade
                // is cancelled first, the old image and tag stay in place.
                fadeOutView(binding.staticBg) {
                    MethodTracer.i(667)
                    binding.staticBg?.apply {
                        setImageResource(0)
                        setImageDrawable(null)
                        setImageBitmap(null)
                        tag = null
                    }
                    MethodTracer.o(667)
                }
            }
        }
        MethodTracer.o(715)
    }

    /**
     * Compares against the counter as it is now. A callback captured with generation 3 is dropped
     * once any later request has moved the counter to 4.
     */
    fun isCurrentGeneration(generation: Long): Boolean {
        return generation == renderGeneration
    }

    fun processDynamicPicture(url: String?, generation: Long) {
        MethodTracer.i(714)
        if (!isCurrentGeneration(generation)) {
            MethodTracer.o(714)
            return
        }
        // When the same URL is still running on the effect view, only the layer mode is switched
        // and playback is not restarted.
        binding.bgMark.setVisible()
        if (binding.effectView.isRunning() && binding.effectView.tag == url) {
            changeBgPictureMode(2)
            Logz.tag(logTag)
                .i("processDynamicPicture dynamicPicture is playing, return")
            MethodTracer.o(714)
            return
        }
        Logz.tag(logTag)
            .i("processDynamicPicture url = $url")

        // The tag is set before playback starts, so a second request for the same URL during
        // playback takes the early return above.
        val effectState = EffectState(url).apply {
            repeatCount = 0
        }
        binding.effectView.apply {
            tag = url
            playAnim(effectState)
            setAnimListener(object : WalrusAnimListener {
                override fun onAnimationStart() {
                    MethodTracer.i(678)
                    super.onAnimationStart()
                    if (!isCurrentGeneration(generation)) {
                        MethodTracer.o(678)
                        return
                    }
                    Logz.tag(logTag)
                        .i("processDynamicPicture play start")
                    // Switching to mode 2 only when playback starts keeps the previous static
                    // picture visible until the animation actually draws. A stale generation
                    // leaves the layers unchanged.
                    changeBgPictureMode(2)
                    MethodTracer.o(678)
                }

                override fun onAnimationEnd() {
                    MethodTracer.i(679)
                    Logz.tag(logTag)
                        .i("processDynamicPicture play end")
                    MethodTracer.o(679)
                }

                // Cancel and error do not change any layer, so the previous picture stays visible
                // after a failed animation.
                override fun onAnimationCancel() {
                    MethodTracer.i(680)
                    super.onAnimationCancel()
                    MethodTracer.o(680)
                }

                override fun onError(value: String?) {
                    MethodTracer.i(681)
                    super.onError(value)
                    MethodTracer.o(681)
                }
            })
        }
        MethodTracer.o(714)
    }

    override fun onAttachedToWindow() {
        MethodTracer.i(700)
        super.onAttachedToWindow()
        // EventBus throws when the same subscriber registers twice, so registration is guarded for
        // repeated attaches.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        virtualCharacterViewController.bind()
        MethodTracer.o(700)
    }

    override fun onDetachedFromWindow() {
        MethodTracer.i(701)
        // Restoring first drops any virtual background, so the stored room background is the state
        // left behind on detach.
        restoreRoomBackground()
        virtualCharacterViewController.release()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Clears the group given to each CallbackObserver here, then stops the fade animators.
        rxLifeManager.clearAll()
        cancelAnimations()
        super.onDetachedFromWindow()
        MethodTracer.o(701)
    }

    /**
     * Acts only when isModeSeven holds. It replays the stored request so dispatchRoomBackground
     * can choose between the sing-room picture and the normal path under the new seat layout. The
     * event count is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveFunSeatStyleChangeEvent(event: IntWrapper) {
        MethodTracer.i(702)
        if (LiveRoomSeatManager.getInstance().isModeSeven) {
            Logz.tag(logTag).d("onLiveFunSeatStyleChangeEvent seatLayoutStyle = ${event.count}")
            setRoomBackground(payBackground, backgroundUrl)
        }
        MethodTracer.o(702)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveLanmeBexMusicPersonalSingEvent(event: LiveLanmeBexMusicPersonalSingEvent) {
        MethodTracer.i(703)
        val dataManager = LiveLanmeBexMusicPersonalDataManager.get()
        // The log text marks this as the switch to chat. Lyrics are cleared and the room
        // background returns.
        if (dataManager.isPlayAvailable()) {
            reportSingingExposure(1)
            LiveLanmeBexMusicPersonalLogUtil.getLogProvider().log(
                logTag,
                "onLiveLanmeBexMusicPersonalSingEvent",
                "music personal mode changed to chat, restore room background"
            )
            virtualCharacterViewController.updateLyrics(null, null)
            restoreRoomBackground()
            MethodTracer.o(703)
            return
        }

        // Singing reports exposure mode 2 and applies the controller's virtual background. It does
        // nothing when there is none or when that URL is already shown. If neither branch applies,
        // the event is ignored.
        if (dataManager.isSinging()) {
            reportSingingExposure(2)
            val virtualBackground = virtualCharacterViewController.getVirtualBackground()
            if (virtualBackground == null) {
                MethodTracer.o(703)
                return
            }
            if (virtualBackgroundUrl == virtualBackground.url) {
                MethodTracer.o(703)
                return
            }
            LiveLanmeBexMusicPersonalLogUtil.getLogProvider().log(
                logTag,
                "onLiveLanmeBexMusicPersonalSingEvent",
                "music personal mode changed to singing, show virtual background userId=${virtualBackground.userId}"
            )
            setVirtualCharacterBackground(virtualBackground.userId, virtualBackground.url)
        }
        MethodTracer.o(703)
    }

    /**
     * The drawable id as a string serves as the static layer's tag, so a repeat call sees that the
     * default sing-room image is already set and skips reloading.
     */
    fun processSingRoomStaticPicture(generation: Long) {
        MethodTracer.i(712)
        if (!isCurrentGeneration(generation)) {
            MethodTracer.o(712)
            return
        }
        val url: String = R.drawable.live_bg_sing_room_default.toString()
        if (binding.staticBg?.tag == null || url != binding.staticBg?.tag) {
            // changeBgPictureMode hides the stage layer, so it has to run before the stage is made
            // visible again, in both branches.
            changeBgPictureMode(1)
            binding.singRoomStageBg?.setVisible()
            BasicBitmapUtil.setImageFromResId(binding.singRoomStageBg, R.drawable.live_bg_sing_room_stage)
            binding.staticBg?.let {
                it.setVisible()
                BasicBitmapUtil.setImageFromResId(it, R.drawable.live_bg_sing_room_default)
                binding.staticBg?.tag = url
            }
        } else {
            changeBgPictureMode(1)
            binding.singRoomStageBg?.setVisible()
            Logz.tag(logTag).i("processSingRoomStaticPicture staticPicture is showing, return")
        }
        MethodTracer.o(712)
    }

    /**
     * Loads only when the static layer's tag differs from the URL. The tag is written only after a
     * successful load, so a failed load leaves the old tag and the next call retries.
     */
    fun processStaticPicture(url: String?, generation: Long) {
        MethodTracer.i(713)
        if (!isCurrentGeneration(generation)) {
            MethodTracer.o(713)
            return
        }
        binding.bgMark.setVisible()
        if (binding.staticBg.tag == null || url != binding.staticBg.tag) {
            Logz.tag(logTag)
                .i("processStaticPicture url = $url")
            LZImageLoader.getInstance().loadImage(
                url,
                object : ImageLoadingListener {
                    override fun onResourceReady(url: String?, view: View?, resource: Bitmap?) {
                        MethodTracer.i(687)
                        // The generation is checked again after resampling because another request
                        // may arrive while the bitmap is processed on the IO scheduler.
                        if (!isCurrentGeneration(generation)) {
                            MethodTracer.o(687)
                            return
                        }
                        Logz.tag(logTag)
                            .i("processStaticPicture onResourceReady url = $url")
                        RxObservable.just(resource)
                            .map {
                                // Resamples the loaded bitmap off the main thread with factor 2
                                // and ARGB_8888. The contract callback and the static layer both
                                // receive this resampled bitmap.
                                BasicBitmapUtil.resampleBitmap(it, 2, Bitmap.Config.ARGB_8888)
                            }
                            .subscribeOn(IoSchedulers.io())
                            .observeOn(SchedulerProvider.mainThread())
                            .subscribe(object : CallbackObserver<Bitmap>(rxLifeManager) {
                                override fun onNext(zoomedBitmap: Bitmap) {
                                    MethodTracer.i(684)
                                    if (!isCurrentGeneration(generation)) {
                                        MethodTracer.o(684)
                                        return
                                    }
                                    Logz.tag(logTag)
                                        .i("processStaticPicture onNext")
                                    imageLoadingContract?.onResourceReady(zoomedBitmap)
                                    changeBgPictureMode(1)
                                    binding.staticBg?.let {
                                        it.tag = url
                                        it.setImageBitmap(zoomedBitmap)
                                    }
                                    MethodTracer.o(684)
                                }
                            })
                        MethodTracer.o(687)
                    }

                    // A failed load is only logged; the layers keep whatever they showed before.
                    override fun onException(url: String?, view: View?, e: java.lang.Exception?) {
                        MethodTracer.i(686)
                        Logz.tag(logTag)
                            .e("processStaticPicture onException = ${e?.message}")
                        MethodTracer.o(686)
                    }
                }
            )
        } else {
            changeBgPictureMode(1)
            Logz.tag(logTag)
                .i("processStaticPicture staticPicture is showing, return")
        }
        MethodTracer.o(713)
    }

    /**
     * Pre-increments renderGeneration, so every dispatch makes all pending callbacks from earlier
     * requests stale.
     */
    fun dispatchRoomBackground(isPayBg: Boolean, url: String?) {
        MethodTracer.i(706)
        val generation = ++renderGeneration
        // A free (not paid) background while isModeSeven and isSeatModeNotTwo both hold always
        // gets the sing-room picture, whatever the URL.
        if (LiveRoomSeatManager.getInstance().isModeSeven && !isPayBg && LiveRoomSeatManager.getInstance().isSeatModeNotTwo) {
            Logz.tag(logTag).i("setRoomBackground 设置点唱房专属免费背景")
            processSingRoomStaticPicture(generation)
            MethodTracer.o(706)
            return
        }
        // The file type decides the path: image URLs load statically, SVGA, zip or PAG URLs play
        // on the effect view, and anything else falls back to the default bitmap.
        if (EffectUtils.isImageFile(url)) {
            processStaticPicture(url, generation)
        } else if (EffectUtils.isSvgaOrZipFile(url) || EffectUtils.isPagFile(url)) {
            processDynamicPicture(url, generation)
        } else {
            setDefaultBgPicture(generation)
        }
        MethodTracer.o(706)
    }

    /**
     * The report is sent only when both the live id and the channel id are positive; zero or
     * negative ids skip it.
     */
    fun reportSingingExposure(singMode: Int) {
        MethodTracer.i(720)
        val liveId = LivePlayerHelper.getInstance().liveId
        val roomId = LivePlayerHelper.getInstance().channelId
        if (liveId > 0L && roomId > 0L) {
            LiveLanmeBexMusicPersonalLanvoTixService.get()
                .reportVirtualViewElementExposure(liveId, singMode, roomId)
        }
        MethodTracer.o(720)
    }

    /**
     * Clears the stored request, so later restores fall back to the default picture. The default
     * is shown now only when no virtual background is active.
     */
    fun resetRoomBackground() {
        MethodTracer.i(707)
        Logz.tag(logTag).i("resetRoomBackground")
        backgroundUrl = null
        payBackground = false
        if (virtualBackgroundUrl == null) {
            renderGeneration += 1
            setDefaultBgPicture(renderGeneration)
        }
        MethodTracer.o(707)
    }

    /**
     * Does nothing unless a virtual background is active. Otherwise it clears it first, so
     * dispatch is not deferred, and then replays the stored room request.
     */
    fun restoreRoomBackground() {
        MethodTracer.i(709)
        if (virtualBackgroundUrl == null) {
            MethodTracer.o(709)
            return
        }
        virtualBackgroundUrl = null
        dispatchRoomBackground(payBackground, backgroundUrl)
        MethodTracer.o(709)
    }

    /**
     * The request is stored before the virtual check, so a deferred request is not lost and is
     * applied by restoreRoomBackground later.
     */
    fun setRoomBackground(isPayBg: Boolean, url: String?) {
        MethodTracer.i(705)
        payBackground = isPayBg
        backgroundUrl = url
        Logz.tag(logTag).d("setRoomBackground url = $url")
        if (virtualBackgroundUrl != null) {
            Logz.tag(logTag).d("setRoomBackground deferred by virtual character background")
            MethodTracer.o(705)
            return
        }

        dispatchRoomBackground(isPayBg, url)
        MethodTracer.o(705)
    }

    /**
     * Already visible views are skipped. A null view does nothing. The animation takes alpha from
     * 0 to 1 over 200 ms and makes the view visible when it starts.
     */
    fun fadeInView(view: View?) {
        MethodTracer.i(719)
        if (view != null && view.isVisible()) {
            MethodTracer.o(719)
            return
        }
        view?.let {
            val animatorSet = AnimatorSet()
            animatorSetList.add(animatorSet)
            animatorSet.duration = 200
            animatorSet.play(ObjectAnimator.ofFloat(it, "alpha", 0f, 1f))
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    MethodTracer.i(694)
                    it.setVisible()
                    MethodTracer.o(694)
                }

                override fun onAnimationEnd(animation: Animator) {
                    MethodTracer.i(693)
                    // Each set removes itself when it ends, so animatorSetList holds only fades
                    // still running, which cancelAnimations can stop.
                    animatorSetList.remove(animatorSet)
                    MethodTracer.o(693)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            animatorSet.start()
        }
        MethodTracer.o(719)
    }

    /**
     * Views that are not visible are skipped. Alpha goes from 1 to 0 over 300 ms. At the end the
     * view is gone with alpha reset to 1, so a later fade-in or direct show starts opaque.
     */
    fun fadeOutView(view: View?, onEnd: (() -> Unit)? = null) {
        MethodTracer.i(717)
        if (view != null && !view.isVisible()) {
            MethodTracer.o(717)
            return
        }
        view?.let {
            val animatorSet = AnimatorSet()
            animatorSetList.add(animatorSet)
            animatorSet.duration = 300
            animatorSet.play(ObjectAnimator.ofFloat(it, "alpha", 1f, 0f))
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    MethodTracer.i(695)
                    animatorSetList.remove(animatorSet)
                    it.alpha = 1f
                    it.setGone()
                    onEnd?.invoke()
                    MethodTracer.o(695)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            animatorSet.start()
        }
        MethodTracer.o(717)
    }

    /**
     * Called only from processStaticPicture, with the resampled bitmap, just before it is
     * displayed. The default and dynamic paths do not call it.
     */
    fun interface IImageLoadingContract {
        fun onResourceReady(zoomedBitmap: Bitmap?)
    }

    /**
     * Property initializers and init blocks run in source order, so binding must stay declared
     * above the init block that sizes its views.
     */
    private val binding =
        LiveRoomFrameworkMainViewRoomBackgroundEffectBinding.inflate(LayoutInflater.from(context), this)

    private var imageLoadingContract: IImageLoadingContract? = null

    /**
     * Keeps a single listener; a second call replaces the first.
     */
    fun setImageLoadingContract(iImageLoadingContract: IImageLoadingContract) {
        MethodTracer.i(704)
        imageLoadingContract = iImageLoadingContract
        MethodTracer.o(704)
    }

    private val logTag = "LiveRoomFrameworkDelegateView"

    private val animatorSetList by lazy {
        CopyOnWriteArrayList<AnimatorSet>()
    }

    /**
     * The view's own background colour shows wherever no layer covers it.
     */
    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.live_color_110233))
        val screenWidth = ScreenUtils.getScreenWidth(application)
        val screenHeight = ScreenUtils.getScreenHeight(application)
        // The effect layer is 5% larger than the screen and shifted up to stay centred
        binding.effectView.layoutParams?.let {
            // For example, a 1080 by 2400 screen gives a 1134 by 2520 effect view with
            // translationY of -(2520 - 2400) / 2 = -60.
            val height = (screenHeight * 1.05).toInt()
            it.width = (screenWidth * 1.05).toInt()
            it.height = height
            binding.effectView.layoutParams = it
            binding.effectView.translationY = -(height - screenHeight) / 2f
        }
        binding.staticBg.layoutParams?.let {
            it.width = screenWidth
            it.height = screenHeight
            binding.staticBg.layoutParams = it
        }
        // The params object is changed in place without being reassigned. runCatching swallows the
        // failure when layoutParams is null.
        runCatching {
            binding.singRoomStageBg.layoutParams.apply {
                width = ScreenUtils.getScreenWidth(context)
                // Integer arithmetic, so a width of 1080 gives 1080 * 1080 / 750 = 1555 after
                // truncation.
                height = width * 1080 / 750
            }
        }
        binding.bgMark.layoutParams?.let {
            it.width = screenWidth
            it.height = screenHeight
            binding.bgMark.layoutParams = it
        }
        // The mark overlay image is decoded once here with factor 4. Later paths only show or hide
        // it.
        BasicBitmapUtil.setImageFromResId(binding.bgMark, R.drawable.live_studio_mark, 4, Bitmap.Config.ARGB_8888)
    }
}
