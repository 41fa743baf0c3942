package com.zentezo.hy.common.glide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.zentezo.hy.basic.common.util.BasicBitmapUtil
import com.zentezo.hy.basic.ext.isGifUrl
import com.zentezo.hy.basic.utils.executor.MainExecutor
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.library.glide.model.CustomImageSizeModel
import com.bumptech.glide.request.target.CustomTarget as ImageTarget
import kotlin.jvm.JvmStatic
import android.text.TextUtils as TextChecker
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import image.rds.ImageRequestTracker

/**
 * Glide 图片加载工具类
 *
 * 提供基于 Glide 的图片加载、展示、转换等功能。
 */
object GlideUtils {

    /**
     * 默认占位图资源 ID
     */
    private val DEFAULT_PLACEHOLDER = R.drawable.base_default_image

    /**
     * 默认圆形头像占位图
     */
    private val DEFAULT_CIRCLE_PLACEHOLDER = R.drawable.base_default_circle_user_cover

    /**
     * HTTP URL 前缀
     */
    private const val HTTP_PREFIX = "http"

    /**
     * 构建带尺寸的自定义模型
     *
     * @param url 图片地址
     * @return 自定义尺寸模型
     */
    fun buildSizeModel(url: String): CustomImageSizeModel = CustomImageSizeModel(url, ImageRequestTracker.generateTransactionId().apply { ImageRequestTracker.beginRequest(this, url) })

    /**
     * 判断 URL 是否为 HTTP 地址
     *
     * @param url URL 字符串
     * @return true 表示是 HTTP 地址
     */
    fun isHttpUrl(url: String): Boolean = url.isNotBlank() && url.startsWith(HTTP_PREFIX)

    /**
     * 完成监听器，图片加载成功或失败后都会触发回调
     *
     * @property callback 完成回调函数，可为 null
     */
    class CompletionListener(
        private val callback: (() -> Unit)?
    ) : RequestListener<Bitmap> {

        /**
         * 加载失败时触发
         *
         * @param e GlideException 异常信息
         * @param model 加载模型
         * @param target 图片目标
         * @param isFirstResource 是否为第一个资源
         * @return 始终为 false，交由 Glide 继续处理
         */
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false keeps Glide delivering to the target. The callback is only a side
            // signal and runs on both outcomes.
            callback?.invoke()
            return false
        }

