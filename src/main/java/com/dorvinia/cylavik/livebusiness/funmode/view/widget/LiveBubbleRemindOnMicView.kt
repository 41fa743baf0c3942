/*
 * Shows a reminder bubble above one of eight mic seats laid out in two rows of four, and hides
 * itself five seconds after construction. renderView measures the bubble, turns the seat number
 * into a column and a row, and uses them to compute its x and y. The hide timer is disposed when
 * the view is detached. Child views looked up by id are kept in a lazily created map.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.ioToMain
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.livebusiness.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.HashMap
import java.util.concurrent.TimeUnit

class LiveBubbleRemindOnMicView constructor(
    ctx: Context, attrs: AttributeSet?
) : ConstraintLayout(ctx, attrs) {

    private val rowMicSeatCount = 4

    /**
     * Width of one seat column, which is a quarter of the screen width. For example, a 1080px
     * screen gives 270.
     */
    private val micWidth by lazy {
        DensityUtils.getScreenWidth(context) / rowMicSeatCount
    }

    private var disposable: Disposable? = null

    private var viewCache: HashMap<Int, View>? = null

    init {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.live_view_bubble_remind_on_mic, this)
        startTask()
    }

    private fun startTask() {
        // This guard keeps more than one hide timer from starting.
        if (disposable == null) {
            disposable = Observable.timer(5, TimeUnit.SECONDS).ioToMain().subscribe {
                visibility = View.GONE
            }
        }
    }

    fun renderView(
        seat: Int, remindText: String?, seatViewLocationYOnScreen: Int, seatViewHeight: Int
    ) {
        //需要先计算长和宽
        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        // Seats outside 1..8 return after measuring and leave the position and text unchanged.
        if (seat !in 1..8) return
        // Example: micWidth 270 and a bubble 200 wide give x = 35. Seat 6 gives position 5, which
        // is column 1 and row 1, so x is 35 + 270 = 305.
        val x = micWidth / 2 - measuredWidth / 2
        val position = seat - 1
        //因为座位时2*4的排列
        val xPosition = position % rowMicSeatCount
        val yPosition = position / rowMicSeatCount
        // A bubble that would start left of the screen edge is pinned to 0.
        this.x = maxOf(0, x + xPosition * micWidth).toFloat()

        // The bubble's bottom is placed at the seat's screen top, shifted down by 8dp. The status
        // bar height is subtracted to match this view's coordinates.
        var y = seatViewLocationYOnScreen.toFloat() - getStatusBarHeight() - measuredHeight + 8f.dp
        //需要判断下，如果在顶部的话则需要特殊处理
        y = if (seatViewLocationYOnScreen == 0) 54f.dp.toFloat() else y
        // Each row after the first moves the bubble down by half of seatViewHeight.
        this.y = ((yPosition * (seatViewHeight / 2)) + y)

        // If the text is null or blank, the text already shown stays.
        remindText?.let {
            if (it.isNotBlank()) {
                (getCachedView(R.id.tvRemind) as TextView).text = it
            }
        }
    }

    /**
     * Reads the system status bar height. It returns 0 if the resource is missing or the lookup
     * throws.
     */
    private fun getStatusBarHeight(): Int {
        var result = 0
        try {
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = context.resources.getDimensionPixelSize(resourceId)
            }
        } catch (ignored: Exception) {

        }
        return result
    }

    fun getCachedView(viewId: Int): View? {
        val viewCache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        // A null result from findViewById is not cached, so later calls search again.
        return viewCache[viewId] ?: run {
            findViewById<View>(viewId)?.also {
                viewCache[viewId] = it
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Disposing here stops the timer from changing the visibility of a view that is no longer
        // attached.
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        super.onDetachedFromWindow()
    }

    fun clearViewCache() {
        // After this, the next getCachedView call looks its views up again.
        viewCache?.clear()
    }
}
