/*
 * Loads SVGA animations into image views through a chain of overloads that each wrap the caller's
 * listener and delegate downward, ending in one that builds a cache key, checks a recent-request
 * guard, configures a parser and routes the url to a parser call by its form. Results travel back
 * up as OnSvgaDrawableLoadListener callbacks. Higher overloads put the drawable on the view,
 * optionally replace it with one carrying a dynamic entity or a DynamicItem filled from a
 * ConfigBuild, and install SVGACallback handlers for finish handling. A view tag under
 * R.id.social_image_svga records the url so some overloads skip reloading a view that already
 * shows it.
 */
package com.dorvinia.cylavik.svga.serviceimpl

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import callback.SvgaCallbackAdapter
import com.opensource.svgaplayer.R
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.zentezo.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.DynamicItem
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dorvinia.cylavik.svga.SvgaMemoryCache
import com.zentezo.dorvinia.svga.bean.ConfigBuild
import com.dorvinia.cylavik.svga.listener.OnSvgaAnimationLoadListener
import com.zentezo.dorvinia.svga.listener.OnSvgaDrawableLoadListener
import com.dorvinia.cylavik.svga.listener.OnSvgaPerformListener
import com.zentezo.dorvinia.svga.service.INativeLoadService
import com.zentezo.dorvinia.svga.widget.LtSvgaImageView
import logger.AppLogger
import java.io.File
import java.io.FileInputStream
import java.net.URI
import java.net.URL

class NativeLoadService : INativeLoadService {
    private val logTag = "NativeLoadService"
    /**
     * One TextPaint is shared by every applyBuild call on this service; applyBuild resets it
     * before configuring it, so settings from a previous build do not carry over.
     */
    private val textPaintLazy = lazy {
        TextPaint()
    }

    private fun getTextPaint() = textPaintLazy.value

    // Sets the private line limit field of StaticLayout by reflection
    @SuppressLint("PrivateApi")
    fun StaticLayout.setMaxVisibleLines(maxLine: Int) {
        // If the field is missing or cannot be set, the failure is only logged and the layout
        // keeps whatever line limit it was built with.
        runCatching {
            val method =
                StaticLayout::class.java.getDeclaredField("mMaximumVisibleLineCount")
            method.isAccessible = true
            method.set(this, maxLine)
        }.onFailure { errorMessage ->
            AppLogger.logDebug(
                logTag,
                "errorMessage = ${errorMessage.stackTrace}"
            )
        }
    }

    /**
     * Passing null picks the OnSvgaPerformListener overload, because null cannot fill a Boolean
     * parameter, so this loads with no build, stopOnFinish true and no listener.
     */
    override fun loadSvgaAnimation(view: SVGAImageView, url: String?) {
        loadSvgaAnimation(view, url, null)
    }

    override fun loadSvgaAnimationLoop(view: SVGAImageView, url: String?) {
        // Set before the branch, so it applies both when the view reloads and when it reuses its
        // current drawable.
        view.loops = 0
        // && binds tighter than ||, so this reloads when there is no drawable, or when the keyed
        // tag is set and url differs from it.
        if (view.drawable == null || view.getTag(R.id.social_image_svga) != null && url != view.getTag(R.id.social_image_svga)) {
            // On success the drawable is set and q() is called on the view; failures are ignored
            // here.
            loadSvgaAnimation(view, url, false, object : OnSvgaDrawableLoadListener {
                override fun onLoadFailed() {
                }

                override fun onLoadSuccess(svga: SVGADrawable, entity: SVGAVideoEntity?) {
                    view.setImageDrawable(svga)
                    view.q()
                }
            })
            // The tag is written as soon as the request is issued, not on success, so a failed
            // load still records url; the next call reloads only if the view has no drawable or
            // the url differs.
            view.setTag(R.id.social_image_svga, url)
        } else {
            // Nothing is reloaded on this path; q() is called only when h() returns false.
            if (!view.h()) {
                view.q()
                AppLogger.logDebug(logTag, "[cgp] svgaplayer startAnimation")
            }
        }
    }

