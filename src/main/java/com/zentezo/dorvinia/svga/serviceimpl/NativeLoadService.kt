/*
 * Loads SVGA animations into SVGAImageView instances from an http URL, a file URI or a plain path,
 * and can fill the parsed animation's dynamic layers from a ConfigBuild. Most overloads end up in
 * the drawable-listener overload, which builds and configures an SVGAParser and hands off to the
 * Context overload that picks the parser call from the path's form. Parse results flow back
 * through SVGAParser.ParseCompletion to an OnSvgaDrawableLoadListener, whose wrappers set the
 * drawable, optionally apply config, install an SVGACallback and start playback. Shared state is
 * the lazily built textPaint, the view tag under R.id.walrus_social_image_svga holding the last
 * loaded path, and keys in SvgaCacheManager removed when parsing finishes.
 */
package com.zentezo.dorvinia.svga.serviceimpl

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
import logger.AppLogger as Logger2
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.zentezo.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.DynamicItem
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.zentezo.walrus.svga.R
import com.zentezo.dorvinia.svga.SvgaCacheManager
import com.zentezo.dorvinia.svga.bean.ConfigBuild
import com.dorvinia.cylavik.svga.listener.OnSvgaAnimationLoadListener
import com.zentezo.dorvinia.svga.listener.OnSvgaDrawableLoadListener
import com.dorvinia.cylavik.svga.listener.OnSvgaPerformListener
import com.zentezo.dorvinia.svga.service.INativeLoadService
import com.zentezo.dorvinia.svga.widget.LtSvgaImageView
import java.io.File
import java.io.FileInputStream
import java.net.URI
import java.net.URL

/**
 * Holds no per-view state of its own except the shared textPaint, so one instance can serve many
 * views; per-view state lives in tags, callbacks and SvgaCacheManager keys.
 */
class NativeLoadService : INativeLoadService {

    private val logTag = "NativeLoadService"

