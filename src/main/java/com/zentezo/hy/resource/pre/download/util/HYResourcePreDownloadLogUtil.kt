/*
 * Hands out one shared log provider per resource pre-download scene, each tagging its messages
 * with a fixed bracketed prefix so that float-screen, gift-effect and general entries can be told
 * apart. Each provider sits behind a Kotlin lazy delegate, which creates it on the first getter
 * call and reuses it afterwards. The getters only read the delegate's value between MethodTracer
 * entry and exit marks.
 */
package com.zentezo.hy.resource.pre.download.util

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 *
 * 资源预下载 日志打印
 * <p>关键词：HYResourcePreDownloadLogUtil</p>
 */
object HYResourcePreDownloadLogUtil {

    /**
     * 飘屏场景
     */
    val floatScreenScene: Lazy<BasicAbstractLogProvider> = lazy {
        // The default lazy mode is synchronized, so concurrent first calls still build only one
        // FloatScreenLogProvider.
        MethodTracer.i(38710)
        val provider = FloatScreenLogProvider()
        MethodTracer.o(38710)
        provider
    }

    /**
     * 礼物特效场景
     */
    val giftEffectScene: Lazy<BasicAbstractLogProvider> = lazy {
        MethodTracer.i(38712)
        val provider = GiftEffectLogProvider()
        MethodTracer.o(38712)
        provider
    }

    val mainScene: Lazy<BasicAbstractLogProvider> = lazy {
        MethodTracer.i(38714)
        val provider = MainLogProvider()
        MethodTracer.o(38714)
        provider
    }

    // ---------------- 获取各场景的logProvider ----------------

    fun getFloatScreenLogProvider(): BasicAbstractLogProvider {
        MethodTracer.i(38717)
        val value = floatScreenScene.value
        MethodTracer.o(38717)
        return value
    }

    fun getGiftEffectLogProvider(): BasicAbstractLogProvider {
        MethodTracer.i(38718)
        val value = giftEffectScene.value
        MethodTracer.o(38718)
        return value
    }

    fun getMainLogProvider(): BasicAbstractLogProvider {
        MethodTracer.i(38716)
        val value = mainScene.value
        MethodTracer.o(38716)
        return value
    }


    class FloatScreenLogProvider : BasicAbstractLogProvider() {
        override fun getLogTag(): String {
            return "【资源预下载】【飘屏场景】"
        }
    }

    class GiftEffectLogProvider : BasicAbstractLogProvider() {
        override fun getLogTag(): String {
            return "【资源预下载】【礼物特效场景】"
        }
    }

    /**
     * This tag has only the pre-download prefix and no scene bracket, so it serves logs that
     * belong to neither the float-screen nor the gift-effect scene.
     */
    class MainLogProvider : BasicAbstractLogProvider() {
        override fun getLogTag(): String {
            return "【资源预下载】"
        }
    }
}
