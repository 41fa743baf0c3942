/*
 * Hosts three SVGA image views (sandglass, sand and reset) and runs them as a countdown in rounds
 * of 1800 time units. startAnimation or startAnimationInner plays the sandglass and sand with
 * GlassCallback attached. When a round finishes, GlassCallback calls resetTime, which plays the
 * reset animation under ResetCallback, and that callback restarts the sandglass with the time that
 * remains. time and ignoreFinish are the state the two callbacks share with this view. Each method
 * here leaves at most one of sandglass and sandreset with a callback.
 */
package com.zalnera.goodnightplan.ui.weights

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.opensource.svgaplayer.SVGAImageView
import com.zentezo.hy.basic.resx.PPResxManager
import com.zalnera.goodnightplan.R
import com.dorvinia.cylavik.lzlogan.Logz

class SandglassView : FrameLayout {

    internal var time = 40
    /**
     * When true, the next GlassCallback.onFinished is skipped and this flag is cleared.
     */
    internal var ignoreFinish = false
    private val resetCallback = ResetCallback(this)
    private val glassCallback = GlassCallback(this)
    /**
     * Created lazily by findViewCached; clear() empties it so that views are looked up again.
     */
    private var viewCache: HashMap<Int, View>? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.good_night_plan_view_sandglass_anmi, this)
    }

    internal fun startAnimationInner(time: Int) {
        this.time = time
        Logz.tag(TAG).d("startAnimationInner. time = $time")
        if (time > 0) {
            val sandglassView = findViewCached(R.id.sandglass) as? SVGAImageView
            if (null != sandglassView) {
                // Loop count is 2400 / time for times up to 1800, and 1 above that. Example: time
                // 400 gives 6 loops, while 1800 and 2200 each give 1.
                val second = if (time > 1800) 1 else TOTAL_TIME / time
                val sandresetView = findViewCached(R.id.sandreset) as SVGAImageView
                sandresetView.callback = null
                sandglassView.callback = glassCallback
                PPResxManager.playSvgaWithLoops(sandglassView, "key_svga_goodnight_sandglass", second)
                val sandView = findViewCached(R.id.sand) as SVGAImageView
                PPResxManager.playSvga(sandView, "key_svga_goodnight_sand_and_light", true)
            }
        }
    }

    fun startAnimation(time: Int) {
        val sandglassView = findViewCached(R.id.sandglass) as SVGAImageView
        //  如果已经正在播放，并且时间相同，不需要更新动画
        if (sandglassView.isAnimating && this.time == time) {
            // Rewinding to frame 0 may report a finish, and this flag keeps it from counting as a
            // finished round.
            ignoreFinish = true
            sandglassView.stepToFrame(0, true)
            return
        }
        // From here the steps match startAnimationInner, apart from the log level.
        this.time = time
        Logz.tag(TAG).i("startAnimation. time = $time")
        if (time > 0) {
            val sandglassView = findViewCached(R.id.sandglass) as? SVGAImageView
            if (null != sandglassView) {
                val second = if (time > 1800) 1 else TOTAL_TIME / time
                val sandresetView = findViewCached(R.id.sandreset) as SVGAImageView
                sandresetView.callback = null
                sandglassView.callback = glassCallback
                PPResxManager.playSvgaWithLoops(sandglassView, "key_svga_goodnight_sandglass", second)
                val sandView = findViewCached(R.id.sand) as SVGAImageView
                PPResxManager.playSvga(sandView, "key_svga_goodnight_sand_and_light", true)
            }
        }
    }

    /**
     * Clears all three images and detaches both callbacks, so no pending finish carries the
     * countdown on.
     */
    fun stopAnimation() {
        (findViewCached(R.id.sandglass) as? SVGAImageView)?.stopAnimation(true)
        (findViewCached(R.id.sand) as? SVGAImageView)?.stopAnimation(true)
        (findViewCached(R.id.sandreset) as? SVGAImageView)?.stopAnimation(true)
        (findViewCached(R.id.sandreset) as? SVGAImageView)?.callback = null
        (findViewCached(R.id.sandglass) as SVGAImageView).callback = null
    }

    /**
     * The Boolean is SVGAImageView's clear flag. Passing false stops the sandglass on its current
     * frame, while the sand is always cleared.
     */
    internal fun updateSandglassVisibility(isVisible: Boolean) {
        (findViewCached(R.id.sandglass) as? SVGAImageView)?.stopAnimation(isVisible)
        (findViewCached(R.id.sand) as? SVGAImageView)?.stopAnimation(true)
    }

    fun resetTime(time: Int) {
        this.time = time
        Logz.tag(TAG).i("resetTime. time = $time")
        // Set before the sandglass is stopped, so a finish reported by that stop is swallowed
        // instead of taking off another round.
        ignoreFinish = (findViewCached(R.id.sandglass) as? SVGAImageView)?.isAnimating == true
        updateSandglassVisibility(false)
        val sandresetView = (findViewCached(R.id.sandreset) as SVGAImageView)
        sandresetView.callback = resetCallback
        (findViewCached(R.id.sandglass) as SVGAImageView).callback = null
        PPResxManager.playSvga(
            (findViewCached(R.id.sandreset) as SVGAImageView),
            "key_svga_goodnight_sand_reset",
            true
        )
    }

    /**
     * Returns the cached view for the id and searches the layout on a miss. A null result is not
     * kept, so a missing id is searched again on every call.
     */
    fun findViewCached(res: Int): View? {
        if (null == viewCache) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(res)
        if (null != view) {
            return view
        } else {
            view = findViewById(res)
            viewCache?.set(res, view)
            return view
        }
    }

    fun clear() {
        viewCache?.clear()
    }

    companion object {
        /**
         * TOTAL_TIME is the numerator of the loop count in both start methods.
         */
        const val TOTAL_TIME = 2400
        const val CYCLE_TIME = 1800
        const val TAG = "SandglassView"
    }
}