    /**
     * Returns at once when either argument is null; otherwise it writes every configured text,
     * image, text layout and click list into the drawable's dynamic item, keyed by layer name.
     */
    private fun applyConfig(drawable: SVGADrawable?, config: ConfigBuild?) {
        drawable ?: return
        config ?: return
        // textPaint is shared by every call, so it is reset first to drop settings left from a
        // previous config before the new size, bold flag, colour and centre alignment are set.
        textPaint.reset()
        textPaint.apply {
            this.textSize = config.getTextSize().toFloat()
            this.isFakeBoldText = config.getFakeBoldText()
            color = config.getTextColor()
            textAlign = Paint.Align.CENTER
        }
        config.getContent()?.let { content ->
            // 文字 key
            drawable.getDynamicItem().putText(content, textPaint, "text")
        }

        // 头像 key
        config.getAvatar()?.let { avatar ->
            drawable.getDynamicItem().loadBitmapAsync(avatar, "head")
        }

        // Each image layer is requested asynchronously under its own layerName; a layerName that
        // repeats is written twice to the same key.
        if (config.getImageLayerList().isNotEmpty()) {
            config.getImageLayerList().forEach { imageLayer ->
                drawable.getDynamicItem().loadBitmapAsync(imageLayer.imageUrl, imageLayer.layerName)
            }
        }
        if (config.getTextLayerList().isNotEmpty()) {
            config.getTextLayerList().forEach { textLayer ->
                val spannable = SpannableStringBuilder().apply {
                    // Each content run is appended and then styled over the range it just added:
                    // after appending "Hi" to "Name ", length is 7, so spans cover 5 to 7.
                    textLayer.contents.forEach { content ->
                        append(content.text)
                        val end = length
                        setSpan(
                            ForegroundColorSpan(content.color.toInt()),
                            end - content.text.length,
                            end,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        // Font sizes are scaled by 1.65 and truncated to whole pixels: fontSize 12
                        // gives 19.8, stored as 19.
                        setSpan(
                            AbsoluteSizeSpan((content.fontSize * 1.65f).toInt()),
                            end - content.text.length,
                            end,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        if (content.isBold) {
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                end - content.text.length,
                                end,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        }
                    }
                }

                // A fresh paint per text layer keeps these base values apart from the shared
                // textPaint; the colour and size spans cover every appended run, so they take
                // precedence over the white 22f wherever there is text.
                val textPaint = TextPaint().apply {
                    color = Color.WHITE
                    textSize = 22f
                }
                // Built with width 0, the layer's own alignment, line spacing multiplier 1, extra
                // spacing 0 and no font padding.
                val staticLayout = StaticLayout(
                    spannable,
                    0,
                    spannable.length,
                    textPaint,
                    0,
                    textLayer.align,
                    1f,
                    0f,
                    false
                )
                // Applied after construction, so the line limit is written into the finished
                // layout object before it is handed to the dynamic item.
                setMaxVisibleLines(staticLayout, textLayer.maxLine)
                drawable.getDynamicItem().putTextLayout(staticLayout, textLayer.layerName)
            }
        }

        if (config.getClickLayerList().isNotEmpty()) {
            drawable.getDynamicItem().registerClickListeners(config.getClickLayerList())
        }
    }

    /**
     * Created on first use by applyConfig and reused by later calls; it is only used for the plain
     * "text" content, not for text layers.
     */
    private val textPaint: TextPaint by lazy { TextPaint() }

    /**
     * Writes the private mMaximumVisibleLineCount field of StaticLayout through reflection; if the
     * field is absent or the write is refused, the exception is caught, logged at debug level, and
     * the layout keeps its own limit.
     */
    private fun setMaxVisibleLines(layout: StaticLayout?, maxVisibleLines: Int) {
        runCatching {
            val mMaximumVisibleLineCount =
                StaticLayout::class.java.getDeclaredField("mMaximumVisibleLineCount")
            mMaximumVisibleLineCount.setAccessible(true)
            mMaximumVisibleLineCount.set(layout, maxVisibleLines)
        }.onFailure {
            Logger2.logDebug(logTag, "errorMessage = ${it.stackTrace}")
        }
    }

    override fun loadSvgaAnimation(
        svgaImageView: SVGAImageView,
        path: String?
    ) {
        // A bare null matches only the OnSvgaPerformListener overload, so this loads with no
        // config, clearAfterDetach true and no listener, which also sets the drawable and starts
        // playback.
        loadSvgaAnimation(
            svgaImageView, path, null
        )
    }

    /**
     * Plays endlessly: loops is set to 0 before deciding whether to reload or simply restart the
     * current drawable.
     */
    override fun loadSvgaAnimationLoop(
        svgaImageView: SVGAImageView,
        path: String?
    ) {
        svgaImageView.loops = 0
        // && binds before ||, so this reloads when the view has no drawable, or when a tag is
        // stored under the id and path differs from it; otherwise the current
        // drawable is reused.
        if (svgaImageView.getDrawable() == null || svgaImageView.getTag(R.id.walrus_social_image_svga) != null && path != svgaImageView.getTag(R.id.walrus_social_image_svga)) {
            // Goes through the drawable-listener overload with clearAfterDetach false, then sets
            // the drawable and starts it; a failed load is ignored.
            loadSvgaAnimation(svgaImageView, path, false, object : OnSvgaDrawableLoadListener {
                override fun onLoadSuccess(drawable: SVGADrawable, svgaDrawable: SVGAVideoEntity?) {
                    svgaImageView.setImageDrawable(drawable)
                    svgaImageView.startAnimation()
                }

                override fun onLoadFailed() {
                }
            })
            // The tag is stored when the load is requested, not when it succeeds: after loading
            // "a.svga", another call with "a.svga" takes the else branch, while "b.svga" differs
            // from the tag and reloads.
            svgaImageView.setTag(R.id.walrus_social_image_svga, path)
        } else {
            // Restarts playback only when h() returns false; no load or listener is involved here.
            if (!svgaImageView.h()) {
                svgaImageView.startAnimation()
                Logger2.logDebug(logTag, "[cgp] svgaplayer startAnimation")
            }
        }
    }

    override fun loadSvgaAnimation(
        imageView: SVGAImageView,
        path: String?,
        start: Boolean
    ) {
        // The if expression has type OnSvgaAnimationLoadListener?, so this reaches the
        // animation-listener overload; the drawable is set either way, and playback starts only
        // when start is true.
        loadSvgaAnimation(
            imageView,
            path,
            false,
            if (start) object : OnSvgaAnimationLoadListener {
                override fun onLoadSuccess(imageView: SVGAImageView, svgaVideoEntity: SVGAVideoEntity?) {
                    imageView.startAnimation()
                }

                override fun onLoadFailed(imageView: SVGAImageView) {
                }
            } else null
        )
    }

    /**
     * Like the three-argument form, but passes clearAfterDetach through and, on success, also
     * installs a finish callback.
     */
    override fun loadSvgaAnimation(
        imageView: SVGAImageView,
        path: String?,
        start: Boolean,
        clearAfterDetach: Boolean
    ) {
        loadSvgaAnimation(
            imageView,
            path,
            clearAfterDetach,
            if (start) object : OnSvgaAnimationLoadListener {
                override fun onLoadSuccess(imageView: SVGAImageView, svgaVideoEntity: SVGAVideoEntity?) {
                    imageView.startAnimation()
                    // Set after loading; when clearAfterDetach is true the drawable-listener
                    // overload has already installed its own callback before parsing, and this
                    // later setCallback call takes its place.
                    imageView.setCallback(object : SVGACallback {
                        override fun onStep(
                            currentFrame: Int,
                            percentage: Double
                        ) {
                        }

                        override fun onFinished() {
                            // e() runs on finish only when clearAfterDetach is true; nothing else
                            // in this callback has a body.
                            if (clearAfterDetach) {
                                imageView.e()
                            }
                        }

                        override fun onPause() {
                        }

                        override fun onRepeat() {
                        }
                    })
                }

                override fun onLoadFailed(imageView: SVGAImageView) {
                }
            } else null
        )
    }

    /**
     * Adapts drawable results to the animation listener: the drawable is placed in the view before
     * the listener is told, so onLoadSuccess sees a view already holding it.
     */
    override fun loadSvgaAnimation(
        imageView: SVGAImageView,
        path: String?,
        clearAfterDetach: Boolean,
        svgaAnimationLoadListener: OnSvgaAnimationLoadListener?
    ) {
        loadSvgaAnimation(
            imageView,
            path,
            clearAfterDetach,
            object : OnSvgaDrawableLoadListener {
                override fun onLoadSuccess(drawable: SVGADrawable, svgaDrawable: SVGAVideoEntity?) {
                    imageView.setImageDrawable(drawable)
                    if (svgaAnimationLoadListener != null) {
                        svgaAnimationLoadListener.onLoadSuccess(imageView, svgaDrawable)
                    }
                }

                override fun onLoadFailed() {
                    if (svgaAnimationLoadListener != null) {
                        svgaAnimationLoadListener.onLoadFailed(imageView)
                    }
                }
            }
        )
    }

    override fun loadSvgaAnimation(
        imageView: SVGAImageView,
        path: String?,
        clearAfterDetach: Boolean,
        dynamicEntity: SVGADynamicEntity?,
        svgaAnimationLoadListener: OnSvgaAnimationLoadListener?
    ) {
        loadSvgaAnimation(
            imageView,
            path,
            clearAfterDetach,
            object : OnSvgaDrawableLoadListener {
                override fun onLoadSuccess(drawable: SVGADrawable, svgaDrawable: SVGAVideoEntity?) {
                    // With a dynamicEntity, a new drawable is built from the parsed entity and
                    // that entity's dynamicItem, so its dynamic content is shown instead of the
                    // plain drawable's.
                    if (dynamicEntity != null) {
                        val svgaDrawableImpl = SVGADrawable(svgaDrawable!!, dynamicEntity.dynamicItem)
                        imageView.setImageDrawable(svgaDrawableImpl)
                    } else {
                        imageView.setImageDrawable(drawable)
                    }

                    if (svgaAnimationLoadListener != null) {
                        svgaAnimationLoadListener.onLoadSuccess(imageView, svgaDrawable)
                    }
                }

                override fun onLoadFailed() {
                    if (svgaAnimationLoadListener != null) {
                        svgaAnimationLoadListener.onLoadFailed(imageView)
                    }
                }
            }
        )
    }

    //绘制OnSvgaPerformListener返回
    override fun loadSvgaAnimation(
        svgaImageView: SVGAImageView,
        path: String?,
        svgaPerformListener: OnSvgaPerformListener?
    ) {
        // Same as the config overload with config null and clearAfterDetach true.
        loadSvgaAnimation(
            svgaImageView,
            path,
            null,
            true,
            svgaPerformListener
        )
    }

    override fun loadSvgaAnimation(
        svgaImageView: SVGAImageView,
        path: String?,
        config: ConfigBuild?,
        svgaPerformListener: OnSvgaPerformListener?
    ) {
        // Fixes clearAfterDetach to true, so the view's e() runs when the animation finishes.
        loadSvgaAnimation(
            svgaImageView,
            path,
            config,
            true,
            svgaPerformListener
        )
    }

    /**
     * Reloads under the same drawable/tag test as the looping overload; on success it reports
     * video size, builds a drawable with a fresh DynamicItem, applies config, records the path as
     * tag, hooks the callback and starts.
     */
    override fun loadSvgaAnimation(
        svgaImageView: SVGAImageView,
        path: String?,
        config: ConfigBuild?,
        clearAfterDetach: Boolean,
        svgaPerformListener: OnSvgaPerformListener?
    ) {
        if (svgaImageView.getDrawable() == null || svgaImageView.getTag(R.id.walrus_social_image_svga) != null && path != svgaImageView.getTag(R.id.walrus_social_image_svga)) {
            loadSvgaAnimation(
                svgaImageView,
                path,
                clearAfterDetach,
                object : OnSvgaDrawableLoadListener {
                    override fun onLoadSuccess(drawable: SVGADrawable, svgaDrawable: SVGAVideoEntity?) {
                        svgaPerformListener?.let {
                            svgaDrawable?.let {
                                // The two values of getVideoSize() are passed as b() then a(), and
                                // only when both the listener and the parsed entity are non-null.
                                svgaPerformListener.onEntityConfig(it.getVideoSize().b(), it.getVideoSize().a())
                            }
                        }

                        val entity = DynamicItem()
                        // A new DynamicItem per load keeps the config's text, images and
                        // click areas on this drawable; the drawable passed in is not used.
                        val svgaDrawableImpl = SVGADrawable(svgaDrawable!!, entity)
                        svgaImageView.setImageDrawable(svgaDrawableImpl)

                        // Config goes onto the drawable already set in the view, so images loaded
                        // asynchronously land on the displayed drawable.
                        config?.let {
                            applyConfig(svgaDrawableImpl, it)
                        }
                        // Unlike the looping overload, the tag is written only after a successful
                        // load, so a failed load lets the next call with the same path try again.
                        svgaImageView.setTag(R.id.walrus_social_image_svga, path)

                        svgaImageView.setCallback(object : SVGACallback {
                            override fun onStep(
                                currentFrame: Int,
                                percentage: Double
                            ) {
                                // onStart fires each time onStep reports frame 0, not only on the
                                // first pass.
                                if (currentFrame == 0 && svgaPerformListener != null) {
                                    svgaPerformListener.onStart()
                                }
                            }

                            // Stops playback, runs e() when clearAfterDetach is true, and detaches
                            // this callback before onFinish, so the listener is notified once per
                            // finished run.
                            override fun onFinished() {
                                svgaImageView.stopAnimation()
                                if (clearAfterDetach) {
                                    svgaImageView.e()
                                }
                                svgaImageView.setCallback(null)
                                if (svgaPerformListener != null) {
                                    svgaPerformListener.onFinish()
                                }
                            }

                            override fun onPause() {
                            }

                            override fun onRepeat() {
                            }
                        })

                        // Started after the callback is set, so the step at frame 0 reaches the
                        // listener.
                        svgaImageView.startAnimation()
                    }

                    override fun onLoadFailed() {
                        // Failures, including entities whose mIntercepter is true, reach the
                        // listener as onError with the fixed code 12001.
                        svgaPerformListener?.onError(
                            12001,
                            "parser drawable exception"
                        )
                    }
                }
            )
        } else {
            // Same path already shown: playback is restarted when h() returns false, and this
            // method notifies svgaPerformListener of nothing.
            if (!svgaImageView.h()) {
                svgaImageView.startAnimation()
            }
        }
    }

    override fun loadSvgaAnimation(
        imageView: SVGAImageView,
        path: String?,
        clearAfterDetach: Boolean,
        svgaDrawableLoadListener: OnSvgaDrawableLoadListener?
    ) {
        // Key is SVGACache.c(path) followed by the view's hash code, so the same path in two views
        // yields two keys; a null path gives no key and skips the expiry check.
        var key: String? = null
        if (path != null) {
            key = SVGACache.c(path) + imageView.hashCode()
        }
        if (!TextUtils.isEmpty(key)) {
            // When SvgaCacheManager reports the key within expiry, the request ends here with no
            // parse and no listener call; the key is removed again when a parse completes or
            // fails.
            val interceptor = SvgaCacheManager.isWithinExpiry(key!!)
            if (interceptor) {
                Logger2.logDebug("SVGAConfigManager", " interceptorRequest url= $path  key= $key")
                return
            }
        }
        val svgaParser = SVGAParser(imageView.context)
        var needCache = false
        var cacheKey: String? = null
        var needDiskCache = false
        // Only LtSvgaImageView supplies caching settings and a frame size; any other view loads
        // with memory and disk caching off and no cacheKey.
        if (imageView is LtSvgaImageView) {
            needCache = imageView.needCache
            cacheKey = imageView.memoryKey
            needDiskCache = imageView.needDiskCache
            // The frame size is passed to M only when both sides are positive.
            if (imageView.frameWidth > 0 && imageView.frameHeight > 0) {
                svgaParser.M(imageView.frameWidth, imageView.frameHeight)
            }
            // Memory caching is turned off when a clear is wanted or no key exists: needCache true
            // with a blank memoryKey, or with clearsAfterDetached set, ends up false.
            if (clearAfterDetach || cacheKey.isNullOrBlank() || imageView.clearsAfterDetached) {
                needCache = false
            }
        }
        // Installed before parsing so e() runs and the callback removes itself when playback
        // finishes; callers that set their own callback after load replace it.
        if (clearAfterDetach) {
            imageView.setCallback(object : SvgaCallbackAdapter() {
                override fun onFinished() {
                    imageView.e()
                    imageView.setCallback(null)
                }
            })
        }
        // Q receives needDiskCache, which is false unless the view is an LtSvgaImageView that
        // enables it.
        svgaParser.Q(needDiskCache)
        loadSvgaAnimation(
            imageView.context,
            svgaParser, path, needCache, cacheKey, svgaDrawableLoadListener, key
        )
    }

    override fun loadSvgaAnimation(
        context: Context,
        svgaParser: SVGAParser?,
        path: String?,
        needCache: Boolean,
        cacheKey: String?,
        svgaDrawableLoadListener: OnSvgaDrawableLoadListener?,
        finalKey: String?
    ) {
        // Uses the configured parser when given, else a plain one for the context; finalKey is the
        // expiry key to release once parsing ends.
        val innerSvgaParser = svgaParser ?: SVGAParser(context)
        val parseCompletion: SVGAParser.ParseCompletion = object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                // Both outcomes release finalKey, so a later request for the same view and path is
                // not stopped by the expiry check.
                finalKey?.let { it1 -> SvgaCacheManager.removeExpireKey(it1) }
                // Entities for which mIntercepter is true are reported through onLoadFailed, not
                // onLoadSuccess.
                if (videoItem.mIntercepter) {
                    svgaDrawableLoadListener?.onLoadFailed()
                } else {
                    val drawable = SVGADrawable(videoItem)
                    svgaDrawableLoadListener?.onLoadSuccess(drawable, videoItem)
                }
            }

            override fun onError() {
                finalKey?.let { it1 -> SvgaCacheManager.removeExpireKey(it1) }
                svgaDrawableLoadListener?.onLoadFailed()
            }
        }
        // A null or blank path is logged and dropped before any parser call, so neither onComplete
        // nor onError runs and the listener hears nothing.
        if (path.isNullOrBlank()) {
            Logger2.logError(logTag, "NativeLoadService path is empty")
            return
        }
        runCatching {
            // Paths starting with "http" are loaded from a URL through t with no extra callback,
            // passing cacheKey and needCache along.
            if (path.startsWith("http") || path.startsWith("https")) {
                innerSvgaParser.t(
                    URL(path), parseCompletion, null, cacheKey, needCache
                )
            } else if (path.startsWith("file")) {
                // A "file" prefix is read as a URI; a malformed URI or missing file throws here
                // and is handled by the onFailure branch below.
                val file = File(URI(path))
                val fis = FileInputStream(file)
                innerSvgaParser.r(fis, path, parseCompletion, true, object : SVGAParser.PlayCallback {
                    override fun onPlay(file: List<File>) {
                    }
                }, path, cacheKey, needCache)
            } else {
                // Any other string is treated as a local path: an existing file is opened and
                // parsed through r, passing path both as a name and again before cacheKey.
                val file = File(path)
                if (file.exists()) {
                    val fis = FileInputStream(file)
                    innerSvgaParser.r(
                        fis,
                        path,
                        parseCompletion,
                        true,
                        object : SVGAParser.PlayCallback {
                            override fun onPlay(file: List<File>) {
                            }
                        },
                        path,
                        cacheKey,
                        needCache
                    )
                } else {
                    // A plain path with no file on disk is passed to q instead of being opened.
                    innerSvgaParser.q(path, parseCompletion, null, cacheKey, needCache)
                }
            }
        }.onFailure { e ->
            Logger2.logError(logTag, "NativeLoadService  exception " + e.localizedMessage)
            // Any exception from the branches above, including a missing file, falls back to K
            // with the same completion.
            innerSvgaParser.K(path, parseCompletion)
        }
    }
}
