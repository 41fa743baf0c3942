/*
 * Loads images through Glide into ImageViews or bitmap targets, from URLs, local strings, Uris and
 * resource ids, with entry points that differ in sizing, placeholders, cropping, decode format and
 * callbacks. Most paths check isContextAlive and then pick a model: a network URL is usually
 * wrapped by createSizeModel, which opens an ImageRequestTracker transaction, while other strings
 * and plain loads go to Glide unchanged. loadImageInternal and loadImageFull are the fullest URL
 * paths, and the short functions after loadImageInternal mostly forward with fixed arguments.
 * Traced methods pair MethodTracer.i and o under one id, and each early return calls o first.
 */
package com.zentezo.hy.common.glide

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.common.util.BasicBitmapUtil
import com.zentezo.hy.basic.ext.isGifUrl
import com.zentezo.hy.basic.feed.DrawableCache
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.library.glide.model.CustomImageSizeModel

import common.StringUtils
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import ui.util.ScreenUtils
import com.bumptech.glide.request.target.CustomTarget
import image.rds.ImageRequestTracker

object GlideImageLoader {

    /**
     * Glide.with throws for a destroyed Activity, so loaders call this before starting a request,
     * and a finishing Activity is rejected as well. Any other Context counts as alive, including a
     * ContextWrapper around a dead Activity, because only a direct Activity is checked.
     */
    @JvmStatic
    fun isContextAlive(context: Context): Boolean {
        MethodTracer.i(42569)
        return when (context) {
            is Activity -> !context.isDestroyed && !context.isFinishing
            else -> true
        }.also { MethodTracer.o(42569) }
    }

    // ==================== 核心加载方法 ====================

    /** 资源图片圆形裁剪加载 */
    fun loadCircleResId(context: Context, resId: Int, imageView: ImageView, width: Int, height: Int) {
        MethodTracer.i(42577)
        // Sized to width x height and circle-cropped; the resource id reaches Glide without the
        // positive check that loadResId makes.
        val requestOptions = RequestOptions()
            .override(width, height)
            .dontAnimate()
            .circleCrop()

        loadResIdWithOptions(context, resId, imageView, requestOptions)
        MethodTracer.o(42577)
    }

    /** 核心加载方法 - URL导入 */
    fun loadImage(context: Context, url: String?, imageView: ImageView) {
        MethodTracer.i(42588)
        // Sizes of 0 skip the override, so Glide sizes the request from the view, and isPlainLoad
        // false lets a network URL go through the size model.
        loadImageInternal(context, url, imageView, isPlainLoad = false, 0, 0)
        MethodTracer.o(42588)
    }

    /** URL load cropped to the view with corners rounded by radius dp. */
    fun loadImage(context: Context, url: String?, imageView: ImageView, radius: Int) {
        // Passes the url string straight to Glide, without the size model. CenterCrop runs before
        // RoundedCorners so the corners are cut on the cropped image the view shows; in the other
        // order they could be cropped off.
        if (!isContextAlive(context)) {
            return
        }
        Glide.with(context)
            .load(url)
            .transform(CenterCrop(), RoundedCorners(DensityUtils.dpToPx(radius)))
            .into(imageView)
    }

    fun loadWithPalette(
        context: Context,
        url: String,
        imageView: ImageView,
        placeholder: Drawable? = null,
        width: Int = 200,
        height: Int = 200
    ) {
        MethodTracer.i(42612)
        // placeholder serves only as the error image, so no drawable is set for the loading phase.
        // The palette transformation gets a bitmap requested at width x height, 200 x 200 by
        // default.
        val paletteOptions = RequestOptions()
            .error(placeholder)
            .transform(GlidePaletteTransformation.INSTANCE)
            .override(width, height)
        loadWithOptions(context, url, imageView, paletteOptions)
        MethodTracer.o(42612)
    }

    fun loadImageSized(context: Context, url: String?, imageView: ImageView, width: Int, height: Int) {
        MethodTracer.i(42589)
        loadImageInternal(context, url, imageView, isPlainLoad = false, width, height)
        MethodTracer.o(42589)
    }

