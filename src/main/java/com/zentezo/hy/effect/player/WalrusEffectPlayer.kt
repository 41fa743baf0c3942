/*
 * Plays effect animations inside a wrapper view through the Walrus library. playAnim turns a
 * String tag into a URL, File or Uri and records effectUrl. It then either plays at once or first
 * preparses the resource to learn its size, resizes the wrapper with applyResize and plays
 * afterwards. playWalrusAnim copies EffectState fields onto WalrusAnimParams. stopAnim,
 * resetResourceLoadState and clear reset the load flag and the last parameters.
 */
package com.zentezo.hy.effect.player

import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zentezo.hy.basic.router.ModuleServiceUtil.HYEffectService
import com.zentezo.hy.effect.constant.HYEffectResizeType
import com.zentezo.hy.effect.constant.HYEffectScaleType
import com.zentezo.hy.effect.contract.HYEffectInnerPlayerContract
import com.zentezo.hy.effect.params.HYEffectResizeParams
import com.zentezo.hy.effect.ui.widget.HYEffectWrapWalrusAnimView
import com.zentezo.spider.core.SpiderCoreComponent
import com.zentezo.spider.view.core.ext.setGone
import com.zentezo.spider.view.core.ext.setVisible
import com.zentezo.walrus.bridge.WalrusAnimType
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.zentezo.walrus.bridge.listener.WalrusAnimPreparseCallback
import com.zentezo.walrus.bridge.model.WalrusAnimParams
import com.zentezo.walrus.bridge.model.cache.WalrusAnimMemoryCacheConfig
import com.zentezo.walrus.bridge.model.cache.WalrusAnimationPreparseModel
import com.zentezo.walrus.widget.WalrusAnimView
import app.effect.EffectUtils
import effect2.EffectState
import walrus.config.CacheDirProvider
import java.io.File
import java.net.URI

abstract class WalrusEffectPlayer(private val context: Context) : HYEffectBasePlayer(), HYEffectInnerPlayerContract {

