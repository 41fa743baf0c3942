/*
 * Maps each supported animation type to a preparser class name and builds that preparser by
 * reflection on first request, so a format module only has to be on the classpath to be used.
 * getPreparser checks the per-type cache first, then the name table, then loads and instantiates
 * the class, and caches only instances that were created. isSupported answers from the name table
 * alone, so a type can be supported yet still get null from getPreparser when its class is absent.
 */
package com.zentezo.walrus.preparse

import android.content.Context
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.walrus.bridge.WalrusAnimType
import com.zentezo.walrus.bridge.service.IAnimPreparser
import com.zentezo.walrus.common.utils.WalrusLogger

/**
 * 动画预解析器工厂
 *
 * 根据 [WalrusAnimType] 返回对应的 [IAnimPreparser] 实例。
 * 解析器实例会被缓存，避免重复创建。
 */
object AnimPreparserFactory {

    /**
     * Keys missing from this map are reported as unsupported. Each value must name a class that
     * implements IAnimPreparser and has a public no-argument constructor.
     */
    private val SUPPORTED_PREPARSERS = mapOf<WalrusAnimType, String>(
        WalrusAnimType.TYPE_SVGA to "com.zentezo.walrus.svga.SVGAAnimPreparser",
        WalrusAnimType.TYPE_PAG to "com.zentezo.walrus.pag.PAGAnimPreparser",
        WalrusAnimType.TYPE_VAP to "com.zentezo.walrus.vap.VAPAnimPreparser",
        WalrusAnimType.TYPE_IMAGE to "com.zentezo.walrus.image.ImageAnimPreparser",
    )

    /** 缓存的解析器实例 */
    private val preparserCache = mutableMapOf<WalrusAnimType, IAnimPreparser>()

    /**
     * 获取指定动画类型的预解析器
     *
     * @param animType 动画类型
     * @return 解析器实例，若不支持或创建失败则返回 null
     */
    @Synchronized
    fun getPreparser(context: Context, animType: WalrusAnimType): IAnimPreparser? {
        MethodTracer.i(54442)
        preparserCache[animType]?.let {
            MethodTracer.o(54442)
            return it
        }

        val className = SUPPORTED_PREPARSERS[animType]
        if (className == null) {
            WalrusLogger.logWarn("AnimParserFactory", "Unsupported anim type: $animType")
            MethodTracer.o(54442)
            return null
        }

        // 通过反射创建，对应 SDK 未引入时返回 null
        val preparser = try {
            val clazz = Class.forName(className)
            clazz.getConstructor().newInstance() as IAnimPreparser
        } catch (e: ClassNotFoundException) {
            WalrusLogger.logWarn("AnimParserFactory", "Preparser not found: $className, SDK may not be included")
            null
        } catch (e: Exception) {
            // A class that does not implement IAnimPreparser fails the cast and ends up here as
            // well.
            WalrusLogger.logError("AnimParserFactory", "Failed to create Preparser: $className, error: ${e.message}")
            null
        }?.also {
            preparserCache[animType] = it
        }
        MethodTracer.o(54442)
        return preparser
    }

    /**
     * 判断是否支持该动画类型的预解析
     */
    fun isSupported(animType: WalrusAnimType): Boolean {
        MethodTracer.i(54444)
        val supported = SUPPORTED_PREPARSERS.containsKey(animType)
        MethodTracer.o(54444)
        return supported
    }
}
