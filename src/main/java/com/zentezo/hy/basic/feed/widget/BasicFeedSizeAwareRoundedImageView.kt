/*
 * Shows a feed image at a size derived from the view's requested dimensions and skips work when a
 * large enough copy of the same URL is already displayed. `loadImage` decides between doing
 * nothing, a full-size load and a thumbnail fallback, then routes every request through
 * `startLoad` into an `ImageLoadTarget`. Each call bumps `generation`, and results carrying an
 * older generation are discarded. `currentTarget` owns the drawable on screen, and `pendingTarget`
 * is the newest request in flight. Targets that are replaced are cleared later on the main thread
 * unless they have since become current.
 */
package com.zentezo.hy.basic.feed.widget

import android.content.Context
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
import com.makeramen.roundedimageview.RoundedImageView
import com.dorvinia.cylavik.common.R
import com.bumptech.glide.request.target.CustomTarget

class BasicFeedSizeAwareRoundedImageView : RoundedImageView {

    /**
     * URL and pixel size of the image held by `currentTarget`; `isLoadSatisfied` compares requests
     * against these, and `onLoadCleared` resets them.
     */
    private var loadedUrl: String? = null
    private var loadedWidth = 0
    private var loadedHeight = 0
    /**
     * Incremented by every `loadImage` call; targets carry the value they were started with, so a
     * result from an older call is thrown away.
     */
    private var generation = 0
    private var currentTarget: Target<*>? = null
    private var pendingTarget: Target<*>? = null