        /**
         * 加载成功时触发
         *
         * @param resource Bitmap 资源
         * @param model 加载模型
         * @param target 图片目标
         * @param dataSource 数据源
         * @param isFirstResource 是否为第一个资源
         * @return 始终为 false，交由 Glide 继续处理
         */
        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Same as the failure path: the callback runs, and the bitmap still reaches the
            // target.
            callback?.invoke()
            return false
        }
    }

    /**
     * 检查 Context 是否有效，避免无效加载
     *
     * @param context 上下文
     * @return true 表示 Context 有效
     */
    @JvmStatic
    fun isContextAlive(context: Context): Boolean {
        // Glide refuses to start a load for a destroyed Activity. Non-Activity contexts, such as
        // the application context, always count as alive here.
        return !(context is Activity && (context.isDestroyed || context.isFinishing))
    }

    /**
     * 将图片以 Bitmap 形式加载到 ImageView
     *
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 目标 ImageView
     */
    fun loadSimple(context: Context, url: String, imageView: ImageView) {
        if (!isContextAlive(context)) return
        // A non-empty string not starting with "http" (a local path or other scheme) is loaded as
        // is. An empty string or any http/https address goes through the size model.
        if (!TextChecker.isEmpty(url) && !url.startsWith("http"))
            Glide.with(context)
                .asBitmap()
                .load(url)
                .into(ImageViewBitmapTarget(imageView))
        else {
            Glide.with(context)
                .asBitmap()
                .load(buildSizeModel(url))
                .into(ImageViewBitmapTarget(imageView))
        }
    }

    /**
     * 将资源文件以 Bitmap 形式加载到 ImageView
     *
     * @param context 上下文
     * @param resId 资源 ID
     * @param imageView 目标 ImageView
     */
    fun loadResourceSimple(context: Context, resId: Int, imageView: ImageView) {
        if (!isContextAlive(context)) return
        Glide.with(context)
            .asBitmap()
            .load(resId)
            .into(ImageViewBitmapTarget(imageView))
    }

    /**
     * 以原始尺寸加载图片，并交给带 URL 标记的 Target 显示
     *
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 目标 ImageView
     * @param placeholder 失败图资源 ID，为 0 时不设置（仅非 HTTP 地址生效）
     */
    fun loadWithTarget(context: Context, url: String, imageView: ImageView, placeholder: Int) {
        if (!isContextAlive(context)) return
        // The error image is set only on this local branch; the HTTP branch has none.
        if (!TextChecker.isEmpty(url) && !url.startsWith("http"))
            Glide.with(context)
                .asDrawable()
                .load(url)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .apply {
                    // This is Kotlin's apply scope. error() changes the builder in place and its
                    // return value is dropped, which relies on the builder being mutable.
                    if (placeholder != 0) {
                        error(placeholder)
                    }
                }
                .into(TaggedViewTarget(imageView, url))
        else {
            // Options set on the builder before load() carry over to the model given to load().
            Glide.with(context)
                .asDrawable()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .load(buildSizeModel(url))
                .into(TaggedViewTarget(imageView, url))
        }
    }

    /**
     * 以 Bitmap 形式渐进加载 CDN 图片，加载结束后再次拉取原地址图片并在 tag 匹配时替换显示
     *
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 目标 ImageView
     * @param rawUrl 是否直接加载原始 URL
     * @param width 目标宽度
     * @param height 目标高度
     * @param placeholder 占位图资源 ID
     * @param errorPlaceholder 失败占位图资源 ID
     * @param radius 圆角大小（dp）
     * @param priority 加载优先级
     * @param callback 加载结果回调，参数表示是否成功
     */
    @SuppressLint("CheckResult")
    fun loadCDNImageProgressive(
        context: Context,
        url: String?,
        imageView: ImageView,
        rawUrl: Boolean,
        width: Int,
        height: Int,
        placeholder: Int = R.drawable.common_default_card_user_avatar,
        errorPlaceholder: Int = R.drawable.common_default_card_user_avatar,
        radius: Int = 0,
        priority: Priority? = null,
        callback: ((Boolean) -> Unit)? = null
    ) {
        if (!isContextAlive(context)) return
        // A null or blank url becomes "", so the HTTP check gets a non-null string. The tag and
        // the second load below still use the original url. When that url is null the tag is null,
        // the String check fails, and the second bitmap is never shown.
        val safeUrl = if (url.isNullOrBlank()) "" else url
        Glide.with(context)
            .asBitmap()
            .load(
                if (isHttpUrl(safeUrl) && !rawUrl)
                    buildSizeModel(safeUrl)
                else
                    safeUrl
            )
            .apply {
                // Inside this scope each call changes the request builder in place. That is why
                // CheckResult is suppressed on this method.
                error(errorPlaceholder)
                placeholder(placeholder)
                if (width > 0 && height > 0) {
                    override(width, height)
                }
                if (radius > 0) {
                    transforms(CenterCrop(), RoundedCorners(DensityUtils.dpToPx(radius)))
                }
                if (priority != null) {
                    priority(priority)
                }
            }
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // The callback reports only the first, sized request. It fires before the
                    // second load on the raw url begins, whatever that load's outcome.
                    callback?.invoke(false)
                    // The tag is set before the second load starts, so its result is always
                    // compared against the url of this request.
                    imageView.tag = url
                    // The second load takes the raw url, not the size model. On failure it retries
                    // the plain address; on success it replaces the sized image once the raw image
                    // arrives.
                    loadBitmap(context, url) { bitmap, originalUrl ->
                        MainExecutor.runOnMain {
                            // A later call on the same view overwrites the tag. Comparing it with
                            // the url this load was started for drops a stale bitmap that arrives
                            // after the view has moved on to another image.
                            if (imageView.tag is String && imageView.tag as? String == originalUrl) {
                                imageView.setImageBitmap(bitmap)
                            }
                        }
                    }
                    // Returning false lets Glide still show the error drawable on the view.
                    return false
                }

                override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    callback?.invoke(true)
                    imageView.tag = url
                    loadBitmap(context, url) { bitmap, originalUrl ->
                        MainExecutor.runOnMain {
                            // Same stale-result guard as the failure path. The setImageBitmap call
                            // is posted to the main thread through MainExecutor.
                            if (imageView.tag is String && imageView.tag as? String == originalUrl) {
                                imageView.setImageBitmap(bitmap)
                            }
                        }
                    }
                    // Returning false lets Glide still set the first bitmap on the view before any
                    // replacement arrives.
                    return false
                }
            })
            .into(imageView)
    }

    /**
     * 将图片加载到 ImageView，带调色板提取
     *
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 目标 ImageView
     * @param errorDrawable 失败时显示的 Drawable
     * @param width 目标宽度，默认 200
     * @param height 目标高度，默认 200
     */
    fun loadWithPalette(
        context: Context,
        url: String,
        imageView: ImageView,
        errorDrawable: Drawable? = null,
        width: Int = 200,
        height: Int = 200
    ) {
        // Options are built before the liveness check, which happens inside loadUrlWithOptions.
        val options = RequestOptions()
            .error(errorDrawable)
            .transform(GlidePaletteTransformation.INSTANCE)
            .override(width, height)
        loadUrlWithOptions(context, url, imageView, options)
    }

    /**
     * 以原始尺寸加载图片到 ImageView
     *
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 目标 ImageView
     * @param placeholder 失败图资源 ID，为 0 时不设置
     */
    fun loadWithDrawableTarget(context: Context, url: String, imageView: ImageView, placeholder: Int = DEFAULT_PLACEHOLDER) {
        if (!isContextAlive(context)) return
        Glide.with(context)
            .load(url)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .apply {
                if (placeholder != 0) {
                    error(placeholder)
                }
            }
            .into(imageView)
    }

    /**
     * 将图片以 Bitmap 形式加载，并通过回调返回
     *
     * @param context 上下文
     * @param url 图片地址
     * @param block 加载成功回调，参数为 Bitmap 及请求地址
     */
    @JvmStatic
    fun loadBitmap(context: Context, url: String?, block: (bitmap: Bitmap, url: String?) -> Unit) {
        if (!isContextAlive(context)) return
        // The url given to block is the one requested, so callers can match a result to the
        // request that produced it.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .into(object : ImageTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // block runs on whatever thread Glide delivers on. Callers that touch views
                    // post to the main thread themselves, as loadCDNImageProgressive does.
                    block(resource, url)
                }
            })
    }

    /**
     * 将图片加载到 ImageView，支持 HTTP 地址适配
     *
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 目标 ImageView
     */
    fun loadDefault(context: Context, url: String?, imageView: ImageView) {
        // Width and height of 0 mean no size override; Glide sizes the load from the view.
        loadWithOptions(
            context, url, imageView, rawUrl = false, width = 0, height = 0
        )
    }

    /**
     * 将图片加载到 ImageView，支持默认占位图
     *
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 目标 ImageView
     * @param placeholder 占位图资源 ID
     */
    fun loadWithDefaultPlaceholder(context: Context, url: String, imageView: ImageView, placeholder: Int) {
        if (!isContextAlive(context)) return
        if (!TextChecker.isEmpty(url) && !url.startsWith("http"))
            Glide.with(context).load(url)
                .error(R.drawable.base_default_image)
                .placeholder(placeholder)
                .into(imageView)
        else {
            Glide.with(context).load(buildSizeModel(url))
                .error(R.drawable.base_default_image)
                .placeholder(placeholder)
                .into(imageView)
        }

    }

    /**
     * 将图片加载到 ImageView，支持自定义尺寸
     *
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 目标 ImageView
     * @param width 目标宽度
     * @param height 目标高度
     */
    fun loadDefaultSized(context: Context, url: String?, imageView: ImageView, width: Int, height: Int) {
        loadWithOptions(
            context, url, imageView, rawUrl = false, width = width, height = height
        )
    }

    /**
     * 直接加载原始 URL，使用默认图片作为占位图及失败图，支持自定义尺寸和圆角
     *
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 目标 ImageView
     * @param width 目标宽度
     * @param height 目标高度
     * @param radius 圆角大小（dp）
     */
    @JvmStatic
    fun loadRawImage(context: Context, url: String?, imageView: ImageView, width: Int, height: Int, radius: Int) {
        if (!isContextAlive(context)) return
        // loadWithOptions checks liveness again, so this check only skips building the call.
        loadWithOptions(
            context, url, imageView, rawUrl = true, width = width, height = height,
            placeholder = R.drawable.base_default_image,
            errorPlaceholder = R.drawable.base_default_image,
            radius = radius
        )
    }

    /**
     * 将图片加载到 ImageView，支持自定义占位图
     *
     * @param context 上下文
     * @param imageView 目标 ImageView
     * @param url 图片地址
     * @param placeholder 占位图资源 ID
     * @param errorPlaceholder 失败占位图资源 ID
     */
    fun loadWithPlaceholders(context: Context, imageView: ImageView, url: String, placeholder: Int, errorPlaceholder: Int) {
        if (!isContextAlive(context)) return
        if (!TextChecker.isEmpty(url) && !url.startsWith("http"))
            Glide.with(context).load(url)
                .error(errorPlaceholder)
                .placeholder(placeholder)
                .into(imageView)
        else {
            Glide.with(context).load(buildSizeModel(url))
                .error(errorPlaceholder)
                .placeholder(placeholder)
                .into(imageView)
        }
    }

    /**
     * 加载图片，支持 GIF、自定义占位图、圆角、优先级等
     *
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 目标 ImageView
     * @param rawUrl 是否直接加载原始 URL
     * @param width 目标宽度
     * @param height 目标高度
     * @param placeholder 占位图资源 ID
     * @param errorPlaceholder 失败占位图资源 ID
     * @param radius 圆角大小（dp）
     * @param priority 加载优先级
     */
    @SuppressLint("CheckResult")
    fun loadWithOptions(
        context: Context,
        url: String?,
        imageView: ImageView,
        rawUrl: Boolean,
        width: Int,
        height: Int,
        placeholder: Int = R.drawable.common_default_card_user_avatar,
        errorPlaceholder: Int = R.drawable.common_default_card_user_avatar,
        radius: Int = 0,
        priority: Priority? = null
    ) {
        if (!isContextAlive(context)) return

        // Unlike loadSimple, a blank url here is loaded as a plain "" and skips the size model,
        // because isHttpUrl rejects blank strings.
        val safeUrl = if (url.isNullOrBlank()) "" else url
        // The GIF check comes first, so a GIF never uses the size model, even over HTTP, and
        // rawUrl has no effect on it.
        val glideRequest = (if (safeUrl.isGifUrl()) {
            Glide.with(context).asGif().load(safeUrl)
        } else if (isHttpUrl(safeUrl) && !rawUrl) {
            Glide.with(context).load(buildSizeModel(safeUrl))
        } else {
            Glide.with(context).load(safeUrl)
        }).error(errorPlaceholder)
            .placeholder(placeholder)
            .apply {
                // The size is overridden only when both sides are positive. Otherwise Glide sizes
                // the load from the view; loadDefault passes 0 and 0 for that.
                if (width > 0 && height > 0) {
                    override(width, height)
                }
                if (radius > 0) {
                    // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped
                    // frame. The other order would crop the rounded corners away. The radius is in
                    // dp and is converted to px.
                    transforms(CenterCrop(), RoundedCorners(DensityUtils.dpToPx(radius)))
                }
                if (priority != null) {
                    priority(priority)
                }
            }
        glideRequest.into(imageView)
    }

    /**
     * 使用指定 RequestOptions 加载图片到 ImageView（支持 HTTP/本地）
     *
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 目标 ImageView
     * @param options 请求选项
     */
    fun loadWithRequestOptions(context: Context, url: String, imageView: ImageView, options: BaseRequestOptions<*>) {
        loadUrlWithOptions(context, url, imageView, options)
    }

    /**
     * 加载并裁剪为圆形图片，适用于头像显示
     *
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 目标 ImageView
     */
    fun loadCircleCrop(context: Context, url: String, imageView: ImageView) {
        loadUrlWithOptions(context, url, imageView, RequestOptions.circleCropTransform())
    }

    /**
     * 加载并裁剪为圆形，支持自定义占位图
     *
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 目标 ImageView
     * @param placeholder 占位图资源 ID，默认使用用户封面图
     */
    fun loadCircleCropWithPlaceholder(context: Context, url: String, imageView: ImageView, placeholder: Int = R.drawable.base_default_user_cover) {
        if (!isContextAlive(context)) return
        if (!TextChecker.isEmpty(url) && !url.startsWith("http"))
            Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(placeholder)
                .into(imageView)
        else {
            Glide.with(context).load(buildSizeModel(url))
                .apply(RequestOptions.circleCropTransform())
                .placeholder(placeholder)
                .into(imageView)
        }
    }

    /**
     * 加载资源文件到 ImageView，使用默认占位图
     *
     * @param context 上下文
     * @param resId 资源 ID，小于等于 0 时不加载
     * @param imageView 目标 ImageView
     */
    fun loadResourceDrawable(context: Context, resId: Int, imageView: ImageView) {
        if (!isContextAlive(context)) return
        // Ids of 0 or below are not valid resources, so nothing is loaded and the view keeps its
        // current image.
        if (resId <= 0) return
        Glide.with(context)
            .load(resId)
            .error(DEFAULT_PLACEHOLDER)
            .placeholder(DEFAULT_PLACEHOLDER)
            .into(imageView)
    }

    /**
     * 加载资源文件到 ImageView，并裁剪为圆形
     *
     * @param context 上下文
     * @param resId 资源 ID
     * @param imageView 目标 ImageView
     * @param width 目标宽度
     * @param height 目标高度
     */
    fun loadCircleResource(context: Context, resId: Int, imageView: ImageView, width: Int, height: Int) {
        loadResourceWithOptions(
            context, resId, imageView,
            RequestOptions().override(width, height).dontAnimate().circleCrop()
        )
    }

    /**
     * 加载资源文件到 ImageView，支持 Options 配置
     *
     * @param context 上下文
     * @param resId 资源 ID
     * @param imageView 目标 ImageView
     * @param options 请求选项
     */
    fun loadResourceWithOptions(context: Context, resId: Int, imageView: ImageView, options: BaseRequestOptions<*>) {
        if (!isContextAlive(context)) return
        Glide.with(context)
            .load(resId)
            .apply(options)
            .into(imageView)
    }

    /**
     * 加载图片并裁剪为圆形，支持自定义尺寸和占位图
     *
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 目标 ImageView
     * @param width 目标宽度
     * @param height 目标高度
     * @param placeholder 占位图资源 ID，默认使用圆形用户封面图
     */
    fun loadCircleUrl(
        context: Context,
        url: String,
        imageView: ImageView,
        width: Int,
        height: Int,
        placeholder: Int = DEFAULT_CIRCLE_PLACEHOLDER
    ) {
        val options = RequestOptions()
            .placeholder(placeholder)
            .override(width, height)
            .dontAnimate()
            .circleCrop()
        loadUrlWithOptions(context, url, imageView, options)
    }

    /**
     * 构建圆形边框 RequestOptions
     *
     * @param context 上下文
     * @param borderWidth 边框宽度（dp）
     * @param borderColor 边框颜色
     * @param resourceId 占位图资源 ID
     * @return 请求选项
     */
    fun circleBorderOptions(
        context: Context,
        borderWidth: Float,
        borderColor: Int,
        resourceId: Int
    ): BaseRequestOptions<*> {
        // The placeholder and border transform are held in the returned options; they are applied
        // when a caller passes them to a load.
        val transformation = RequestOptions().centerCrop().placeholder(resourceId)
            .transform(
                CircleBorderTransform(
                    DensityUtils.dpToPx(context, borderWidth).toFloat(),
                    borderColor
                )
            )
        return transformation
    }

    /**
     * 加载图片原图，不进行缩放
     *
     * @param context 上下文
     * @param imageView 目标 ImageView
     * @param url 图片地址
     */
    fun loadOriginal(context: Context, imageView: ImageView, url: String?) {
        if (!isContextAlive(context)) return
        Glide.with(context)
            .load(url)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .into(imageView)
    }

    /**
     * 加载 Uri 图片到 ImageView，使用默认占位图及指定尺寸
     *
     * @param context 上下文
     * @param imageView 目标 ImageView
     * @param uri 图片 Uri
     * @param width 目标宽度
     * @param height 目标高度
     */
    fun loadUri(context: Context, imageView: ImageView, uri: Uri?, width: Int, height: Int) {
        if (!isContextAlive(context)) return
        // encodeQuality sets the compression quality, 80, used when transformed bitmaps are
        // written to the disk cache. It does not change what is displayed.
        Glide.with(context)
            .load(uri)
            .error(DEFAULT_PLACEHOLDER)
            .placeholder(DEFAULT_PLACEHOLDER)
            .override(width, height)
            .encodeQuality(80)
            .into(imageView)
    }

    /**
     * 加载图片到 ImageView，使用卡片头像占位图及指定的宽高
     *
     * @param context 上下文
     * @param imageView 目标 ImageView
     * @param imageUrl 图片地址
     * @param width 目标宽度，默认为 Int.MIN_VALUE
     * @param height 目标高度，默认为 Int.MIN_VALUE
     */
    fun loadWithSize(context: Context, imageView: ImageView, imageUrl: String?, width: Int = Int.MIN_VALUE, height: Int = Int.MIN_VALUE) {
        if (!isContextAlive(context)) return
        // Int.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL, so the defaults load the image at its
        // original size. This differs from loadAvatar, where the same defaults mean sized to the
        // view.
        Glide.with(context)
            .load(imageUrl)
            .override(width, height)
            .placeholder(R.drawable.common_default_card_user_avatar)
            .error(R.drawable.common_default_card_user_avatar)
            .into(imageView)
    }

    /**
     * 加载图片到 ImageView，使用用户头像占位图
     *
     * @param context 上下文
     * @param imageView 目标 ImageView
     * @param url 图片地址
     * @param width 目标宽度，默认为 Int.MIN_VALUE，仅大于 0 时生效
     * @param height 目标高度，默认为 Int.MIN_VALUE，仅大于 0 时生效
     */
    @SuppressLint("CheckResult")
    fun loadAvatar(context: Context, imageView: ImageView, url: String?, width: Int = Int.MIN_VALUE, height: Int = Int.MIN_VALUE) {
        if (!isContextAlive(context)) return
        val request = Glide.with(context)
            .load(url)
            .error(R.drawable.common_default_user_avatar)
            .placeholder(R.drawable.common_default_user_avatar)
        // override() changes the request in place and its result is ignored. The Int.MIN_VALUE
        // defaults fail this check, so the view decides the size.
        if (width > 0 && height > 0) {
            request.override(width, height)
        }
        request.into(imageView)
    }

    /**
     * 加载图片，支持圆角显示
     *
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 目标 ImageView
     * @param cornerRadius 圆角大小，单位 dp
     */
    fun loadRounded(context: Context, url: String, imageView: ImageView, cornerRadius: Int) {
        val option = RequestOptions()
            .placeholder(R.drawable.base_bg_white_70)
            .transform(RoundedCorners(DensityUtils.dpToPx(cornerRadius)))
        loadUrlWithOptions(context, url, imageView, option)
    }

    /**
     * 将图片中心裁剪并显示为圆角
     *
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 目标 ImageView
     * @param cornerRadius 圆角大小，单位 dp
     */
    fun loadCenterCropRounded(context: Context, url: String, imageView: ImageView, cornerRadius: Int) {
        val option = RequestOptions()
            .placeholder(R.drawable.base_default_image)
            .transform(CenterCrop(), RoundedCorners(DensityUtils.dpToPx(cornerRadius)))
        loadUrlWithOptions(context, url, imageView, option)
    }

    /**
     * 将图片中心裁剪并显示为圆角，支持自定义占位图
     *
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 目标 ImageView
     * @param cornerRadius 圆角大小，单位 dp
     * @param placeholder 占位图资源 ID
     */
    fun loadCenterCropRoundedWithPlaceholder(context: Context, url: String, imageView: ImageView, cornerRadius: Int, placeholder: Int) {
        val option = RequestOptions()
            .placeholder(placeholder)
            .transform(CenterCrop(), RoundedCorners(DensityUtils.dpToPx(cornerRadius)))
        loadUrlWithOptions(context, url, imageView, option)
    }

    /**
     * 加载图片，使用自定义配置的 RequestOptions
     *
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 目标 ImageView
     * @param options 自定义 RequestOptions
     */
    fun loadUrlWithOptions(context: Context, url: String, imageView: ImageView, options: BaseRequestOptions<*>) {
        if (!isContextAlive(context)) return
        if (!TextChecker.isEmpty(url) && !url.startsWith("http"))
            Glide.with(context).load(url)
                .apply(options)
                .into(imageView)
        else {
            Glide.with(context).load(buildSizeModel(url))
                .apply(options)
                .into(imageView)
        }
    }

    /**
     * 以 Bitmap 形式加载图片，按指定大小与格式设置到 ImageView，失败时显示错误图
     *
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 目标 ImageView
     * @param bitmapSize Bitmap 大小
     * @param config Bitmap 格式，默认 RGB_565
     * @param placeholderResId 占位图资源 ID
     * @param errorPlaceholderResId 错误图资源 ID
     */
    @JvmStatic
    fun loadBitmapIntoView(
        context: Context,
        url: String?,
        imageView: ImageView,
        bitmapSize: Int,
        config: Bitmap.Config = Bitmap.Config.RGB_565,
        placeholderResId: Int = DEFAULT_PLACEHOLDER,
        errorPlaceholderResId: Int = DEFAULT_PLACEHOLDER
    ) {
        if (!isContextAlive(context)) return
        // No liveness check is repeated after this point. The custom target, not the view,
        // receives the result.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .placeholder(placeholderResId)
            .into(object : ImageTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) { }

                override fun onLoadStarted(placeholder: Drawable?) {
                    imageView.setImageDrawable(placeholder)
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Display goes through BasicBitmapUtil with the requested size and config
                    // instead of a plain setImageBitmap.
                    BasicBitmapUtil.setImageFromBitmap(imageView, resource, bitmapSize, config)
                }

                // The request sets no error drawable, so the failure image is applied to the view
                // here directly.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    imageView.setImageResource(errorPlaceholderResId)
                }
            })
    }

    /**
     * 创建 RequestOptions，支持自定义宽高、占位图、错误图
     *
     * @param targetWidth 目标宽度
     * @param targetHeight 目标高度
     * @param quality 图片质量，默认 80
     * @param placeholder 占位图资源 ID，默认为 0
     * @param errorPlaceholder 错误图资源 ID，默认为 0
     * @return RequestOptions 实例
     */
    fun createOptions(targetWidth: Int, targetHeight: Int, quality: Int = 80, @DrawableRes placeholder: Int = 0, @DrawableRes errorPlaceholder: Int = 0): RequestOptions {
        return RequestOptions().apply {
            // The override is applied unconditionally, so callers must pass usable dimensions.
            override(targetWidth, targetHeight)
            diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            skipMemoryCache(false)
            encodeQuality(quality)
            // Resource id 0 is never valid, so 0 means "none" for both placeholder and error.
            if (placeholder != 0) {
                placeholder(placeholder)
            }
            if (errorPlaceholder != 0) {
                error(errorPlaceholder)
            }
        }
    }

    /**
     * 以 Bitmap 形式加载图片，并在加载结束（成功或失败）后回调
     *
     * @param imageUrl 图片模型
     * @param width 目标宽度，默认 1024
     * @param height 目标高度，默认 768
     * @param quality 图片质量，默认 75
     * @param useRGB565 是否使用 RGB565 解码，默认 true
     * @param placeholder 占位图资源 ID，默认为 0
     * @param onComplete 加载结束回调，可为 null
     */
    fun ImageView.loadAnyWithListener(imageUrl: Any?, width: Int = 1024, height: Int = 768, quality: Int = 75, useRGB565: Boolean = true, @DrawableRes placeholder: Int = 0, onComplete: (() -> Unit)? = null) {
        // Glide is keyed on the ImageView's own context.
        if (!isContextAlive(context)) return
        val request = Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .apply(createOptions(width, height, quality, placeholder))
            .listener(CompletionListener(onComplete))
        if (useRGB565) {
            // Glide's apply merges RGB_565 decoding into the existing request in place, so the
            // builder does not need to be reassigned.
            request.apply(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
        }
        // The thumbnail is loaded at 10% of the target size first; for the 1024×768 default that
        // is about 102×76.
        request.thumbnail(0.1f)
            .into(this)
    }
}