    override fun loadSvgaAnimation(view: SVGAImageView, url: String?, startOnLoad: Boolean) {
        // Resolves to the OnSvgaAnimationLoadListener overload with stopOnFinish false; with a
        // null listener the drawable is still set on the view by that overload.
        loadSvgaAnimation(
            view,
            url,
            false,
            if (startOnLoad) {
                object : OnSvgaAnimationLoadListener {
                    override fun onLoadFailed(imageView: SVGAImageView) {
                    }

                    override fun onLoadSuccess(imageView: SVGAImageView, entity: SVGAVideoEntity?) {
                        imageView.q()
                    }
                }
            } else {
                null
            }
        )
    }

    override fun loadSvgaAnimation(
        view: SVGAImageView,
        url: String?,
        startOnLoad: Boolean,
        stopOnFinish: Boolean
    ) {
        // When stopOnFinish is true, the lower overload installs its own finish callback before
        // loading, and the callback set on success below replaces it; when startOnLoad is false,
        // that earlier callback stays in place.
        loadSvgaAnimation(
            view,
            url,
            stopOnFinish,
            if (startOnLoad) {
                object : OnSvgaAnimationLoadListener {
                    override fun onLoadFailed(imageView: SVGAImageView) {

                    }

                    override fun onLoadSuccess(imageView: SVGAImageView, entity: SVGAVideoEntity?) {
                        imageView.q()
                        imageView.setCallback(object : SVGACallback {
                            override fun onRepeat() {

                            }

                            override fun onStep(frame: Int, percentage: Double) {

                            }

                            override fun onPause() {

                            }

                            override fun onFinished() {
                                // Checked inside onFinished rather than before installing the
                                // callback, so the callback is installed either way and only calls
                                // e() when stopOnFinish was requested.
                                if (stopOnFinish) {
                                    imageView.e()
                                }
                            }

                        })
                    }
                }
            } else {
                null
            }
        )
    }


    override fun loadSvgaAnimation(
        view: SVGAImageView,
        url: String?,
        stopOnFinish: Boolean,
        listener: OnSvgaAnimationLoadListener?
    ) {
        // Adapts a drawable listener to an animation listener; the drawable is set before the
        // caller is notified, so the listener already sees it on the view.
        loadSvgaAnimation(view, url, stopOnFinish, object : OnSvgaDrawableLoadListener {

            override fun onLoadSuccess(svga: SVGADrawable, entity: SVGAVideoEntity?) {
                view.setImageDrawable(svga)
                listener?.onLoadSuccess(view, entity)
            }

            override fun onLoadFailed() {
                listener?.onLoadFailed(view)
            }

        })
    }

    override fun loadSvgaAnimation(
        view: SVGAImageView,
        url: String?,
        stopOnFinish: Boolean,
        dynamicItem: SVGADynamicEntity?,
        listener: OnSvgaAnimationLoadListener?
    ) {
        loadSvgaAnimation(view, url, stopOnFinish, object : OnSvgaDrawableLoadListener {

            override fun onLoadSuccess(svga: SVGADrawable, entity: SVGAVideoEntity?) {
                // With a dynamic entity, the parsed drawable is discarded and a new one is built
                // from the entity and dynamicItem.dynamicItem; this needs a non-null entity, since
                // entity!! throws otherwise.
                if (dynamicItem != null) {
                    view.setImageDrawable(SVGADrawable(entity!!, dynamicItem.dynamicItem))
                } else {
                    view.setImageDrawable(svga)
                }
                listener?.onLoadSuccess(view, entity)
            }

            override fun onLoadFailed() {
                listener?.onLoadFailed(view)
            }
        })
    }

    override fun loadSvgaAnimation(
        view: SVGAImageView,
        url: String?,
        listener: OnSvgaPerformListener?,
    ) {
        loadSvgaAnimation(view, url, null, true, listener)
    }