    /** 滑动时目标尺寸系数。 */
    private var settlingScale: Float = 0.5f
    /** 停止时目标尺寸系数。 */
    private var idleScale: Float = 1.0f

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {

        // Scale factors come from XML attributes, falling back to the same defaults as the field
        // initializers when an attribute is absent.
        val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BasicFeedSizeAwareImageView)
        settlingScale = typedArray.getFloat(R.styleable.BasicFeedSizeAwareImageView_settlingScale, 0.5f)
        idleScale = typedArray.getFloat(R.styleable.BasicFeedSizeAwareImageView_idleScale, 1.0f)
        typedArray.recycle()
    }

    /**
     * 按目标尺寸通过 Glide 加载图片，onlyFromCache 为 true 时只从缓存获取
     */
    private fun startLoad(
        sourceUrl: String?,
        width: Int,
        height: Int,
        onlyFromCache: Boolean,
        generation: Int,
        callback: ((Boolean) -> Unit)? = null,
    ) {
        val target = ImageLoadTarget(
            callback = callback,
            view = this,
            generation = generation,
            sourceUrl = sourceUrl,
            width = width,
            height = height
        )
        // Only the newest request stays pending; the previous one is cleared unless its drawable
        // is the one on screen, since clearing the current target would blank the view through
        // `onLoadCleared`.
        val oldTarget = pendingTarget
        pendingTarget = target
        if (oldTarget != null && oldTarget !== target && oldTarget !== currentTarget) {
            scheduleTargetClear(oldTarget)
        }
        // A null or empty URL is loaded as an empty string model instead of going through the size
        // model.
        Glide.with(this)
            .load(
                if (sourceUrl.isNullOrEmpty()) "" else BasicFeedGlideLoadHelper.get()
                    .createImageSizeModel(sourceUrl)
            )
            .apply(BasicFeedGlideLoadHelper.get().createRequestOptions())
            .applyTransform(this)
            .onlyRetrieveFromCache(onlyFromCache)
            .override(width, height)
            .into(target)
    }

    /**
     * 尺寸校验
     */
    fun loadIfSized(
        sourceUrl: String?,
        fullWidth: Int,
        fullHeight: Int,
        placeholder: Drawable?,
        onlyFromCache: Boolean,
        generation: Int,
        callback: ((Boolean) -> Unit)?,
    ) {
        // Non-positive sizes start no request, set no placeholder and never invoke the callback,
        // but the generation was already advanced by `loadImage`, so earlier in-flight results are
        // still dropped.
        if (fullWidth <= 0 || fullHeight <= 0) return
        setImageDrawable(placeholder)
        startLoad(
            sourceUrl = sourceUrl,
            width = fullWidth,
            height = fullHeight,
            onlyFromCache = onlyFromCache,
            generation = generation,
            callback = callback
        )
    }

    private fun loadIfCurrentGeneration(
        sourceUrl: String?,
        targetWidth: Int,
        targetHeight: Int,
        placeholder: Drawable?,
        generation: Int,
    ) {
        // Guards the thumbnail fallback, which runs from a callback, against a newer `loadImage`
        // call made in the meantime.
        if (generation != this.generation) return
        setImageDrawable(placeholder)
        startLoad(
            sourceUrl = sourceUrl,
            width = targetWidth,
            height = targetHeight,
            onlyFromCache = false,
            generation = generation
        )
    }

    private fun cancelPending(target: Target<*>) {
        if (pendingTarget === target) {
            pendingTarget = null
        }
        scheduleTargetClear(target)
    }

    private fun onResourceLoaded(
        generation: Int,
        target: Target<*>,
        resource: Drawable,
        sourceUrl: String?,
        width: Int,
        height: Int,
    ): Boolean {
        // A finished target is no longer pending, whether or not its result is used.
        if (pendingTarget === target) {
            pendingTarget = null
        }
        // Example: a first call runs with generation 5 and a later call raises it to 6; when the
        // first call's image arrives its 5 no longer matches, so it is cleared instead of shown.
        if (generation != this.generation) {
            scheduleTargetClear(target)
            return false
        }
        val oldTarget = currentTarget
        currentTarget = target
        loadedUrl = sourceUrl
        loadedWidth = width
        loadedHeight = height
        setImageDrawable(resource)
        // The previously shown target is released only after the new drawable is set, so the view
        // never shows an empty frame between them.
        if (oldTarget != null && oldTarget !== target) {
            scheduleTargetClear(oldTarget)
        }
        return true
    }

    private fun scheduleTargetClear(target: Target<*>) {
        // 异步清理 target，正在展示的 target 不清理
        TaskExecutor.postToMain {
            // A target can be promoted to current between scheduling and running; it must then
            // stay. Any exception from `clear` is swallowed.
            if (target === currentTarget) return@postToMain
            runCatching { Glide.with(this).clear(target) }
        }
    }

    /**
     * 按缩略图尺寸重新加载
     */
    private fun loadThumbnail(sourceUrl: String?, width: Int, height: Int, placeholder: Drawable?, generation: Int) {
        // Uses the settling (`true`) size, so a scroll-time cache miss is retried at the smaller
        // size with network access allowed.
        val (targetWidth, targetHeight) = ImageSizeCalculator.calculate(
            width, height, true, settlingScale, idleScale
        )
        BasicFeedLogUtil.getProvider().debug(TAG, "onLoadFailed") { "缓存没有原图，回退到缩略图" }
        loadIfCurrentGeneration(sourceUrl, targetWidth, targetHeight, placeholder, generation)
    }

    private fun isDrawableValid(drawable: Drawable?): Boolean {
        // A `BitmapDrawable` whose bitmap has been recycled counts as missing, so it is reloaded
        // rather than treated as already loaded.
        return if (drawable is BitmapDrawable) {
            !drawable.bitmap.isRecycled
        } else {
            drawable != null
        }
    }

    private fun isShowingDrawable(released: Drawable?): Boolean {
        // Identity check, so the view is emptied only if it still shows exactly the drawable that
        // target set.
        return released != null && drawable === released
    }

    /**
     * 检查按原图尺寸计算后的图片是否已经由当前 ImageView 持有。
     */
    fun isFullSizeLoaded(url: String?, width: Int, height: Int): Boolean {
        val (targetWidth, targetHeight) = ImageSizeCalculator.calculate(
            width, height, false, settlingScale, idleScale
        )
        return isLoadSatisfied(url, targetWidth, targetHeight)
    }

    /**
     * The loaded image only has to be at least as large as requested: 400x300 satisfies a 200x150
     * request but not an 800x600 one.
     */
    private fun isLoadSatisfied(url: String?, width: Int, height: Int): Boolean {
        return !url.isNullOrEmpty()
                && url == loadedUrl
                && loadedWidth >= width
                && loadedHeight >= height
                && isDrawableValid(drawable)
    }

    /**
     * 计算图片宽高 & 检查是否需要加载 & 更新状态
     */
    fun loadImage(url: String?, width: Int, height: Int, isSettling: Boolean = false, placeholder: Int = 0) {
        val (fullWidth, fullHeight) = ImageSizeCalculator.calculate(
            width, height, false, settlingScale, idleScale
        )
        val (thumbnailWidth, thumbnailHeight) = ImageSizeCalculator.calculate(
            width, height, true, settlingScale, idleScale
        )

        // Compares against the full size computed again from width and height, which equals
        // `fullWidth` and `fullHeight` above.
        if (isFullSizeLoaded(url, width, height)) {
            // Any request still in flight is superseded by the image already shown.
            generation++
            return
        }

        val loadGeneration = ++generation
        // If the same URL is already shown at least at thumbnail size, that image stays up as the
        // placeholder, so the view doesn't drop back to the resource placeholder while the full
        // image loads.
        val currentDrawable = if (isLoadSatisfied(url, thumbnailWidth, thumbnailHeight)) {
            drawable
        } else {
            DrawableCache.loadDrawable(getContext(), placeholder)
        }
        // While settling, the full-size request is cache-only; a miss reports false and triggers
        // the thumbnail load.
        loadIfSized(url, fullWidth, fullHeight, currentDrawable, isSettling, loadGeneration) { realShown ->
            if (!realShown && isSettling) {
                // 缓存中没有原图时回退到缩略图
                loadThumbnail(url, width, height, currentDrawable, loadGeneration)
            }
        }
    }

    /**
     * Holds everything needed to attribute a result to the request that produced it, and routes
     * every outcome back to the view.
     */
    private class ImageLoadTarget(
        private val callback: ((Boolean) -> Unit)?,
        private val view: BasicFeedSizeAwareRoundedImageView,
        private val generation: Int,
        private val sourceUrl: String?,
        private val width: Int,
        private val height: Int,
    ) : CustomTarget<Drawable>() {

        private var loadedDrawable: Drawable? = null

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            // The callback fires before the generation check, so it reports true even for a result
            // the view then discards.
            callback?.invoke(true)
            if (view.onResourceLoaded(generation, this, resource, sourceUrl, width, height)) {
                // The view wraps what it is given, so the wrapper it now shows is recorded.
                loadedDrawable = view.drawable
            }
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            callback?.invoke(false)
            // The false callback runs first, so any fallback request is already pending before
            // this target is released.
            view.cancelPending(this)
        }

        /**
         * Resets the loaded state only if this target is still current, then empties the view only
         * if it still shows this target's wrapper.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            if (view.currentTarget === this) {
                view.currentTarget = null
                view.loadedUrl = null
                view.loadedWidth = 0
                view.loadedHeight = 0
            }
            if (view.isShowingDrawable(loadedDrawable)) {
                view.setImageDrawable(null)
            }
            loadedDrawable = null
        }
    }

    companion object {
        private const val TAG = "BasicFeedSizeAwareRoundedImageView"
    }
}
