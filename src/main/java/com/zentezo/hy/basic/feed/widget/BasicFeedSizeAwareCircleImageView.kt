/*
 * Loads a network image into a circular view at a size derived from the view's size and two
 * XML-configurable scales, choosing between a full-size request and a thumbnail fallback.
 * loadImage computes both sizes, returns early when the shown image already covers the full size,
 * otherwise picks a placeholder and goes through loadIfSized to loadFullImage, which sends a Glide
 * request into a ResourceTarget. The target's callbacks come back to applyLoadedResource or
 * releaseTarget, which work on shared state: currentTarget, pendingTarget, the loaded URL and
 * size, and the generation counter that marks stale callbacks. While settling, the full request
 * reads only from cache, and a failure there falls back to a thumbnail request through
 * handleLoadThumbnailImage and showPlaceholder.
 */
package com.zentezo.hy.basic.feed.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.zentezo.hy.basic.feed.BasicFeedGlideLoadHelper
import com.zentezo.hy.basic.feed.BasicFeedLogUtil
import com.zentezo.hy.basic.feed.DrawableCache
import com.zentezo.hy.basic.feed.ImageSizeCalculator
import com.zentezo.hy.basic.feed.applyTransform
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.dorvinia.cylavik.common.R
import de.hdodenhof.circleimageview.CircleImageView
import com.bumptech.glide.request.target.CustomTarget

/**
 * 根据系统当前滚动状态，在显示full还是缩略图之间切换。
 * settlingScale：决定滚动中加载到什么级别，默认是 0.5f，代表最多只加载到 half 图就行。
 * idleScale：决定系统静止后加载到什么级别，默认是 1.0f，代表需要真的把 full 图加载出来。
 */
class BasicFeedSizeAwareCircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : CircleImageView(context, attrs, defStyle) {

    // 当前已成功应用到视图上的 target；新的成功回调会替换它。
    private var currentTarget: Target<*>? = null
    // 最近一次提交给 Glide、尚未回调的 target；新请求到来时旧的会被取消。
    private var pendingTarget: Target<*>? = null
    // 记录当前视图已经成功应用的源图 URL。
    private var loadedUrl: String? = null
    // 记录当前视图已经稳定显示的宽度。
    // 后续请求只有在新目标不大于已显示目标时才允许复用当前 drawable。
    private var loadedWidth: Int = 0
    // 记录当前视图已经稳定显示的高度。
    private var loadedHeight: Int = 0
    // 每次新的加载请求前自增，用来把异步回调绑定到最新一次请求。
    // 这样即使旧请求回来得更晚，也会因为 generation 过期而直接丢弃，避免列表复用时出现串图。
    private var generation: Int = 0

    private var settlingScale = 0.5f
    private var idleScale = 1.0f

    init {
        // The defaults passed here are the same as the field initializers, so a layout that omits
        // either attribute keeps 0.5 and 1.0.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.BasicFeedSizeAwareImageView)
        settlingScale = typedArray.getFloat(R.styleable.BasicFeedSizeAwareImageView_settlingScale, 0.5f)
        idleScale = typedArray.getFloat(R.styleable.BasicFeedSizeAwareImageView_idleScale, 1.0f)
        typedArray.recycle()
    }

    /**
     * 目标尺寸不大于当前稳定显示结果时，认为可以直接复用当前 drawable。
     */
    private fun isCurrentImage(url: String?, width: Int, height: Int): Boolean = !url.isNullOrEmpty()
            && url == loadedUrl
            && loadedWidth >= width
        && loadedHeight >= height
            && isDrawableValid(drawable)

    /**
     * drawable 是否可用：BitmapDrawable 要求位图未被回收，其它类型只要求非空
     */
    private fun isDrawableValid(drawable: Drawable?): Boolean =
        if (drawable is BitmapDrawable) !drawable.bitmap.isRecycled else drawable != null

    /**
     * Called when a load fails; the target stops being pending at once, but the actual Glide clear
     * is deferred by cancelTarget.
     */
    private fun releaseTarget(target: Target<*>) {
        if (pendingTarget === target) {
            pendingTarget = null
        }
        cancelTarget(target)
    }