    override fun loadSvgaAnimation(
        view: SVGAImageView,
        url: String?,
        build: ConfigBuild?,
        listener: OnSvgaPerformListener?
    ) {
        loadSvgaAnimation(view, url, build, true, listener)
    }

    override fun loadSvgaAnimation(
        view: SVGAImageView,
        url: String?,
        build: ConfigBuild?,
        stopOnFinish: Boolean,
        listener: OnSvgaPerformListener?
    ) {
        // Same reload rule as the loop overload: reload when there is no drawable, or when a tag
        // is present and differs from url.
        if (view.drawable == null || view.getTag(R.id.social_image_svga) != null && url != view.getTag(R.id.social_image_svga)) {
            loadSvgaAnimation(view, url, stopOnFinish, object : OnSvgaDrawableLoadListener {
                override fun onLoadSuccess(svga: SVGADrawable, entity: SVGAVideoEntity?) {
                    // onEntityConfig is reported only when both a listener and an entity are
                    // present.
                    if (listener != null && entity != null) {
                        listener.onEntityConfig(
                            entity.videoSize.b(),
                            entity.videoSize.a()
                        )
                    }

                    // A fresh DynamicItem per load keeps build text, images and click layers on
                    // this drawable only; the drawable passed to onLoadSuccess is discarded in
                    // favour of this one.
                    val dynamicItem = DynamicItem()
                    val drawable = SVGADrawable(entity!!, dynamicItem)
                    view.setImageDrawable(drawable)
                    if (build != null) {
                        applyBuild(drawable, build)
                    }
                    // Unlike the loop overload, the tag is written only after a successful load.
                    view.setTag(R.id.social_image_svga, url)
                    // Replaces any finish callback the lower overload installed for stopOnFinish,
                    // so finish handling for this path comes from here.
                    view.setCallback(object : SVGACallback {
                        override fun onRepeat() {
                        }

                        override fun onStep(frame: Int, percentage: Double) {
                            // onStart fires whenever a step reports frame 0, not once per load.
                            if (frame == 0) {
                                listener?.onStart()
                            }
                        }

                        override fun onPause() {
                        }

                        override fun onFinished() {
                            // Order matters: the animation is stopped, e() is called if requested,
                            // and the callback is cleared so a later finish cannot notify the
                            // listener again before onFinish is reported.
                            view.stopAnimation()
                            if (stopOnFinish) {
                                view.e()
                            }
                            view.setCallback(null)
                            listener?.onFinish()
                        }

                    })
                    view.q()
                }

                override fun onLoadFailed() {
                    // Every load failure, including entities the lower overload rejects through
                    // mIntercepter, is reported with this single code and message.
                    listener?.onError(12001, "parser drawable exception")
                }
            })
        } else {
            // On this path the listener receives no calls at all.
            if (!view.h()) {
                view.q()
            }
        }
    }

