/*
 * Gives static entry points for loading SVGA animations into an SVGAImageView, and each one
 * forwards to a single shared INativeLoadService. A null view makes every call a no-op. The
 * variants differ only in which loadSvgaAnimation overload they use and which logging flag they
 * pass.
 */
package com.dorvinia.cylavik.svga

import com.opensource.svgaplayer.SVGAImageView
import com.zentezo.dorvinia.svga.bean.ConfigBuild
import com.dorvinia.cylavik.svga.listener.OnSvgaAnimationLoadListener
import com.dorvinia.cylavik.svga.listener.OnSvgaPerformListener
import com.zentezo.dorvinia.svga.service.INativeLoadService
import com.dorvinia.cylavik.svga.serviceimpl.NativeLoadService

object SVGALoadUtil {

    /**
     * Kotlin's lazy is synchronized by default, so the NativeLoadService is built once on the
     * first load call and reused afterwards.
     */
    private val loadServiceLazy = lazy {
        NativeLoadService()
    }

    @JvmStatic
    fun loadSvgaWithConfigFlag(
        svgaImageView: SVGAImageView?,
        svgaUrl: String?,
        buildBean: ConfigBuild?,
        needLog: Boolean,
        onSvgaPerformListener: OnSvgaPerformListener?
    ) {
        svgaImageView?.let {
            getLoadService().loadSvgaAnimation(it, svgaUrl, buildBean, needLog, onSvgaPerformListener)
        }
    }

    /**
     * 支持设置配置信息，设置SVGA播放参数设定
     */
    @JvmStatic
    fun loadSvgaWithConfig(
        svgaImageView: SVGAImageView?,
        svgaUrl: String?,
        buildBean: ConfigBuild?,
        onSvgaPerformListener: OnSvgaPerformListener?
    ) {
        svgaImageView?.let {
            // The logging flag is fixed to true here, unlike loadSvgaWithConfigFlag, which takes
            // it from the caller.
            getLoadService().loadSvgaAnimation(it, svgaUrl, buildBean, true, onSvgaPerformListener)
        }
    }

    @JvmStatic
    fun loadSvgaWithFlag(svgaImageView: SVGAImageView?, svgaUrl: String?, needLog: Boolean) {
        svgaImageView?.let {
            getLoadService().loadSvgaAnimation(it, svgaUrl, needLog)
        }
    }

    @JvmStatic
    fun loadSvgaWithListener(
        svgaImageView: SVGAImageView?,
        svgaUrl: String?,
        animationLoadListener: OnSvgaAnimationLoadListener?
    ) {
        svgaImageView?.let {
            // Logging is always off for listener-based loads.
            getLoadService().loadSvgaAnimation(it, svgaUrl, false, animationLoadListener)
        }
    }

    fun getLoadService(): INativeLoadService {
        return loadServiceLazy.value
    }
}