    private fun applyLoadedResource(
        requestGeneration: Int,
        target: Target<*>,
        resource: Drawable,
        sourceUrl: String?,
        width: Int,
        height: Int
    ): Boolean {
        // The target has already delivered, so it is no longer pending, whether or not its result
        // is used.
        if (pendingTarget === target) {
            pendingTarget = null
        }
        // generation 过期说明这次回调已经不属于当前最新请求，直接释放，避免旧图覆盖新图。
        if (requestGeneration != generation) {
            cancelTarget(target)
            return false
        }
        // 成功回调只能用当前最新 target 提交给 ImageView，避免后发先至时旧请求覆盖新请求。
        val previousTarget = currentTarget
        // currentTarget is switched before the previous target is cancelled. The previous target's
        // onLoadCleared then sees it is no longer current and leaves the loaded URL and size
        // alone. It also finds the view showing the new drawable, so it does not blank it.
        currentTarget = target
        loadedUrl = sourceUrl
        loadedWidth = width
        loadedHeight = height
        setImageDrawable(resource)
        if (previousTarget != null && previousTarget !== target) {
            cancelTarget(previousTarget)
        }
        return true
    }

    private fun cancelTarget(target: Target<*>) {
        // The currentTarget check runs when the posted task executes, not when it is posted, so a
        // target that became current in between is kept. Any exception thrown by clear is
        // swallowed by runCatching.
        TaskExecutor.postToMain {
            // 当前正在显示的 target 不清除。
            if (target === currentTarget) {
                return@postToMain
            }
            runCatching { Glide.with(this@BasicFeedSizeAwareCircleImageView).clear(target) }
        }
    }