    /**
     * 自定义占位图与错误图的加载方法
     */
    fun loadImageWithPlaceholder(
        context: Context,
        url: String?,
        imageView: ImageView,
        width: Int = Int.MIN_VALUE,
        height: Int = Int.MIN_VALUE,
        placeholder: Int = R.drawable.common_default_card_user_avatar,
        errorRes: Int = R.drawable.common_default_card_user_avatar
    ) {
        MethodTracer.i(42570)
        if (!isContextAlive(context)) {
            MethodTracer.o(42570)
            return
        }
        // Null or blank becomes an empty string. A GIF URL loads the string itself through asGif;
        // anything else decodes as a bitmap through createSizeModel, even a local path or the
        // empty string, with BitmapConfigLogListener added.
        val imageUrl = if (url.isNullOrBlank()) "" else url
        val requestBuilder = if (imageUrl.isGifUrl()) {
            Glide.with(context)
                .asGif()
                .load(imageUrl)
        } else {
            Glide.with(context)
                .asBitmap()
                .addListener(BitmapConfigLogListener())
                .load(createSizeModel(imageUrl))
        }

        val placeholderDrawable = DrawableCache.loadDrawable(context, placeholder)
        val errorDrawable = DrawableCache.loadDrawable(context, errorRes)

        // A resource id of 0 or less leaves that drawable unset, though both drawables are still
        // fetched from DrawableCache before these checks.
        if (placeholder > 0) {
            requestBuilder.placeholder(placeholderDrawable)
        }
        if (errorRes > 0) {
            requestBuilder.error(errorDrawable)
        }

        // The Int.MIN_VALUE defaults fail this test, so by default no override is set and Glide
        // sizes the request from the view.
        if (width > 0 && height > 0) {
            requestBuilder.override(width, height)
        }

        // PREFER_RGB_565 asks for 2 bytes per pixel instead of 4; it is only a preference, and
        // Glide may still use ARGB_8888 for images with alpha.
        requestBuilder
            .apply(createRgb565Options())
            .into(imageView)
        MethodTracer.o(42570)
    }


    // ==================== 基础加载方法 ====================

