/*
 * Plays effect animations on HYEffectView widgets in home list rows through one shared, lazily
 * built manager instance. Three public entry points each take a memory key from
 * HomeMiddlewareEffectMemoryCacheManager and pass it to playEffect4ListScene. That method plays at
 * once when EffectUtils does not report the path as SVGA or zip. Otherwise it throttles the
 * request per path and plays 50 ms later, carrying the key. The private playEffect builds a
 * pending EffectState and hands it to the view's playAnim with a settling flag derived from the
 * list scroll state. Every method is bracketed by MethodTracer in/out calls.
 */
package com.zentezo.heiye.home.liveFlow.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.middleware.effect.manager.HomeMiddlewareEffectMemoryCacheManager
import com.zentezo.hy.basic.common.manager.BasicShortTimeMultiRequestOpManager
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState
import com.zentezo.hy.basic.ui.multiadapter.util.BasicItemProviderUtil
import com.zentezo.hy.effect.constant.HYEffectResizeType
import com.zentezo.hy.effect.params.HYEffectResizeParams
import com.zentezo.hy.effect.ui.widget.HYEffectView
import com.zentezo.spider.view.core.ext.setInvisible
import com.zentezo.spider.view.core.ext.setVisible
import effect2.DisplayConfig
import effect2.EffectState
import app.effect.EffectUtils
import kotlin.jvm.JvmStatic

class HomeLiveFlowInfoLogicManager private constructor() {

    companion object {
        /**
         * The Kotlin lazy delegate builds the single instance on first use, and its default
         * synchronized mode gives concurrent first callers the same object.
         */
        private val instanceLazy = lazy {
            MethodTracer.i(30290)
            HomeLiveFlowInfoLogicManager().apply {
                MethodTracer.o(30290)
            }
        }

        private fun getInstance(): HomeLiveFlowInfoLogicManager {
            MethodTracer.i(30292)
            return instanceLazy.value.apply {
                MethodTracer.o(30292)
            }
        }

        @JvmStatic
        fun get(): HomeLiveFlowInfoLogicManager {
            MethodTracer.i(30293)
            return HomeLiveFlowInfoLogicManager.getInstance().apply {
                MethodTracer.o(30293)
            }
        }
    }


    /**
     * 列表场景下播放动画
     */
    fun playEffect4ListScene(
        effectView: HYEffectView?,
        effectPath: String?,
        memoryKey: String,
        autoSize: Boolean = true,
        scrollState: (() -> BasicRecyclerViewItemViewScrollState)? = null,
    ) {
        MethodTracer.i(30303)
        // A null view makes the whole call a no-op apart from the tracer calls.
        effectView?.let {
            // This branch passes a null cache key, so no DisplayConfig callback is attached on the
            // immediate path.
            if (!EffectUtils.isSvgaOrZipFile(effectPath)) {
                playEffect(
                    effectView = effectView,
                    effectFilePath = effectPath,
                    isAutoResize = autoSize,
                    cacheKey = null,
                    adjustViewScrollStateActionLambda = scrollState
                )
            } else {
                // 资源处理完成后延迟播放
                BasicShortTimeMultiRequestOpManager.get().homeAnimResourceProcessor
                    .throttle(effectPath) {
                        it.postDelayed({
                            // The scroll-state lambda is only invoked inside playEffect, so this
                            // delayed path reads the list state after the delay, not at request
                            // time.
                            playEffect(
                                effectView = it,
                                effectFilePath = effectPath,
                                isAutoResize = autoSize,
                                cacheKey = memoryKey,
                                adjustViewScrollStateActionLambda = scrollState
                            )
                        }, 50)
                    }
            }
        }
        MethodTracer.o(30303)
    }

    fun playEffectDefault(view: HYEffectView?, filePath: String?) {
        MethodTracer.i(30301)
        // Uses the rocket launch status key with auto-resize off, so no HYEffectResizeParams are
        // attached, and no scroll lambda is given.
        playEffect4ListScene(
            effectView = view,
            effectPath = filePath,
            memoryKey = HomeMiddlewareEffectMemoryCacheManager.get()
                .rocketLaunchStatusKey,
            autoSize = false
        )
        MethodTracer.o(30301)
    }