    private class ResourceTarget(private val onResult: ((Boolean) -> Unit)?, private val view: BasicFeedSizeAwareCircleImageView,
        private val generation: Int, private val sourceUrl: String?, private val width: Int, private val height: Int) : CustomTarget<Drawable>() {

        // 本 target 成功应用到视图上的资源
        private var resource: Drawable? = null

        /**
         * Reports success to onResult before the generation check, so the callback fires even when
         * the result is then discarded as stale.
         */
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            onResult?.invoke(true)
            if (view.applyLoadedResource(generation, this, resource, sourceUrl, width, height)) {
                this.resource = resource
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // cleared 代表当前 target 已经结束生命周期：
            // 1. 可能是被新请求覆盖，那时 currentTarget 已经切到新 target，不能在这里清掉它。
            // 2. 也可能是当前 target 本身被释放，这时才需要把视图恢复到“未加载”状态。
            if (view.currentTarget === this) {
                view.currentTarget = null
                view.loadedUrl = null
                view.loadedWidth = 0
                view.loadedHeight = 0
            }
            // resource is only set when this target's image was actually applied, and the identity
            // check keeps a newer image shown by another target from being cleared.
            if (view.isCurrentDrawable(resource)) {
                view.setImageDrawable(null)
            }
            resource = null
        }

        /**
         * onResult(false) runs first, so loadImage's thumbnail fallback is started before this
         * target is released.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            onResult?.invoke(false)
            view.releaseTarget(this)
        }
    }

    /**
     * 加载图片
     */
    fun loadImage(url: String?, width: Int, height: Int, isSettling: Boolean = false, placeholder: Int = 0) {
        // 当前视图对应的full尺寸
        val (fullWidth, fullHeight) = ImageSizeCalculator.calculate(width, height, false, settlingScale, idleScale)
        // 当前视图对应的thumbnail尺寸
        val (thumbWidth, thumbHeight) = ImageSizeCalculator.calculate(width, height, true, settlingScale, idleScale)
        // Returning here bumps generation without setting a placeholder or starting a request, so
        // the image already shown stays in place.
        if (isFullImageLoaded(url, width, height)) {
            // Any request still in flight is superseded by the image already shown.
            generation++
            return
        }
        // Every callback from an earlier request is dropped from here on.
        val nextGeneration = ++generation
        // 如果当前显示的图已满足缩略图尺寸，直接复用它作为占位图
        val placeDrawable = if (isCurrentImage(url, thumbWidth, thumbHeight)) {
            // For example, if 400x400 of the same URL is shown and the thumbnail size is 200x200,
            // the current drawable becomes the placeholder, so the view does not flash back to the
            // resource placeholder.
            drawable
        } else {
            DrawableCache.loadDrawable(context, placeholder)
        }
        // isSettling is passed as onlyFromCache, so during scrolling the full image comes only
        // from Glide's cache.
        loadIfSized(url, fullWidth, fullHeight, placeDrawable, isSettling, nextGeneration) { isSuccess ->
            if (isSuccess) return@loadIfSized
            // thumbnail以保底的方式加载，来保证一定要加载到图片
            if (!isSettling) return@loadIfSized
            // Reached only when a cache-only load failed; when the view is idle, a failed network
            // load gets no fallback.
            handleLoadThumbnailImage(url, width, height, placeDrawable, nextGeneration)
        }
    }

    /**
     * 如果 full 图已经显示，就不要再重新发起请求
     */
    fun isFullImageLoaded(url: String?, width: Int, height: Int): Boolean {
        // Uses the same calculation as loadImage's full size, so both agree on what counts as
        // already loaded.
        val (fullWidth, fullHeight) = ImageSizeCalculator.calculate(width, height, false, settlingScale, idleScale)
        return isCurrentImage(url, fullWidth, fullHeight)
    }

    /**
     * thumbnail逻辑
     */
    fun handleLoadThumbnailImage(url: String?, width: Int, height: Int, placeholder: Drawable?,
        nextGeneration: Int) {
        // 失败时保底使用半图，避免一直没有图片显示
        val (fallbackWidth, fallbackHeight) = ImageSizeCalculator.calculate(width, height, true, settlingScale, idleScale)
        BasicFeedLogUtil.getProvider().info(CLASS_TAG, "onLoadFailed") { "缓存没有原图，回退到缩略图" }
        showPlaceholder(url, fallbackWidth, fallbackHeight, placeholder, nextGeneration)
    }

    /**
     * 传入的 drawable 是否正是视图当前显示的 drawable
     */
    private fun isCurrentDrawable(released: Drawable?): Boolean = released != null && drawable === released

    fun loadIfSized(sourceUrl: String?, fullWidth: Int, fullHeight: Int, placeholder: Drawable?, onlyFromCache: Boolean,
        generation: Int, onResult: ((Boolean) -> Unit)?) {
        // A non-positive size returns before the placeholder or request, leaving the view showing
        // whatever it had.
        if (fullWidth <= 0 || fullHeight <= 0) return
        setImageDrawable(placeholder)
        loadFullImage(sourceUrl, fullWidth, fullHeight, onlyFromCache, generation, onResult)
    }

    /**
     * 按指定尺寸加载图片
     */
    fun loadFullImage(sourceUrl: String?, width: Int, height: Int, onlyFromCache: Boolean, generation: Int, onResult: ((Boolean) -> Unit)? = null) {
        // Each request gets a new target that carries its own generation, URL and size, and
        // applyLoadedResource checks them later.
        val requestTarget = ResourceTarget(onResult, this@BasicFeedSizeAwareCircleImageView, generation, sourceUrl, width, height)
        val previousPendingTarget = pendingTarget
        pendingTarget = requestTarget
        // The displayed target is never cancelled here, because clearing it would empty the view.
        if (previousPendingTarget != null &&
            previousPendingTarget !== requestTarget &&
            previousPendingTarget !== currentTarget
        ) {
            cancelTarget(previousPendingTarget)
        }
        val glideUrl = if (sourceUrl.isNullOrEmpty()) ""
        else BasicFeedGlideLoadHelper.get().createImageSizeModel(sourceUrl)

        val request = Glide.with(this)
            .load(glideUrl)
            .apply(BasicFeedGlideLoadHelper.get().createRequestOptions())

        // 封装通用逻辑
        request.applyTransform(this)
            .onlyRetrieveFromCache(onlyFromCache)
            .override(width, height)
            .into(requestTarget)
    }

    /**
     * The generation check comes first because this runs from a failure callback, possibly after a
     * newer loadImage has started.
     */
    fun showPlaceholder(sourceUrl: String?, targetWidth: Int, targetHeight: Int, placeholder: Drawable?, generation: Int) {
        if (generation != this@BasicFeedSizeAwareCircleImageView.generation) {
            return
        }
        setImageDrawable(placeholder)
        // This fallback may use the network and passes no onResult, so a failure here does not
        // chain further fallbacks.
        loadFullImage(sourceUrl, targetWidth, targetHeight, false, generation, null)
    }

    companion object {
        /**
         * Used as the log tag when the thumbnail fallback is logged.
         */
        const val CLASS_TAG = "BasicFeedSizeAwareCircleImageView"
    }
}
