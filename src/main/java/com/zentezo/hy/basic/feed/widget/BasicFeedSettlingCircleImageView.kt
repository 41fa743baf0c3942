/*
 * A circular image view that loads a url through Glide at a requested size and tracks which
 * request's drawable is on screen. Each new request bumps a generation counter, and results or
 * failures that arrive for an older generation are dropped, with their targets cleared on a later
 * main-thread pass. pendingTarget holds the request in flight. boundTarget holds the one whose
 * drawable is displayed, together with its url and size. loadImage wraps loadImageWithCallback
 * and, for a settling load that fails, swaps the shown image for a placeholder resource.
 */
package com.zentezo.hy.basic.feed.widget

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.zentezo.hy.basic.feed.BasicFeedGlideLoadHelper
import com.zentezo.hy.basic.feed.DrawableCache
import com.zentezo.hy.basic.feed.applyTransform
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import de.hdodenhof.circleimageview.CircleImageView
import com.bumptech.glide.request.target.CustomTarget

class BasicFeedSettlingCircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CircleImageView(context, attrs) {

    // Target of the request still in flight; released once it completes or is superseded.
    private var pendingTarget: Target<*>? = null
    // Target whose drawable is currently shown, with the url and size it was loaded for.
    private var boundTarget: Target<*>? = null
    private var boundUrl: String? = null
    private var boundWidth: Int = 0
    private var boundHeight: Int = 0
    // Bumped for every new request so results of older requests are ignored.
    private var generation: Int = 0

    fun isAlreadyLoaded(url: String?, width: Int, height: Int): Boolean {
        val loaded = matchesCurrentImage(url, width, height)
        return loaded
    }

    /**
     * isSettling is passed as onlyFromCache, so a settling load reads only Glide's cache. The
     * callback is only invoked on failure, and a positive placeholder then replaces whatever was
     * shown and clears the bound state.
     */
    fun loadImage(url: String?, width: Int, height: Int, isSettling: Boolean = false, placeholder: Int = 0) {
        loadImageWithCallback(url, width, height, isSettling, placeholder) { success, _ ->
            if (isSettling && !success && placeholder > 0) {
                setPlaceholderAndReleaseBoundTarget(placeholder)
            }
        }
    }

    /**
     * A larger bound image satisfies a smaller request. For example, bound 200x200 matches a
     * 100x100 request, but a 300x200 request fails the width test and starts a new load. A
     * recycled bitmap also forces a reload.
     */
    fun matchesCurrentImage(url: String?, width: Int, height: Int): Boolean {
        val matched = !url.isNullOrEmpty() &&
            url == boundUrl &&
            boundWidth >= width &&
            boundHeight >= height &&
            isDrawableValid(drawable)
        return matched
    }

    fun loadImageWithCallback(
        url: String?,
        width: Int,
        height: Int,
        onlyFromCache: Boolean,
        placeholder: Int,
        onResult: ((success: Boolean, dataSource: DataSource?) -> Unit)?
    ) {
        // Invalid input reports failure at once, without changing the shown image or the
        // generation.
        if (url.isNullOrBlank() || width <= 0 || height <= 0) {
            onResult?.invoke(false, null)
            return
        }
        // Bumping the generation here makes any pending result count as stale, so it is released
        // instead of overwriting the image that already matches.
        if (isAlreadyLoaded(url, width, height)) {
            // Any request still in flight is superseded by the image already shown.
            generation++
            return
        }

        // The generation is captured so that this request's target and failure callback can later
        // tell whether a newer request has replaced it.
        val requestGeneration = ++generation
        startGlideLoad(
            url = url,
            width = width,
            height = height,
            requestGeneration = requestGeneration,
            onlyFromCache = onlyFromCache,
            placeDrawable = DrawableCache.loadDrawable(context, placeholder)
        ) {
            // The generation is checked again on the main thread because a newer request may start
            // between the post and its run.
            TaskExecutor.postToMain {
                if (requestGeneration != generation) {
                    return@postToMain
                }
                onResult?.invoke(false, null)
            }
        }
    }

