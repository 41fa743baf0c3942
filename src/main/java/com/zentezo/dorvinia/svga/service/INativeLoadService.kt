/*
 * Declares the ways to load an SVGA animation from a URL, either into an SVGAImageView or, through
 * the context-based method, into a drawable delivered to an OnSvgaDrawableLoadListener with
 * optional memory caching. The overloads differ in autoPlay, clear, dynamic entity, ConfigBuild
 * and listener type. All but the context-based method declare NoSuchAlgorithmException, so Java
 * callers must handle it.
 */
package com.zentezo.dorvinia.svga.service

import android.content.Context
import com.zentezo.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.zentezo.dorvinia.svga.bean.ConfigBuild
import com.dorvinia.cylavik.svga.listener.OnSvgaAnimationLoadListener
import com.zentezo.dorvinia.svga.listener.OnSvgaDrawableLoadListener
import com.dorvinia.cylavik.svga.listener.OnSvgaPerformListener
import java.security.NoSuchAlgorithmException

interface INativeLoadService {
    @Throws(NoSuchAlgorithmException::class) fun loadSvgaAnimation(imageView: SVGAImageView, url: String?, autoPlay: Boolean)
    /**
     * The third Boolean is autoPlay here and in the overload above, but clear in the listener
     * overloads below.
     */
    @Throws(NoSuchAlgorithmException::class) fun loadSvgaAnimation(imageView: SVGAImageView, url: String?, autoPlay: Boolean, clear: Boolean)
    /**
     * This overload and the one taking OnSvgaAnimationLoadListener differ only in listener type,
     * so a bare null listener in Kotlin is ambiguous and needs a typed value or cast.
     */
    @Throws(NoSuchAlgorithmException::class) fun loadSvgaAnimation(imageView: SVGAImageView, url: String?, clear: Boolean, loadListener: OnSvgaDrawableLoadListener?)
    @Throws(NoSuchAlgorithmException::class) fun loadSvgaAnimation(imageView: SVGAImageView, url: String?, clear: Boolean, dynamicEntity: SVGADynamicEntity?, loadListener: OnSvgaAnimationLoadListener?)
    @Throws(NoSuchAlgorithmException::class) fun loadSvgaAnimation(imageView: SVGAImageView, url: String?, clear: Boolean, loadListener: OnSvgaAnimationLoadListener?)
    @Throws(NoSuchAlgorithmException::class) fun loadSvgaAnimation(svgaImageView: SVGAImageView, url: String?, build: ConfigBuild?, listener: OnSvgaPerformListener?)
    @Throws(NoSuchAlgorithmException::class) fun loadSvgaAnimation(svgaImageView: SVGAImageView, url: String?, listener: OnSvgaPerformListener?)
    @Throws(NoSuchAlgorithmException::class) fun loadSvgaAnimation(svgaImageView: SVGAImageView, url: String?, build: ConfigBuild?, clear: Boolean, listener: OnSvgaPerformListener?)
    @Throws(NoSuchAlgorithmException::class) fun loadSvgaAnimation(svgaImageView: SVGAImageView, url: String?)
    /**
     * Takes the same arguments as the two-argument loadSvgaAnimation and is told apart only by its
     * name.
     */
    @Throws(NoSuchAlgorithmException::class) fun loadSvgaAnimationLoop(svgaImageView: SVGAImageView, url: String?)

    /**
     * @param context        上下文
     * @param url            地址
     * @param needCache      是否缓存到内存MemoryCache
     * @param memorykey      缓存到内存MemoryCache的key
     * @param loadListener   监听
     */
    fun loadSvgaAnimation(
        context: Context,
        parse: SVGAParser?,
        url: String?,
        needCache: Boolean,
        memorykey: String?,
        loadListener: OnSvgaDrawableLoadListener?,
        requestKey: String?
    )
}