    private fun applyBuild(svga: SVGADrawable?, build: ConfigBuild?) {
        // A null drawable or a null build leaves the drawable unchanged.
        if (svga == null) {
            return
        }
        if (build != null) {
            // The shared paint is reset and then configured; putText receives this same object.
            getTextPaint().apply {
                reset()
                textSize = build.getTextSize().toFloat()
                isFakeBoldText = build.getFakeBoldText()
                color = build.getTextColor()
                textAlign = Paint.Align.CENTER
            }

            build.getContent()?.let {
                // Text and avatar are keyed by the fixed names "text" and "head", while the layer
                // lists below use their own layer names.
                svga.getDynamicItem().putText(it, getTextPaint(), "text")
            }
            build.getAvatar()?.let {
                svga.getDynamicItem().loadBitmapAsync(it, "head")
            }

            if (build.getImageLayerList().isNotEmpty()) {
                // Each image layer is requested asynchronously by url under its layer name; the
                // call returns before any bitmap arrives.
                for (svgaImageLayer in build.getImageLayerList()) {
                    svga.getDynamicItem().loadBitmapAsync(
                        svgaImageLayer.imageUrl, svgaImageLayer.layerName
                    )
                }
            }
            if (build.getTextLayerList().isNotEmpty()) {
                for (svgaTextLayer in build.getTextLayerList()) {
                    val spannableStringBuilder = SpannableStringBuilder()
                    for (content in svgaTextLayer.contents) {
                        // Each content is appended first, so its span range runs from length minus
                        // its text length up to the new length; contents "Hi" then "Bob" get
                        // ranges 0 to 2 and 2 to 5.
                        spannableStringBuilder.append(content.text)
                        val start: Int = spannableStringBuilder.length
                        spannableStringBuilder.setSpan(
                            ForegroundColorSpan(content.color.toInt()),
                            start - content.text.length, start,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        // Sizes are scaled by 1.65 and truncated, so a fontSize of 10 becomes 16.
                        spannableStringBuilder.setSpan(
                            AbsoluteSizeSpan((content.fontSize * 1.65f).toInt()),
                            start - content.text.length, start,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        // Bold applies only to the range of contents that ask for it; colour and
                        // size spans are set on every content.
                        if (content.isBold) {
                            spannableStringBuilder.setSpan(
                                StyleSpan(Typeface.BOLD), start - content.text.length,
                                start, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        }
                    }

                    // A new paint per text layer gives white at 22 as the base, which the colour
                    // and size spans override over each content's range.
                    val textPaint = TextPaint().apply {
                        color = Color.WHITE
                        textSize = 22f
                    }
                    val stringLayout = StaticLayout(
                        spannableStringBuilder,
                        0,
                        spannableStringBuilder.length, // 截取文本长度
                        textPaint,
                        0,
                        svgaTextLayer.align,
                        1f, // lineSpaceMultiplier
                        0f, // lineExtra
                        false // includePadding
                    )
                    // The visible line limit is applied after construction, through the reflective
                    // extension above; if that fails, the layout is stored without the limit.
                    stringLayout.setMaxVisibleLines(svgaTextLayer.maxLine)
                    // Keyed by the layer name, so two text layers with the same name target the
                    // same key.
                    svga.getDynamicItem().putTextLayout(stringLayout, svgaTextLayer.layerName)
                }
            }

            if (build.getClickLayerList().isNotEmpty()) {
                // The whole click layer list is handed over in one call.
                svga.getDynamicItem().registerClickListeners(build.getClickLayerList())
            }
        }
    }

    override fun loadSvgaAnimation(
        view: SVGAImageView,
        url: String?,
        stopOnFinish: Boolean,
        listener: OnSvgaDrawableLoadListener?
    ) {
        // The key joins SVGACache.c(url) with the view's hash code, so the same url in two views
        // gives two keys; a null url gives a null key and skips the guard.
        val cacheKey = if (url == null) {
            null
        } else {
            "${SVGACache.c(url)}${view.hashCode()}"
        }

        var needCache = false
        var memoryKey: String? = null
        // A key reported as recently cached ends the call here without loading, and the listener
        // gets neither success nor failure.
        if (!TextUtils.isEmpty(cacheKey) && SvgaMemoryCache
                .isRecentlyCached(cacheKey!!)
        ) {
            AppLogger.logDebug(
                "SVGAConfigManager",
                " interceptorRequest url= $url  key= $cacheKey"
            )
            return
        }

        // A new parser per call, so the frame size set below affects only this load.
        val parser = SVGAParser(view.context)
        if (view is LtSvgaImageView) {
            needCache = view.needCache
            memoryKey = view.memoryKey
            // The frame size is passed to M() only when both dimensions are positive.
            if (view.frameWidth > 0 && view.frameHeight > 0) {
                // 设置目标宽高
                parser.M(view.frameWidth, view.frameHeight)
            }
            // No caching when stopping on finish, without a memory key, or when cleared after detach
            if (stopOnFinish || view.memoryKey.isNullOrBlank() || view.getClearsAfterDetached()) {
                needCache = false
            }
        }

        if (stopOnFinish) {
            // Installed before loading starts; some callers replace it on success with their own
            // finish callback.
            view.setCallback(object : SvgaCallbackAdapter() {
                override fun onFinished() {
                    view.e()
                    view.setCallback(null)
                }
            })
        }

        // needCache goes into the next overload's parameter named stopOnFinish, which forwards it
        // as the last argument of each parser call.
        loadSvgaAnimation(view.context, parser, url, needCache, memoryKey, listener, cacheKey)
    }

    override fun loadSvgaAnimation(
        context: Context,
        parser: SVGAParser?,
        url: String?,
        stopOnFinish: Boolean,
        memoryKey: String?,
        listener: OnSvgaDrawableLoadListener?,
        cacheKey: String?
    ) {
        // A null parser is replaced by a new one built from context.
        val svgaParser = parser ?: SVGAParser(context)
        val parseCompletion: SVGAParser.ParseCompletion = object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                // Both completion and error call removeTimestamp for the key, pairing with the
                // isRecentlyCached check in the caller.
                if (cacheKey != null) {
                    SvgaMemoryCache.removeTimestamp(cacheKey)
                }
                // An entity with mIntercepter set is reported as a failure and no drawable is
                // built.
                if (videoItem.mIntercepter) {
                    listener?.onLoadFailed()
                    return
                }

                listener?.onLoadSuccess(
                    SVGADrawable(videoItem),
                    videoItem
                )
            }

            override fun onError() {
                if (cacheKey != null) {
                    SvgaMemoryCache.removeTimestamp(cacheKey)
                }
                listener?.onLoadFailed()
            }
        }
        val playCallback: SVGAParser.PlayCallback = object : SVGAParser.PlayCallback {
            override fun onPlay(file: List<File>) {
            }
        }
        val callback: SVGAParser.PlayCallback = object : SVGAParser.PlayCallback {
            override fun onPlay(file: List<File>) {
            }
        }
        // A null or blank url is only logged; the listener is not called.
        if (!url.isNullOrBlank()) {
            runCatching {
                // Urls starting with "http" go to t() as a URL; "file" urls are turned into a File
                // through a URI; anything else is treated as a path, and when no file exists
                // there, the raw string goes to q().
                if (url.startsWith("http") || url.startsWith("https")) {
                    svgaParser.t(
                        URL(url),
                        parseCompletion,
                        null,
                        memoryKey,
                        stopOnFinish
                    )
                } else if (url.startsWith("file")) {
                    // Both URI(url) and File(URI) throw on a malformed or non-file url, and
                    // FileInputStream throws when the file is missing; each of these lands in
                    // onFailure below.
                    val svgaFile = File(URI(url))
                    svgaParser.r(
                        FileInputStream(svgaFile),
                        url,
                        parseCompletion,
                        true,
                        playCallback,
                        url,
                        memoryKey,
                        stopOnFinish
                    )
                } else {
                    // A plain path with no scheme; the exists check decides between opening the
                    // file as a stream and passing the string to q().
                    val svgaFile = File(url)
                    if (svgaFile.exists()) {
                        svgaParser.r(
                            FileInputStream(svgaFile),
                            url,
                            parseCompletion,
                            true,
                            callback,
                            url,
                            memoryKey,
                            stopOnFinish
                        )
                    } else {
                        svgaParser.q(
                            url,
                            parseCompletion,
                            null,
                            memoryKey,
                            stopOnFinish
                        )
                    }
                }
            }.onFailure {
                // Any exception thrown in the branches above is logged, then K() is called with
                // the same url and completion, so parseCompletion can still report a result.
                AppLogger.logError(
                    logTag,
                    "NativeLoadService  exception ${it.localizedMessage}"
                )
                svgaParser.K(url, parseCompletion)
            }
        } else {
            AppLogger.logError(logTag, "NativeLoadService path is empty")
        }
    }
}
