package com.zentezo.hy.basic.feed.widget

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.feed.BasicFeedGlideLoadHelper
import com.zentezo.hy.basic.feed.DrawableCache
import com.zentezo.hy.basic.feed.applyTransform
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.bumptech.glide.request.target.CustomTarget

class BasicFeedSettlingImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * URL of the image currently bound to the view; it is reset to null whenever the bound target
     * is dropped, so isImageLoaded fails until a new result is bound.
     */
    private var sourceUrl: String? = null
    private var loadedWidth = 0
    private var loadedHeight = 0
    /**
     * Incremented on every load call that gets past input checks; a request or callback whose
     * captured number differs from this is treated as stale and ignored.
     */
    private var generation = 0
    /**
     * Target whose drawable is on screen; releaseTargetLater never clears it.
     */
    private var boundTarget: Target<*>? = null
    /**
     * Target of the request still in flight; a newer request replaces it, and a result or failure
     * clears it.
     */
    private var pendingTarget: Target<*>? = null

    fun isImageLoaded(url: String?, width: Int, height: Int): Boolean {
        return matchesLoadedImage(url, width, height)
    }

    private fun matchesLoadedImage(url: String?, width: Int, height: Int): Boolean {
        // Requires the loaded size to be at least the requested one in each dimension, e.g. an
        // image bound at 400x300 satisfies a 200x150 request but not 400x400, and the drawable
        // must still be usable.
        return !url.isNullOrEmpty() && url == sourceUrl && loadedWidth >= width && loadedHeight >= height && isDrawableValid(
            drawable
        )
    }

    /**
     * isSettling is passed as onlyFromCache, so a settling load never reaches the network.
     */
    fun loadImage(url: String?, width: Int, height: Int, isSettling: Boolean = false, placeholder: Int = 0) {
        loadImageWithCallback(url, width, height, isSettling, placeholder) { success, _ ->
            if (isSettling && !success && placeholder > 0) {
                // Only a failed cache-only load with a real resource id falls back to the
                // placeholder; otherwise the failed view keeps whatever it shows.
                setPlaceholderAndReleaseBoundTarget(placeholder)
            }
        }
    }

    /**
     * onResult is invoked with false on bad input or on a failure from the latest request; it is
     * never invoked on success or when the image is already loaded.
     */
    fun loadImageWithCallback(
        url: String?,
        width: Int,
        height: Int,
        onlyFromCache: Boolean,
        placeholder: Int,
        onResult: ((Boolean, DataSource?) -> Unit)?
    ) {
        if (url.isNullOrBlank() || width <= 0 || height <= 0) {
            onResult?.invoke(false, null)
            return
        }
        if (isImageLoaded(url, width, height)) {
            // Bumping the generation makes any older in-flight result stale, so it cannot
            // overwrite the image that already matches.
            generation++
            pendingTarget?.let(::removeTarget)
            return
        }
        val loadGeneration = ++generation
        startGlideRequest(
            url,
            width,
            height,
            loadGeneration,
            onlyFromCache,
            DrawableCache.loadDrawable(context, placeholder)
        ) {
            // Posted to the main thread, so the generation is checked again there in case another
            // load started in between.
            TaskExecutor.postToMain {
                // A newer load has started since this one; its result is no longer relevant
                if (loadGeneration != generation) return@postToMain
                onResult?.invoke(false, null)
            }
        }
    }

    private fun startGlideRequest(
        url: String,
        width: Int,
        height: Int,
        generation: Int,
        onlyFromCache: Boolean,
        placeDrawable: Drawable?,
        onResult: () -> Unit
    ) {
        val target = object : CustomTarget<Drawable>() {
            var resource: Drawable? = null
            override fun onResourceReady(loadedDrawable: Drawable, transition: Transition<in Drawable>?) {
                // The resource is remembered only if it was actually displayed, so onLoadCleared
                // blanks the view only for its own drawable.
                if (setLoadedDrawable(generation, this, loadedDrawable, url, width, height)) {
                    resource = loadedDrawable
                }
            }

            override fun onLoadCleared(drawable: Drawable?) {
                // Bound state is reset only when this target owns the view; a cleared older target
                // must not wipe a newer image.
                if (boundTarget === this) {
                    boundTarget = null
                    sourceUrl = null
                    loadedWidth = 0
                    loadedHeight = 0
                }
                if (isCurrentDrawable(resource)) {
                    setImageDrawable(null)
                }
                resource = null
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                // Drops this target as pending and schedules its release whether or not its
                // generation is still current.
                removeTarget(this)
                if (generation != this@BasicFeedSettlingImageView.generation) return
                onResult()
            }
        }
        // The superseded request is released unless it already supplies the visible image.
        pendingTarget?.let { previousTarget ->
            if (previousTarget !== target && previousTarget !== boundTarget) {
                releaseTargetLater(previousTarget)
            }
        }
        pendingTarget = target
        Glide.with(this).load(
            if (url.isEmpty()) "" else BasicFeedGlideLoadHelper.get().createImageSizeModel(url)
        ).apply(BasicFeedGlideLoadHelper.get().createRequestOptions()).applyTransform(this)
            .override(width, height).onlyRetrieveFromCache(onlyFromCache).apply {
                // One drawable serves as both placeholder and error image, so a failure leaves the
                // placeholder visible.
                placeDrawable?.let {
                    placeholder(it)
                    error(it)
                }
            }.into(target)
    }

    private fun setPlaceholderAndReleaseBoundTarget(placeholder: Int) {
        val previousTarget = boundTarget
        // Bound state is reset before the release is posted, so the release check in
        // releaseTargetLater no longer sees the old target as bound and clears it.
        boundTarget = null
        sourceUrl = null
        loadedWidth = 0
        loadedHeight = 0
        setImageResource(placeholder)
        previousTarget?.let(::releaseTargetLater)
    }

    private fun setLoadedDrawable(
        generation: Int,
        target: Target<*>,
        resource: Drawable,
        sourceUrl: String,
        width: Int,
        height: Int,
    ): Boolean {
        // Whether accepted or stale, this target is no longer in flight.
        if (pendingTarget === target) pendingTarget = null
        // Stale result from an older request: drop it and free its target
        if (generation != this.generation) {
            releaseTargetLater(target)
            return false
        }
        val previousTarget = boundTarget
        boundTarget = target
        this.sourceUrl = sourceUrl
        loadedWidth = width
        loadedHeight = height
        setImageDrawable(resource)
        // The target replaced here is released, since its drawable is no longer shown.
        if (previousTarget != null && previousTarget !== target) {
            releaseTargetLater(previousTarget)
        }
        return true
    }

    private fun removeTarget(target: Target<*>) {
        if (pendingTarget === target) pendingTarget = null
        releaseTargetLater(target)
    }

    // Clears the target through Glide later, unless it has become the bound target by then
    private fun releaseTargetLater(target: Target<*>) {
        TaskExecutor.postToMain {
            // Checked when the task runs, not when posted, because the target may have been bound
            // meanwhile.
            if (target === boundTarget) return@postToMain
            // Any exception from the Glide clear is swallowed.
            runCatching {
                Glide.with(this).clear(target)
            }
        }
    }

    private fun isDrawableValid(drawable: Drawable?): Boolean = when (drawable) {
        is BitmapDrawable -> !drawable.bitmap.isRecycled
        null -> false
        else -> true
    }

    /**
     * Identity comparison: only the exact drawable instance this target set counts.
     */
    private fun isCurrentDrawable(released: Drawable?): Boolean = released != null && drawable === released

    companion object
}
