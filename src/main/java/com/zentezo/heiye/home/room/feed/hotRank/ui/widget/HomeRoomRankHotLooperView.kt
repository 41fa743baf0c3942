/*
 * Cycles a stack of two or three rounded avatars: the lead sits in front, and smaller images sit
 * behind it, offset to its right. On each tick, an interval task registered with
 * BasicIntervalTaskManager runs startAnimation. That fades the lead out while the next images
 * scale and slide forward. The lead's end listener then removes it and inserts a fresh back image.
 * Children are positioned by hand from the view's center, and the child lookups rely on itemCount
 * + 1 children kept in back-to-front order. Callers set data with setImageData and drive the loop
 * with startLoop, stopLoop, pause and resume.
 */
package com.zentezo.heiye.home.room.feed.hotRank.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.room.feed.hotRank.util.HomeRoomRankLogUtil
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.maven.interval.bean.BasicIntervalTaskConfig
import com.zentezo.hy.basic.maven.interval.manager.BasicIntervalTaskManager
import com.zentezo.hy.common.glide.GlideImageLoader
import com.makeramen.roundedimageview.RoundedImageView
import resource.ResourceHelper

class HomeRoomRankHotLooperView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private var firstAnimator: ViewPropertyAnimator? = null
    private var secondAnimator: ViewPropertyAnimator? = null
    private var thirdAnimator: ViewPropertyAnimator? = null

    /**
     * Fallback drawables, indexed by slot or by imageIndex, used when a URL is missing or empty;
     * four entries cover every index below itemCount.
     */
    private val defaultAvatars = arrayOf(
        R.drawable.home_room_rank_ic_default_avatar,
        R.drawable.home_room_rank_ic_default_avatar,
        R.drawable.home_room_rank_ic_default_avatar,
        R.drawable.home_room_rank_ic_default_avatar
    )

    private var intervalTask: BasicIntervalTaskConfig? = null
    private var leadImage: ImageView? = null
    private var secondImage: ImageView? = null
    private var thirdImage: ImageView? = null
    private var recycledImage: ImageView? = null

    /**
     * Gets the front index with withAnim true just before a step animates, and with false once the
     * loop starts or a step ends.
     */
    private var scrolledCallback: ((newIndex: Int, withAnim: Boolean) -> Unit)? = null
    private var currentIndex: Int = 0

    private var imageUrls: List<String> = emptyList()
    /**
     * Number of slots, 2 or 3, taken from the last accepted list; the child lookups below use it
     * as a child index.
     */
    private var itemCount = 3

    /**
     * Next URL index for a new back image; it starts at 1 because the back image built by
     * initImageViews already shows URL 0.
     */
    private var imageIndex = 1

    /**
     * looping tracks whether a task is registered, while paused only makes the task's runnable
     * skip its ticks.
     */
    private var looping = false
    private var paused = false

    private var centerX = 0F
    private var centerY = 0F

    private val firstView: View?
        get() {
            MethodTracer.i(31265)
            try {
                // With itemCount + 1 children, the topmost child is at index itemCount, e.g. index
                // 3 for three images, and that child is the lead.
                return getChildAt(itemCount)
            } catch (throwable: Throwable) {
                return null
            } finally {
                MethodTracer.o(31265)
            }
        }

    private val secondView: View?
        get() {
            MethodTracer.i(31266)
            val view = getChildAt(itemCount - 1)
            MethodTracer.o(31266)
            return view
        }

    private val thirdView: View?
        get() {
            MethodTracer.i(31267)
            val index = itemCount - 2
            // With two images the index is 0, which is the back image waiting to enter, so no
            // third view animates and only the lead and the second move.
            if (index <= 0) {
                MethodTracer.o(31267)
                return null
            }
            val view = getChildAt(index)
            MethodTracer.o(31267)
            return view
        }

    /**
     * Attached to the lead's fade. Removing the faded view drops the child count to itemCount, and
     * continueLoop adds a back image to restore itemCount + 1 before the next step.
     */
    class AnimationEndListener(
        private val view: View, private val looper: HomeRoomRankHotLooperView
    ) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            MethodTracer.i(31256)
            super.onAnimationEnd(animation)
            runCatching {
                view.animate().setListener(null)
                view.clearAnimation()

                view.translationX = 0f
                view.scaleX = 1f
                view.scaleY = 1f
                view.alpha = 1f

                looper.removeView(view)

                looper.continueLoop()

                // By now addNextImage has advanced currentIndex, so this reports the index
                // startAnimation announced, this time with withAnim false.
                looper.scrolledCallback?.invoke(looper.currentIndex, false)
            }.onFailure {
                HomeRoomRankLogUtil.getHotRankLogProvider().error(
                    TAG, "onAnimationEnd", "msg: $it"
                )
            }
            MethodTracer.o(31256)
        }
    }

    fun setImageData(list: List<String>) {
        MethodTracer.i(31260)
        runCatching {
            // Lists shorter than two or longer than three are ignored and the old images stay. An
            // accepted list rebuilds the stack at once but leaves any running interval task in
            // place.
            if (list.size in 2..3) {
                imageUrls = list
                itemCount = list.size
                cancelAnimators()
                resetImages()
            }
        }.onFailure {
            HomeRoomRankLogUtil.getHotRankLogProvider().error(
                TAG, "setImageData", "msg: $it"
            )
        }
        MethodTracer.o(31260)
    }

    fun setScrolledCallback(callback: ((newIndex: Int, withAnim: Boolean) -> Unit)?) {
        scrolledCallback = callback
    }

    /**
     * Takes the spec sizes whatever their mode and never measures children; children get their
     * size only from the bounds layoutImage sets.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        MethodTracer.i(31261)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(widthSize, heightSize)
        MethodTracer.o(31261)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        MethodTracer.i(31262)
        centerX = (width / 2).toFloat()
        centerY = (height / 2).toFloat()

        // The lead is 38dp at the center, the second is 34dp shifted 6dp right, and the third is
        // 32dp shifted 10dp right; the back image takes the last visible slot for the list size.
        layoutImage(leadImage, 38, 0)
        layoutImage(secondImage, 34, 6)
        layoutImage(thirdImage, 32, 10)
        if (imageUrls.size == 2) {
            layoutImage(recycledImage, 34, 6)
        } else {
            layoutImage(recycledImage, 32, 10)
        }
        MethodTracer.o(31262)
    }

    /**
     * Places a square of sizeDp centered on the view and moved right by offsetDp; e.g. with
     * centerX at 40dp, size 34 and offset 6 give left 29dp and right 63dp.
     */
    private fun layoutImage(view: View?, sizeDp: Int, offsetDp: Int) {
        MethodTracer.i(31263)
        val halfSize = sizeDp.dp / 2
        val left = (centerX - halfSize).toInt() + offsetDp.dp
        val top = (centerY - halfSize).toInt()
        val right = (centerX + halfSize).toInt() + offsetDp.dp
        val bottom = (centerY + halfSize).toInt()
        view?.layout(left, top, right, bottom)
        MethodTracer.o(31263)
    }

    private fun createRoundedImage(): ImageView {
        MethodTracer.i(31264)
        return RoundedImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            cornerRadius = 6.dp.toFloat()
            // View.setForeground exists only from API 23, so older devices show the image without
            // the stroke overlay.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                foreground = ResourceHelper.getDrawable(R.drawable.home_room_rank_shape_rect_6dp_size_38dp_stroke_4cffffff)
            }
        }.also { MethodTracer.o(31264) }
    }

    private fun initImageViews() {
        MethodTracer.i(31270)
        leadImage = createRoundedImage()
        secondImage = createRoundedImage()
        thirdImage = if (imageUrls.size > 2) createRoundedImage() else null
        recycledImage = createRoundedImage()

        leadImage?.layoutParams = LayoutParams(38.dp, 38.dp)
        secondImage?.layoutParams = LayoutParams(34.dp, 34.dp)
        thirdImage?.layoutParams = LayoutParams(32.dp, 32.dp)
        if (imageUrls.size == 2) {
            recycledImage?.layoutParams = LayoutParams(34.dp, 34.dp)
        } else {
            recycledImage?.layoutParams = LayoutParams(32.dp, 32.dp)
        }

        leadImage?.let {
            if (imageUrls.isNotEmpty() && imageUrls[0].isNotEmpty()) {
                GlideImageLoader.loadImage(context, imageUrls[0], it)
            } else {
                it.setImageResource(defaultAvatars[0])
            }
        }
        secondImage?.let {
            if (imageUrls.size >= 2 && imageUrls[1].isNotEmpty()) {
                GlideImageLoader.loadImage(context, imageUrls[1], it)
            } else {
                it.setImageResource(defaultAvatars[1])
            }
        }
        thirdImage?.let {
            if (imageUrls.size >= 3 && imageUrls[2].isNotEmpty()) {
                GlideImageLoader.loadImage(context, imageUrls[2], it)
            } else {
                it.setImageResource(defaultAvatars[2])
            }
        }
        recycledImage?.let {
            if (imageUrls.isNotEmpty() && imageUrls[0].isNotEmpty()) {
                GlideImageLoader.loadImage(context, imageUrls[0], it)
            } else {
                it.setImageResource(defaultAvatars[0])
            }
        }

        // Children are added back to front so later ones draw on top: for three URLs, index 0 is
        // the back image, 1 the third, 2 the second and 3 the lead.
        addView(recycledImage)
        if (imageUrls.size > 2) {
            addView(thirdImage)
        }
        addView(secondImage)
        addView(leadImage)
        invalidate()
        MethodTracer.o(31270)
    }

    /**
     * Only sets the flag; the task keeps ticking, but its runnable skips startAnimation.
     */
    fun pause() {
        paused = true
    }

    fun resume() {
        MethodTracer.i(31259)
        paused = false
        // Starts the loop only when none is running, so resuming a live loop keeps its position.
        if (!looping) startLoop()
        MethodTracer.o(31259)
    }

    fun startAnimation() {
        MethodTracer.i(31268)
        // Announces the index about to come to the front, e.g. currentIndex 2 with three images
        // gives 0.
        scrolledCallback?.invoke((currentIndex + 1) % itemCount, true)
        thirdView?.apply {
            // Grows the third view by 1.063, about 32dp to 34dp, and moves it left toward the
            // second slot.
            thirdAnimator = animate()?.translationXBy((-5F).dp.toFloat())?.scaleX(1.063F)
                ?.scaleY(1.063F)
                ?.setDuration(500)
            thirdAnimator?.start()
        }

        secondView?.apply {
            // The view is scaled to the lead's 38dp size and moved onto the lead's offset 0,
            // whichever slot it was laid out in.
            val secondScale = 38.dp.toFloat() / width
            secondAnimator = animate()?.translationX(centerX - (left + right) / 2F)
                ?.scaleX(secondScale)
                ?.scaleY(secondScale)
                ?.setDuration(500)
            secondAnimator?.start()
        }

        // The lead fades while moving 4dp left; only this animator carries the end listener, so
        // the stack advances only when the fade ends.
        firstView?.apply {
            firstAnimator = animate()
                ?.translationXBy((-4F).dp.toFloat())
                ?.alpha(0F)
                ?.setDuration(500)
                ?.setListener(AnimationEndListener(this, this@HomeRoomRankHotLooperView))
            firstAnimator?.start()
        }
        MethodTracer.o(31268)
    }

    fun startLoop() {
        MethodTracer.i(31257)
        if (imageUrls.isEmpty()) {
            MethodTracer.o(31257)
            return
        }
        HomeRoomRankLogUtil.getHotRankLogProvider().info(
            TAG,
            "startLoop",
            "mLooping: $looping, mImageIndex:$imageIndex mIndex:$currentIndex"
        )

        // Restarting resets both counters, rebuilds the images from image 0 and replaces any
        // running task. stopLoop nulls intervalTask, so ensureIntervalTask builds a fresh one.
        if (looping) {
            stopLoop()
        }
        resetImages()
        looping = true

        ensureIntervalTask()

        BasicIntervalTaskManager.get().service.addTask(intervalTask)
        scrolledCallback?.invoke(currentIndex, false)
        paused = false
        MethodTracer.o(31257)
    }

    fun stopLoop() {
        MethodTracer.i(31258)
        looping = false
        paused = true
        BasicIntervalTaskManager.get().service.removeTask(intervalTask)
        intervalTask = null
        // Cancelling leaves the views where their animations stopped; only setImageData or
        // startLoop rebuilds them.
        cancelAnimators()
        MethodTracer.o(31258)
    }

    /**
     * The first animator's end listener is dropped before the cancel, so a cancelled step does not
     * advance the images.
     */
    private fun cancelAnimators() {
        firstAnimator?.setListener(null)
        firstAnimator?.cancel()
        secondAnimator?.cancel()
        thirdAnimator?.cancel()
    }

    /**
     * Rebuilds the image views from image 0, with both counters back at the start.
     */
    private fun resetImages() {
        imageIndex = 1
        currentIndex = 0
        removeAllViews()
        initImageViews()
    }

    fun ensureIntervalTask() {
        MethodTracer.i(31271)
        if (intervalTask == null) {
            intervalTask = BasicIntervalTaskConfig.Builder()
                .setName("RankLooperIntervalTask")
                .setInterval(4)
                .setStartWhenAddTask(true)
                .setFirstPeriodExecute(false)
                .setRunnable {
                    MethodTracer.i(31272)
                    HomeRoomRankLogUtil.getHotRankLogProvider().info(
                        TAG, "initIntervalTask", "setRunnable"
                    )
                    // Only animate while the hosting activity is alive and the loop isn't paused
                    val activity = context as? Activity
                    // A context that is not an Activity fails the cast, so the loop never animates
                    // there; a step that throws is logged instead of propagating.
                    if (activity != null && !activity.isDestroyed && !paused) {
                        runCatching {
                            HomeRoomRankLogUtil.getHotRankLogProvider().info(
                                TAG, "initIntervalTask", "startAnimation"
                            )
                            startAnimation()
                        }.onFailure {
                            HomeRoomRankLogUtil.getHotRankLogProvider().error(
                                "HomeRoomRankHotLooperView", "BasicIntervalTaskConfig", "msg: $it"
                            )
                        }
                    }
                    MethodTracer.o(31272)
                }.build()
        }
        MethodTracer.o(31271)
    }

    private fun addNextImage() {
        MethodTracer.i(31269)
        val imageView = createRoundedImage()
        // Loads URL imageIndex when the list covers every slot and that URL is non-empty, and
        // otherwise uses the default drawable for that index.
        if (imageUrls.size >= itemCount && imageIndex < itemCount && imageUrls[imageIndex].isNotEmpty()) {
            GlideImageLoader.loadImage(context, imageUrls[imageIndex], imageView)
        } else {
            imageView.setImageResource(defaultAvatars[imageIndex])
        }
        imageView.scaleType = ImageView.ScaleType.FIT_XY

        // Both counters wrap; e.g. with three images currentIndex 2 becomes (2 + 1) % 3 = 0.
        imageIndex = (imageIndex + 1) % itemCount
        currentIndex = ++currentIndex % itemCount

        // The new image is laid out directly in the back slot, since onLayout positions only the
        // four held views.
        if (imageUrls.size == 2) {
            layoutImage(imageView, 34, 6)
        } else {
            layoutImage(imageView, 32, 10)
        }
        // Index 0 puts it behind all others, so the children are again back to front, with the old
        // second now at the lead index.
        addView(imageView, 0)
        MethodTracer.o(31269)
    }

    private fun continueLoop() {
        MethodTracer.i(31273)
        addNextImage()
        MethodTracer.o(31273)
    }

    companion object {
        private const val TAG = "HomeRoomRankHotLooperView"
    }
}