    /** 以 Bitmap 加载并交给 BasicBitmapUtil 处理圆角 */
    @JvmStatic
    fun loadImageWithTransform(
        context: Context,
        url: String?,
        imageView: ImageView,
        radius: Int,
        config: Bitmap.Config = Bitmap.Config.RGB_565,
        placeHolder: Int = R.drawable.base_default_image,
        errorRes: Int = R.drawable.base_default_image
    ) {
        MethodTracer.i(42622)
        if (!isContextAlive(context)) {
            MethodTracer.o(42622)
            return
        }

        // The CustomTarget has no size, so the bitmap decodes at its original dimensions. The
        // target is not bound to imageView, so it sets the placeholder, the result and the error
        // image by hand. radius and config go to BasicBitmapUtil.setImageFromBitmap along with the
        // bitmap.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .placeholder(placeHolder)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    glideAnimation: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                ) {
                    MethodTracer.i(42560)
                    BasicBitmapUtil.setImageFromBitmap(imageView, resource, radius, config)
                    MethodTracer.o(42560)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    MethodTracer.i(42561)
                    // 加载失败时使用自定义错误图
                    imageView.setImageResource(errorRes)
                    MethodTracer.o(42561)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onLoadStarted(placeholder: Drawable?) {
                    imageView.setImageDrawable(placeholder)
                }


            })
        MethodTracer.o(42622)
    }

    fun loadUriImage(context: Context, imageView: ImageView, uri: Uri?, width: Int, height: Int) {
        MethodTracer.i(42606)
        if (!isContextAlive(context)) {
            MethodTracer.o(42606)
            return
        }
        // The Uri goes to Glide directly, never through the size model. encodeQuality 80 is the 0
        // to 100 compression quality Glide uses when it encodes bitmaps for its disk cache.
        Glide.with(context)
            .load(uri)
            .error(R.drawable.base_default_image)
            .placeholder(R.drawable.base_default_image)
            .override(width, height)
            .encodeQuality(80)
            .into(imageView)
        MethodTracer.o(42606)
    }

    // ==================== 核心加载实现 ====================

    fun loadUrlWithSize(
        context: Context,
        imageView: ImageView,
        url: String?,
        width: Int = Int.MIN_VALUE,
        height: Int = Int.MIN_VALUE
    ) {
        MethodTracer.i(42610)
        if (!isContextAlive(context)) {
            MethodTracer.o(42610)
            return
        }
        // width and height reach override unchecked. Their Int.MIN_VALUE defaults equal
        // Target.SIZE_ORIGINAL, so a call without sizes decodes the image at full size, not at the
        // view's size.
        Glide.with(context)
            .load(url)
            .error(R.drawable.common_default_card_user_avatar)
            .placeholder(R.drawable.common_default_card_user_avatar)
            .override(width, height)
            .into(imageView)
        MethodTracer.o(42610)
    }

    fun loadRoundedImage(context: Context, url: String, imageView: ImageView, radiusDp: Int) {
        MethodTracer.i(42578)
        // ScreenUtils.dpToPx turns the radius into pixels. Only RoundedCorners applies, with no
        // crop, while loadCroppedRoundedImage below runs CenterCrop first so the corners fall on
        // the cropped image.
        val radiusPx = ScreenUtils.dpToPx(radiusDp.toFloat())
        val options = RequestOptions()
            .placeholder(R.drawable.base_bg_white_70)
            .transform(RoundedCorners(radiusPx))
        loadWithOptions(context, url, imageView, options)
        MethodTracer.o(42578)
    }

    fun loadCroppedRoundedImage(context: Context, url: String, imageView: ImageView, radiusDp: Int) {
        MethodTracer.i(42580)
        val radiusPx = ScreenUtils.dpToPx(radiusDp.toFloat())
        val options = RequestOptions()
            .placeholder(R.drawable.base_default_image)
            .transform(CenterCrop(), RoundedCorners(radiusPx))
        loadWithOptions(context, url, imageView, options)
        MethodTracer.o(42580)
    }

    // ==================== RequestOptions 加载方法 ====================

    /** 回调方法 - Bitmap回调 */
    @JvmStatic
    fun loadBitmapWithCallback(
        context: Context,
        url: String?,
        block: (Bitmap, String?) -> Unit
    ) {
        MethodTracer.i(42621)
        if (!isContextAlive(context)) {
            MethodTracer.o(42621)
            return
        }
        // block receives the bitmap together with the url passed in. The target has no size, so
        // the bitmap decodes at original size, and a failed load never calls block.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    glideAnimation: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                ) {
                    MethodTracer.i(42555)
                    block(resource, url)
                    MethodTracer.o(42555)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        MethodTracer.o(42621)
    }

    /** 直接View加载 - 无回调 */
    fun loadCircleImage(
        context: Context,
        url: String,
        imageView: ImageView,
        width: Int,
        height: Int,
        defaultRes: Int = R.drawable.common_placeholder_avatar_circle_300
    ) {
        MethodTracer.i(42575)
        // Goes through loadWithOptions, so unlike loadCircleResId a network URL gets the size
        // model. defaultRes shows while loading, and no error drawable is set.
        val options = RequestOptions()
            .placeholder(defaultRes)
            .override(width, height)
            .dontAnimate()
            .circleCrop()
        loadWithOptions(context, url, imageView, options)
        MethodTracer.o(42575)
    }

    /** 基础加载方法 - 带占位图 */
    fun loadUrlWithPlaceholder(
        context: Context,
        url: String,
        imageView: ImageView,
        defaultRes: Int = R.drawable.base_default_user_cover
    ) {
        MethodTracer.i(42573)
        if (!isContextAlive(context)) {
            MethodTracer.o(42573)
            return
        }
        // loadWithOptions, loadUrlWithError, loadWithErrorPlaceholder and loadBitmap choose the
        // model the same way. A string that StringUtils.isNetworkUrl rejects and that does not
        // start with http, such as a file path, loads as-is; any other string goes through
        // createSizeModel, so one starting with https takes the second branch. Both branches
        // circle-crop.
        if (!StringUtils.isNetworkUrl(url) && !url.startsWith("http")) {
            Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(defaultRes)
                .into(imageView)
        } else {
            Glide.with(context)
                .load(createSizeModel(url))
                .apply(RequestOptions.circleCropTransform())
                .placeholder(defaultRes)
                .into(imageView)
        }
        MethodTracer.o(42573)
    }

    fun loadOriginalImage(context: Context, imageView: ImageView, url: String?) {
        MethodTracer.i(42607)
        if (!isContextAlive(context)) {
            MethodTracer.o(42607)
            return
        }
        // SIZE_ORIGINAL on both sides stops Glide from scaling down to the view, so memory follows
        // the source: a 4000x3000 image at 4 bytes per pixel takes 48,000,000 bytes.
        Glide.with(context)
            .load(url)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .into(imageView)
        MethodTracer.o(42607)
    }

    /** 基础加载方法 - 带自定义占位图的URL加载 */
    fun loadUrlWithError(
        context: Context,
        imageView: ImageView,
        url: String?,
        placeholderRes: Int = R.drawable.common_default_card_user_avatar,
        errorRes: Int = R.drawable.common_default_card_user_avatar
    ) {
        MethodTracer.i(42587)
        // A null url loads as an empty string, so Glide shows the error drawable.
        val url = url.orEmpty()
        if (!isContextAlive(context)) {
            MethodTracer.o(42587)
            return
        }
        if (!StringUtils.isNetworkUrl(url) && !url.startsWith("http")) {
            Glide.with(context)
                .load(url)
                .error(errorRes)
                .placeholder(placeholderRes)
                .into(imageView)
        } else {
            Glide.with(context).load(createSizeModel(url))
                .error(errorRes)
                .placeholder(placeholderRes)
                .into(imageView)
        }
        MethodTracer.o(42587)
    }

    fun loadResId(context: Context, resId: Int, imageView: ImageView) {
        MethodTracer.i(42591)
        if (!isContextAlive(context)) {
            MethodTracer.o(42591)
            return
        }
        // A resource id of 0 or less returns without touching the view, so the view keeps what it
        // showed before. loadResIdWithOptions and loadResourceWithSize make no such check.
        if (resId <= 0) {
            MethodTracer.o(42591)
            return
        }
        Glide.with(context).load(resId).error(R.drawable.base_default_image).placeholder(R.drawable.base_default_image).into(imageView)
        MethodTracer.o(42591)
    }


    fun loadUrlWithOptions(context: Context, url: String, imageView: ImageView, options: BaseRequestOptions<*>) {
        MethodTracer.i(42584)
        loadWithOptions(context, url, imageView, options)
        MethodTracer.o(42584)
    }

    /**
     * An extension on ImageView declared in this object, so callers outside it need
     * GlideImageLoader in scope, as loadImageWithListener provides; the view's own Context is
     * checked and used. model goes to Glide as given, never through the size model, and plainLoad
     * only adds the RGB_565 preference. listener replaces any earlier listener, so customCallback
     * runs on success and on failure.
     */
    fun ImageView.loadWithListener(
        model: Any?,
        width: Int = 1024,
        height: Int = 768,
        quality: Int = 75,
        plainLoad: Boolean = true,
        placeholderResId: Int = 0,
        customCallback: (() -> Unit)? = null
    ) {
        MethodTracer.i(42624)
        if (!isContextAlive(context)) {
            MethodTracer.o(42624)
            return
        }
        val requestBuilder = Glide.with(context)
            .asBitmap()
            .load(model)
            .apply(createRequestOptions(width, height, quality, placeholderResId))
            .listener(ActionCallbackListener(customCallback))

        if (plainLoad) {
            requestBuilder.apply(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
        }


        requestBuilder
            .thumbnail(0.1f)
            .into(this)
        MethodTracer.o(42624)
    }


    // ==================== 圆角与通用加载 ====================

    /** 圆角图片加载（带默认占位图与错误图） */
    @JvmStatic
    fun loadAvatarImage(
        context: Context,
        url: String?,
        imageView: ImageView,
        width: Int,
        height: Int,
        radiusDp: Int
    ) {
        MethodTracer.i(42619)
        if (!isContextAlive(context)) {
            MethodTracer.o(42619)
            return
        }

        // isPlainLoad true keeps a network URL off the size model, so Glide gets the string. One
        // drawable serves as both placeholder and error image, and a positive radiusDp adds
        // CenterCrop with RoundedCorners.
        val placeholderRes = R.drawable.base_default_image

        loadImageInternal(
            context, url, imageView,
            isPlainLoad = true, width, height,
            placeholderRes, errorRes = placeholderRes,
            roundRadius = radiusDp
        )
        MethodTracer.o(42619)
    }

    private fun loadWithOptions(context: Context, url: String, imageView: ImageView, options: BaseRequestOptions<*>) {
        MethodTracer.i(42602)
        if (!isContextAlive(context)) {
            MethodTracer.o(42602)
            return
        }
        // Used by loadWithPalette, loadRoundedImage, loadCroppedRoundedImage, loadCircleImage,
        // loadUrlWithOptions and loadCircleCrop. The caller's options carry size, placeholders and
        // transforms, and only the model is chosen here.
        if (!StringUtils.isNetworkUrl(url) && !url.startsWith("http")) {
            Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView)
        } else {
            Glide.with(context).load(createSizeModel(url))
                .apply(options)
                .into(imageView)
        }
        MethodTracer.o(42602)
    }

    private fun loadResIdWithOptions(
        context: Context,
        resIdUrl: Int,
        imageView: ImageView,
        options: BaseRequestOptions<*>
    ) {
        MethodTracer.i(42603)
        if (!isContextAlive(context)) {
            MethodTracer.o(42603)
            return
        }
        // Unlike loadResId, resIdUrl is not checked for being positive and no default placeholder
        // or error is added; everything comes from options.
        Glide.with(context)
            .load(resIdUrl)
            .apply(options)
            .into(imageView)
        MethodTracer.o(42603)
    }

    fun loadImageInternal(
        context: Context,
        url: String?,
        imageView: ImageView,
        isPlainLoad: Boolean,
        width: Int,
        height: Int,
        placeholder: Int = R.drawable.common_default_card_user_avatar,
        errorRes: Int = R.drawable.common_default_card_user_avatar,
        roundRadius: Int = 0,
        priority: Priority? = null,
    ) {
        MethodTracer.i(42614)
        if (!isContextAlive(context)) {
            MethodTracer.o(42614)
            return
        }
        // Null or blank URLs become an empty string before buildRequestBuilder picks GIF,
        // size-model or plain loading. Error and placeholder are always set; size, rounding and
        // priority only when given. For example, width 300 with height 0 skips override so the
        // view decides the size, and roundRadius 8 adds CenterCrop plus RoundedCorners of
        // ScreenUtils.dpToPx(8f) pixels.
        val imageUrl = if (url.isNullOrBlank()) "" else url
        val requestBuilder = buildRequestBuilder(context, imageUrl, isPlainLoad)

        val builder = requestBuilder
            .error(errorRes)
            .placeholder(placeholder)

        if (width > 0 && height > 0) {
            builder.override(width, height)
        }
        if (roundRadius > 0) {
            builder.transform(CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(roundRadius.toFloat())))
        }
        priority?.let { builder.priority(it) }

        builder.into(imageView)
        MethodTracer.o(42614)

    }

    /** Forms of the loaders above under the names their callers use. */
    fun displayImage(context: Context, imageView: ImageView, url: String?) = loadUrlImage(context, imageView, url)

    fun loadWithGlide(context: Context, imageView: ImageView, url: String?) = loadUrlImage(context, imageView, url)

    /**
     * No sizes are passed, so loadUrlWithSize uses Int.MIN_VALUE, which is Target.SIZE_ORIGINAL,
     * and the image decodes at full size.
     */
    fun loadWithSize(context: Context, imageView: ImageView, url: String?) = loadUrlWithSize(context, imageView, url)

    fun loadCoverImage(context: Context, url: String?, imageView: ImageView, isPlainLoad: Boolean, width: Int, height: Int, placeholder: Int, errorRes: Int) =
        loadImageInternal(context, url, imageView, isPlainLoad, width, height, placeholder, errorRes)

    fun loadWithParams(context: Context, url: String?, imageView: ImageView, placeholderResId: Int, errorResId: Int) =
        loadImageInternal(context, url, imageView, false, 0, 0, placeholderResId, errorResId)

    /**
     * Goes straight to loadResIdWithOptions, so unlike loadResId a resId of 0 or less still
     * reaches Glide.
     */
    fun loadResourceWithSize(context: Context, resId: Int, imageView: ImageView, width: Int, height: Int) =
        loadResIdWithOptions(context, resId, imageView, RequestOptions().override(width, height))

    fun loadImageWithListener(imageView: ImageView, model: Any?, width: Int, height: Int, callback: (() -> Unit)? = null) =
        imageView.loadWithListener(model, width, height, customCallback = callback)

    /** Plain load of a url into imageView, with no size model, placeholder or transform. */
    fun loadUrlImage(context: Context, imageView: ImageView, url: String?) {
        if (!isContextAlive(context)) {
            return
        }
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * A user portrait: the default avatar shows while loading and on error. Sizes apply only when
     * both are positive.
     */
    fun loadPortrait(
        context: Context,
        url: String?,
        imageView: ImageView,
        width: Int = 0,
        height: Int = 0,
        defaultImageRes: Int = R.drawable.common_default_user_avatar,
        errorImageRes: Int = R.drawable.common_default_user_avatar,
    ) {
        loadImageInternal(context, url, imageView, false, width, height, defaultImageRes, errorImageRes)
    }

    /** loadImageInternal with the default placeholder and error drawables. */
    fun loadImageWithSize(
        context: Context,
        url: String?,
        imageView: ImageView,
        isPlainLoad: Boolean,
        width: Int,
        height: Int,
        priority: Priority? = null,
    ) {
        loadImageInternal(context, url, imageView, isPlainLoad, width, height, priority = priority)
    }

    /** Like loadImageInternal, with a priority; fade = false shows the image without animation. */
    fun loadImageWithPriority(
        context: Context,
        url: String?,
        imageView: ImageView,
        fade: Boolean,
        width: Int,
        height: Int,
        priority: Priority?,
    ) {
        if (!isContextAlive(context)) {
            return
        }
        val builder = buildRequestBuilder(context, if (url.isNullOrBlank()) "" else url, false)
            .error(R.drawable.common_default_card_user_avatar)
            .placeholder(R.drawable.common_default_card_user_avatar)
        if (!fade) {
            builder.dontAnimate()
        }
        if (width > 0 && height > 0) {
            builder.override(width, height)
        }
        priority?.let { builder.priority(it) }
        builder.into(imageView)
    }

    fun loadAvatarWithSize(
        context: Context,
        imageView: ImageView,
        url: String?,
        width: Int = Int.MIN_VALUE,
        height: Int = Int.MIN_VALUE
    ) {
        MethodTracer.i(42608)
        if (!isContextAlive(context)) {
            MethodTracer.o(42608)
            return
        }
        // The lambda form of apply here is Kotlin's scope function, not Glide's apply(options). It
        // calls override on the builder only when both sizes are positive, so the Int.MIN_VALUE
        // defaults leave sizing to the view, unlike loadUrlWithSize.
        Glide.with(context)
            .load(url)
            .error(R.drawable.common_default_user_avatar)
            .placeholder(R.drawable.common_default_user_avatar)
            .apply {
                if (width > 0 && height > 0) override(width, height)
            }
            .into(imageView)
        MethodTracer.o(42608)
    }

    fun loadImageFull(
        context: Context,
        url: String?,
        imageView: ImageView,
        isPlainLoad: Boolean,
        width: Int,
        height: Int,
        placeholder: Int = R.drawable.common_default_card_user_avatar,
        errorRes: Int = R.drawable.common_default_card_user_avatar,
        roundRadius: Int = 0,
        priority: Priority? = null,
        ignoreViewSize: Boolean = false,
        loadCallback: ((success: Boolean) -> Unit)? = null,
        dontAnimate: Boolean = false
    ) {
        MethodTracer.i(42616)
        if (!isContextAlive(context)) {
            MethodTracer.o(42616)
            return
        }
        val imageUrl = if (url.isNullOrBlank()) "" else url
        val displayMetrics = imageView.resources.displayMetrics
        // ignoreViewSize 时优先用 View 去除 padding 后的实际宽高（px）作为解码上限，否则用屏幕宽高
        val viewWidthBound = when {
            ignoreViewSize -> (imageView.width - imageView.paddingLeft - imageView.paddingRight).takeIf { it > 0 }
                ?: displayMetrics.widthPixels
            else -> displayMetrics.widthPixels
        }
        val viewHeightBound = when {
            ignoreViewSize -> (imageView.height - imageView.paddingTop - imageView.paddingBottom).takeIf { it > 0 }
                ?: displayMetrics.heightPixels
            else -> displayMetrics.heightPixels
        }
        // A positive argument wins; otherwise the view's content size is used, and that is 0 or
        // negative before layout. For example, width 0 on a laid-out 400 px view with 16 px side
        // padding gives 368, and the same view before layout gives 0 - 16 - 16 = -32.
        val safeTargetWidth = width.takeIf { it > 0 } ?: (imageView.width - imageView.paddingLeft - imageView.paddingRight)
        val safeTargetHeight = height.takeIf { it > 0 } ?: (imageView.height - imageView.paddingTop - imageView.paddingBottom)
        // Decode size for the request that is finally shown. isPreview follows ignoreViewSize,
        // while the second call below leaves it at its default.
        val decodeSize = resolveProgressiveImageDecodeSize(
            requestedWidth = safeTargetWidth,
            requestedHeight = safeTargetHeight,
            displayWidth = viewWidthBound,
            displayHeight = viewHeightBound,
            isPreview = ignoreViewSize
        )

        // 预判下采样策略：圆角或 CENTER_CROP 时使用另一种策略
        val resolveStrategy = if (roundRadius > 0 || imageView.scaleType == ImageView.ScaleType.CENTER_CROP) {
            // CENTER_OUTSIDE keeps the decoded image at least as large as the target on both
            // sides, so a crop can fill it; CENTER_INSIDE keeps the image within the target.
            DownsampleStrategy.CENTER_OUTSIDE
        } else {
            DownsampleStrategy.CENTER_INSIDE
        }
        val boundedStrategy = GlideBoundedImageDownsampleStrategy(resolveStrategy)

        // Despite its name, this is the builder passed to into(). It loads the plain URL string in
        // ARGB_8888 at decodeSize, and the size-model request built below is attached to it as a
        // thumbnail.
        val thumbnailRequestBuilder = Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .format(DecodeFormat.PREFER_ARGB_8888)
            .error(errorRes)
            .placeholder(placeholder)
            .override(decodeSize.width, decodeSize.height)

        // dontTransform clears transforms and stops into(ImageView) from adding one from the scale
        // type. The rounded-corner transform below, when set, turns transforms back on for itself
        // only.
        thumbnailRequestBuilder.dontTransform()
        when {
            ignoreViewSize -> {
                // Preview mode decodes at source resolution with no downsampling and skips
                // rounding even when roundRadius is positive.
                thumbnailRequestBuilder.downsample(DownsampleStrategy.NONE)
            }
            else -> {
                if (roundRadius > 0) {
                    thumbnailRequestBuilder.transform(
                        CenterCrop(),
                        RoundedCorners(ScreenUtils.dpToPx(roundRadius.toFloat()))
                    )
                }
                thumbnailRequestBuilder.downsample(boundedStrategy)
            }
        }

        priority?.let { thumbnailRequestBuilder.priority(it) }
        if (dontAnimate) thumbnailRequestBuilder.dontAnimate()
        val requestBuilder = thumbnailRequestBuilder.listener(BooleanCallbackListener(loadCallback))

        if (isHttpUrl(imageUrl) && !isPlainLoad) {
            // 网络图片再构建一个以 CustomImageSizeModel 加载的请求
            val originalDecodeSize = resolveProgressiveImageDecodeSize(
                requestedWidth = safeTargetWidth,
                requestedHeight = safeTargetHeight,
                displayWidth = viewWidthBound,
                displayHeight = viewHeightBound
            )
            // The clone copies every option set so far, then swaps in the size model, a decode
            // size computed without isPreview, and no listener. The listener was set before
            // cloning, so clearing it here keeps loadCallback to the main request.
            val originalRequestBuilder = requestBuilder
                .clone()
                .load(createSizeModel(imageUrl))
                .override(
                    originalDecodeSize.width,
                    originalDecodeSize.height
                )
                .listener(null)
            // The clone inherits NONE from preview mode, and a bounded CENTER_INSIDE strategy
            // replaces it so this request is still scaled down.
            if (ignoreViewSize) {
                originalRequestBuilder.downsample(GlideBoundedImageDownsampleStrategy(DownsampleStrategy.CENTER_INSIDE))
            }
            // Glide shows the thumbnail only if it finishes before the main request, and replaces
            // it once the main image is ready.
            requestBuilder.thumbnail(originalRequestBuilder)
        }
        requestBuilder
            .into(imageView)
        MethodTracer.o(42616)
    }

    fun loadCircleCrop(context: Context, url: String, imageView: ImageView) {
        MethodTracer.i(42572)
        loadWithOptions(context, url, imageView, RequestOptions.circleCropTransform())
        MethodTracer.o(42572)
    }

    fun loadWithErrorPlaceholder(
        context: Context,
        url: String,
        imageView: ImageView,
        placeholderRes: Int
    ) {

        MethodTracer.i(42586)
        if (!isContextAlive(context)) {
            MethodTracer.o(42586)
            return
        }
        if (!StringUtils.isNetworkUrl(url) && !url.startsWith("http")) {
            Glide.with(context)
                .load(url)
                .error(R.drawable.base_default_image) // 错误 占图
                .placeholder(placeholderRes) // 默认占图
                .into(imageView)
        } else {
            Glide.with(context).load(createSizeModel(url))
                .error(R.drawable.base_default_image) // 错误 占图
                .placeholder(placeholderRes) // 默认占图
                .into(imageView)
        }
        MethodTracer.o(42586)

    }

    // ==================== RequestOptions 创建 ====================

    /** 创建 RequestOptions（私有复用） */
    private fun createRequestOptions(
        width: Int,
        height: Int,
        quality: Int = 80,
        placeholderRes: Int = 0,
        errorRes: Int = 0
    ): RequestOptions {
        MethodTracer.i(42626)
        // override is always set, so loadWithListener decodes within width x height, 1024x768 by
        // default. A placeholder or error id of 0 means unset, which is the default for both.
        return RequestOptions().apply {
            override(width, height)
            diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            skipMemoryCache(false)
            encodeQuality(quality)

            // 显式设置占位图和错误图
            if (placeholderRes != 0) {
                placeholder(placeholderRes)
            }
            if (errorRes != 0) {
                error(errorRes)
            }
        }.also { MethodTracer.o(42626) }
    }

    /** 创建 RGB565 请求选项（私有复用） */
    private fun createRgb565Options(): RequestOptions {
        MethodTracer.i(42628)
        return RequestOptions().format(DecodeFormat.PREFER_RGB_565)
            .also { MethodTracer.o(42628) }
    }

    /** 创建圆形带边框选项 */
    fun createCircleBorderOptions(
        context: Context,
        borderWidthDp: Float,
        borderColor: Int,
        placeholderRes: Int
    ): BaseRequestOptions<*> {
        MethodTracer.i(42605)
        return RequestOptions().centerCrop().placeholder(placeholderRes).transform(
            CircleBorderTransform(
                DensityUtils.dpToPx(context, borderWidthDp).toFloat(),
                borderColor
            )
        ).also { MethodTracer.o(42605) }
    }

    // ==================== 辅助方法 ====================

    /** 构建请求构建器（私有复用） */
    private fun buildRequestBuilder(
        context: Context,
        url: String,
        isPlainLoad: Boolean
    ): RequestBuilder<*> {
        // The GIF check runs first, so a GIF URL never reaches the size model, even over http.
        // Here a network URL is recognised only by its http prefix, without
        // StringUtils.isNetworkUrl. For example, a non-GIF string starting with https takes the
        // second branch when isPlainLoad is false and loads as-is when it is true.
        return when {
            url.isGifUrl() -> {
                Glide.with(context)
                    .asGif()
                    .load(url)
            }

            isHttpUrl(url) && !isPlainLoad -> {
                Glide.with(context).load(createSizeModel(url))
            }

            else -> {
                Glide.with(context).load(url)
            }
        }
    }


    /**
     * Each call opens a new ImageRequestTracker transaction for url and stores its id in the
     * model. Calling it therefore has a side effect, and every request built from it carries its
     * own transaction id.
     */
    fun createSizeModel(url: String): CustomImageSizeModel {
        MethodTracer.i(42604)
        val transactionId = ImageRequestTracker.generateTransactionId()
        ImageRequestTracker.beginRequest(transactionId, url)
        return CustomImageSizeModel(url, transactionId).also { MethodTracer.o(42604) }
    }

    /**
     * A case-sensitive prefix test: https passes, while a scheme written HTTP in capitals does
     * not.
     */
    private fun isHttpUrl(url: String): Boolean {
        MethodTracer.i(42618)
        return (!url.isBlank() && url.startsWith("http")).also { MethodTracer.o(42618) }
    }

    fun loadBitmap(context: Context, url: String, imageView: ImageView) {
        MethodTracer.i(42599)
        if (!isContextAlive(context)) {
            MethodTracer.o(42599)
            return
        }

        // Chooses the model the same way as loadWithOptions, but decodes as a bitmap and delivers
        // it to an ImageViewBitmapTarget wrapping the view rather than to the view itself.
        val requestBuilder = if (!StringUtils.isNetworkUrl(url) && !url.startsWith("http")) {
            Glide.with(context)
                .asBitmap()
                .load(url)
        } else {
            Glide.with(context)
                .asBitmap()
                .load(createSizeModel(url))
        }

        requestBuilder.into(ImageViewBitmapTarget(imageView))

        MethodTracer.o(42599)
    }
}