    fun playEffectWithScrollState(
        view: HYEffectView?,
        filePath: String?,
        adjustViewScrollStateActionLambda: (() -> BasicRecyclerViewItemViewScrollState)? = null
    ) {
        MethodTracer.i(30299)
        // Same flow as playEffectDefault but with the room mark key, auto-resize on and an
        // optional scroll-state lambda.
        playEffect4ListScene(
            effectView = view,
            effectPath = filePath,
            memoryKey = HomeMiddlewareEffectMemoryCacheManager.get().roomMarkKey,
            scrollState = adjustViewScrollStateActionLambda
        )
        MethodTracer.o(30299)
    }

    fun playEffectWithScrollStateAlt(
        view: HYEffectView?,
        filePath: String?,
        adjustViewScrollStateActionLambda: (() -> BasicRecyclerViewItemViewScrollState)? = null
    ) {
        MethodTracer.i(30297)
        // Differs from playEffectWithScrollState only in using the living key.
        playEffect4ListScene(
            effectView = view,
            effectPath = filePath,
            memoryKey = HomeMiddlewareEffectMemoryCacheManager.get().livingKey,
            scrollState = adjustViewScrollStateActionLambda
        )
        MethodTracer.o(30297)
    }

    /**
     * 播放动画
     * @param [effectView] 动画播放控件
     * @param [effectFilePath] 文件路径
     * @param [isAutoResize] 是否自动调整显示区域大小
     * @param [cacheKey] 缓存 key
     * @param [adjustViewScrollStateActionLambda] 调整滚动状态
     */
    private fun playEffect(
        effectView: HYEffectView?,
        effectFilePath: String?,
        isAutoResize: Boolean,
        cacheKey: String?,
        adjustViewScrollStateActionLambda: (() -> BasicRecyclerViewItemViewScrollState)?
    ) {
        MethodTracer.i(30305)
        // runCatching swallows any exception thrown by the view or effect calls, so a failed play
        // never reaches the caller and the exit trace at the end still runs.
        runCatching {
            if (effectFilePath.isNullOrBlank()) {
                // A null or blank path hides the view and plays nothing.
                effectView?.setInvisible()
                // runCatching is inline, so the return below leaves playEffect itself and skips
                // the final exit trace, which is why it is emitted here to keep in/out calls
                // paired.
                MethodTracer.o(30305)
                return
            }
            // 正常显示特效
            effectView?.setVisible()
            // 兼容没有effectView的情况
            effectView?.run {
                // The state starts pending and disabled, with its repeat count cleared, before the
                // optional callback and resize settings are added.
                val effectAnimState = EffectState(effectFilePath).apply {
                    pending = true
                    clearRepeatCount()
                    enabled = false
                }
                // Only the delayed SVGA/zip path supplies a key, so only that path gets a
                // DisplayConfig carrying the key as its text.
                if (!cacheKey.isNullOrBlank()) {
                    effectAnimState.callback =
                        DisplayConfig().apply {
                            shown = true
                            text = cacheKey
                        }
                }
                // 设置显示比例
                if (isAutoResize) {
                    effectAnimState.resizeParams = HYEffectResizeParams().apply {
                        resizeType =
                            HYEffectResizeType.TYPE_HEIGHT
                        // Size takes the measured height when positive, else the layout params
                        // height, else 0. For example, a view not yet laid out (height 0) with
                        // layoutParams.height 120 gets size 120.
                        size = this@run.height.takeIf { it > 0 } ?: layoutParams?.height ?: 0
                    }
                }
                // Effects here run at half speed. The settling flag for playAnim comes from
                // BasicItemProviderUtil given the lambda's current scroll state, or null when no
                // lambda was supplied.
                effectAnimState.speed = 0.5f
                // 使用pending机制，接口能为我们控制是否播放动画
                playAnim(
                    params = effectAnimState,
                    isSettling = BasicItemProviderUtil.get().isSettling(adjustViewScrollStateActionLambda?.invoke())
                )
            }
        }
        MethodTracer.o(30305)
    }
}