    /**
     * 特效动画展示容器
     */
    internal val animWrapper = HYEffectWrapWalrusAnimView(context).apply {
        // Fills the parent and centers the animation, so applyResize later replaces these width
        // and height values.
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )
    }

    override var effectUrl: String? = null

    override val view: View?
        get() = animWrapper

    override var lastEffectParams: EffectState? = null

    override var isResourceLoadComplete = false

    override fun isRunning(): Boolean {
        return animWrapper.isRunning()
    }

    override fun pauseAnim() {
    }

    override fun playAnim(
        type: WalrusAnimType,
        params: EffectState,
        resizeParams: HYEffectResizeParams?
    ) {
        // Reset first so a URL from an earlier call cannot affect the branch below. If the tag is
        // not a String or resolution throws, effectUrl stays null and the tag is unchanged.
        effectUrl = null
        // 将本地路径转换成 Walrus 支持的格式
        if (params.tag is String) {
            runCatching {
                params.tag = resolveAnimSource(params)
                // Holds the string form of the resolved source, such as the URL, the File path or
                // the assets Uri.
                effectUrl = params.tag.toString()
            }
        }
        // Preparsing happens only when there is a source string and a known resize type; otherwise
        // playback starts without resizing.
        if (effectUrl.isNullOrEmpty() || resizeParams == null || resizeParams.resizeType == HYEffectResizeType.TYPE_UNKNOWN) {
            playWalrusAnim(type, params)
        } else {
            // 预解析完成前先隐藏动画视图
            animWrapper.setGone()
            CacheDirProvider.getPreparseManager().preparse(
                animWrapper.context,
                effectUrl,
                type,
                object : WalrusAnimPreparseCallback {
                    override fun onSuccess(preparseModel: WalrusAnimationPreparseModel) {
                        // Layout changes and playback are posted to the main handler. onError
                        // below calls them on whatever thread delivers the callback.
                        SpiderCoreComponent.get().getMainHandler().post {
                            // A zero width or height skips the resize, which would otherwise
                            // divide by zero in applyResize.
                            if (preparseModel.width > 0 && preparseModel.height > 0) {
                                applyResize(animWrapper, preparseModel.width, preparseModel.height, resizeParams)
                            }
                            animWrapper.setVisible()
                            playWalrusAnim(type, params)
                        }
                    }

                    override fun onError(code: Int, error: String?) {
                        // 无论资源是否解析成功都需要正常播放
                        animWrapper.setVisible()
                        playWalrusAnim(type, params)
                    }
                }
            )
        }
    }

    /**
     * 使用 [WalrusAnimView] 播放特效动画
     */
    fun playWalrusAnim(
        animType: WalrusAnimType,
        effectParams: EffectState
    ) {
        // Automatic lifecycle handling is enabled only for visible effects with repeatCount of
        // zero or less.
        animWrapper.setAutoLifecycleManagement(effectParams.visible && effectParams.repeatCount <= 0)
        animWrapper.playAnim(
            animType,
            WalrusAnimParams(effectParams.tag).apply {
                // Each play gets a new trace id.
                traceId = HYEffectService.service.createNormalEffectTraceId()
                // 播放次数
                loop = effectParams.repeatCount
                // These fields are copied under different names (speed from volume,
                // playInFrameRange from sizes, isSmallPagAnim from looping). Any change must keep
                // this mapping on both sides.
                speed = effectParams.volume
                playInFrameRange = effectParams.sizes
                isSmallPagAnim = effectParams.looping
                dynamicEntity = effectParams.entity
                // Memory caching is requested only when the callback's shown flag is true, and its
                // text is the pool key.
                effectParams.callback?.takeIf { it.shown }?.let {
                    animMemoryCacheConfig = WalrusAnimMemoryCacheConfig().apply {
                        needCache = true
                        poolKey = it.text
                    }
                }
                renderScale = effectParams.speed
                // Comes from enabled, which HYEffectPagPlayer may force to false beforehand.
                clearAfterStop = effectParams.enabled
            }
        )
    }

    /**
     * 将 [EffectState.tag] 解析为 [File]、[Uri] 或原值
     * @param effectParams 播放参数
     * @return 解析后的动画资源
     */
    fun resolveAnimSource(effectParams: EffectState) = when {
        (effectParams.tag as String).startsWith("http://") || (effectParams.tag as String).startsWith("https://") -> {
            // http/https 链接
            effectParams.tag
        }

        (effectParams.tag as String).startsWith("file:") -> {
            // The URI constructor throws on a malformed string. playAnim catches it and leaves the
            // tag unchanged.
            File(URI(effectParams.tag as String))
        }

        !File(effectParams.tag as String).exists() -> {
            if (EffectUtils.isSvgaOrZipFile(effectParams.tag as String) || EffectUtils.isPagFile(effectParams.tag as String)) {
                if (!(effectParams.tag as String).startsWith("assets://")) {
                    effectParams.tag = "assets://" + effectParams.tag
                }
                Uri.parse(effectParams.tag as String)
            } else {
                // 其他情况保持原值
                effectParams.tag
            }
        }

        else -> {
            // Existing local paths become File objects.
            File(effectParams.tag as String)
        }
    }

    /**
     * Does nothing until lastEffectParams is set, so it has no effect after clear or
     * resetResourceLoadState.
     */
    override fun replayAnim(progress: Float?) {
        lastEffectParams ?: return
        animWrapper.replayAnim(progress)
    }

    override fun resetResourceLoadState() {
        isResourceLoadComplete = false
        lastEffectParams = null
    }

    override fun setAnimListener(walrusAnimListener: WalrusAnimListener?) {
        animWrapper.setAnimListener(walrusAnimListener)
    }

    override fun setScaleType(scaleType: HYEffectScaleType) {
        animWrapper.setAnimViewScaleType(scaleType.toWalrusAnimViewScaleType())
    }

    /**
     * Marks the resource as not loaded so a later load state starts fresh.
     */
    override fun stopAnim() {
        isResourceLoadComplete = false
        animWrapper.stopAnim()
    }

    /**
     * Stops playback, then drops the stored parameters, so replayAnim is a no-op until new
     * parameters are set.
     */
    override fun clear() {
        stopAnim()
        resetResourceLoadState()
    }
}