    private fun startGlideLoad(
        url: String,
        width: Int,
        height: Int,
        requestGeneration: Int,
        onlyFromCache: Boolean,
        placeDrawable: Drawable?,
        onFailed: () -> Unit
    ) {
        val target = object : CustomTarget<Drawable>() {
            private var lastResource: Drawable? = null

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                setResource(resource as Drawable, transition)
            }

            fun setResource(resource: Drawable, transition: Transition<*>?) {
                // lastResource is recorded only when the drawable was actually applied.
                // onLoadCleared then blanks the view only if it is still showing this target's
                // drawable.
                if (applyLoadedDrawableIfCurrent(requestGeneration, this, resource, url, width, height)) {
                    lastResource = resource
                }
            }

            // If Glide clears the bound target, the bound url and size are reset so
            // matchesCurrentImage no longer reports a match.
            override fun onLoadCleared(placeholder: Drawable?) {
                if (boundTarget === this) {
                    boundTarget = null
                    boundUrl = null
                    boundWidth = 0
                    boundHeight = 0
                }
                if (isShowingDrawable(lastResource)) {
                    setImageDrawable(null)
                }
                lastResource = null
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // The failed target is always released, but onFailed runs only for the current
                // generation.
                super.onLoadFailed(errorDrawable)
                releasePendingTarget(this)
                if (requestGeneration != generation) {
                    return
                }
                onFailed()
            }
        }

        val oldPending = pendingTarget
        pendingTarget = target
        // The replaced pending target is released unless it is the bound one, whose drawable is
        // still on screen.
        if (oldPending != null && oldPending !== target && oldPending !== boundTarget) {
            releaseTarget(oldPending)
        }

        val request = Glide.with(this)
                .load(
                    if (url.isEmpty()) {
                        ""
                    } else {
                        BasicFeedGlideLoadHelper.get().createImageSizeModel(url)
                    }
                )
                .apply(BasicFeedGlideLoadHelper.get().createRequestOptions())
                .applyTransform(this)
                .override(width, height).onlyRetrieveFromCache(onlyFromCache)
        // The same drawable serves as both placeholder and error image.
        placeDrawable?.let {
            request.placeholder(it)
            request.error(it)
        }
        request.into(target)
    }

    private fun releasePendingTarget(target: Target<*>) {
        if (pendingTarget === target) {
            pendingTarget = null
        }
        releaseTarget(target)
    }

    private fun applyLoadedDrawableIfCurrent(
        requestGeneration: Int,
        target: Target<*>,
        resource: Drawable,
        sourceUrl: String,
        width: Int,
        height: Int
    ): Boolean {
        // The completing target stops being pending whether or not its result is used.
        if (pendingTarget === target) {
            pendingTarget = null
        }
        if (requestGeneration != generation) {
            releaseTarget(target)
            return false
        }

        val oldBoundTarget = boundTarget
        boundTarget = target
        boundUrl = sourceUrl
        boundWidth = width
        boundHeight = height
        // The new drawable is set before the old bound target is released. The old target's
        // onLoadCleared then sees that its drawable is no longer shown and leaves the view alone.
        setImageDrawable(resource)

        if (oldBoundTarget != null && oldBoundTarget !== target) {
            releaseTarget(oldBoundTarget)
        }
        return true
    }

    private fun setPlaceholderAndReleaseBoundTarget(placeholder: Int) {
        // Bound state is cleared first so releaseTarget does not skip this target as still bound.
        val targetToRelease = boundTarget
        boundTarget = null
        boundUrl = null
        boundWidth = 0
        boundHeight = 0
        setImageResource(placeholder)
        if (targetToRelease != null) {
            releaseTarget(targetToRelease)
        }
    }

    // Clears the target later, unless it has become the bound target by then.
    private fun releaseTarget(target: Target<*>) {
        val view = this
        TaskExecutor.postToMain {
            if (target === boundTarget) {
                return@postToMain
            }
            // Any exception thrown by clear is discarded.
            runCatching {
                Glide.with(view).clear(target)
            }
        }
    }

    private fun isDrawableValid(drawable: Drawable?): Boolean {
        // A bitmap-backed drawable is invalid once its bitmap is recycled. Any other non-null
        // drawable counts as valid.
        val valid = when (drawable) {
            is BitmapDrawable -> !drawable.bitmap.isRecycled
            null -> false
            else -> true
        }
        return valid
    }

    private fun isShowingDrawable(released: Drawable?): Boolean {
        // Identity comparison, so an equal but distinct drawable does not count as showing.
        val showing = released != null && drawable === released
        return showing
    }

    companion object
}
