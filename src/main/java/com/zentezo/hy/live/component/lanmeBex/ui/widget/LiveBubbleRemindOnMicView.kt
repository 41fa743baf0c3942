/*
 * Shows a reminder bubble above a mic seat and hides it after a timer. Construction inflates the
 * layout and starts a five-second timer whose callback runs on the main thread and sets the view
 * to GONE. Detaching from the window disposes that timer. Callers place and fill the bubble
 * through renderView, which measures the view, computes its coordinates from the seat's bounds and
 * picks the text, both depending on the live mode read from LiveRoomSeatManager.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.ioToMain
import com.dorvinia.cylavik.livebusiness.R

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import ui.util.ScreenUtils
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class LiveBubbleRemindOnMicView(ctx: Context, attrs: AttributeSet?) :
    ConstraintLayout(ctx, attrs) {

    companion object {
        const val DEFAULT_POSITION = 100
        const val POSITION_CENTER = 100
        const val POSITION_SIDE = 1
        const val MODE_DEFAULT = 1
    }

    /**
     * Holds the hide timer. It is set once in startTask and disposed in onDetachedFromWindow, so a
     * bubble detached before five seconds never runs the hide callback.
     */
    private var disposable: io.reactivex.disposables.Disposable? = null

    private val rowMicSeatCount: Int = 4

    /**
     * Computed on first access as the screen width split into rowMicSeatCount columns, e.g. a 1080
     * px screen gives 270 px.
     */
    private val micWidthDelegate = lazy {
        MethodTracer.begin(85573)
        MethodTracer.begin(85572)
        val value = ScreenUtils.getScreenWidth(context) / rowMicSeatCount
        MethodTracer.end(85572)
        MethodTracer.end(85573)
        return@lazy value
    }
    private val micWidth: Int
        get() {
            MethodTracer.begin(107538)
            val value = micWidthDelegate.value
            MethodTracer.end(107538)
            return value
        }

    init {
        initView()
    }

    override fun onDetachedFromWindow() {
        MethodTracer.begin(107537)
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        super.onDetachedFromWindow()
        MethodTracer.end(107537)
    }

    private fun initView() {
        MethodTracer.begin(107536)
        View.inflate(context, R.layout.live_view_bubble_remind_on_mic, this)
        startTask()
        MethodTracer.end(107536)
    }

    private fun startTask() {
        MethodTracer.begin(107540)
        // The null check stops repeated calls from starting a second timer; the countdown starts
        // at construction, not at renderView.
        if (disposable == null) {
            // hide the bubble five seconds after it is created
            disposable =
                Observable.timer(5L, TimeUnit.SECONDS)
                    .ioToMain()
                    .subscribe {
                        MethodTracer.begin(107543)
                        visibility = View.GONE
                        MethodTracer.end(107543)
                    }
        }
        MethodTracer.end(107540)
    }

    fun renderView(seat: Int, remindText: String?, rect: Rect) {
        MethodTracer.begin(107539)
        // Measuring with unspecified specs fills measuredWidth and measuredHeight before layout,
        // which getLocation needs to offset the bubble.
        measure(0, 0)
        val location = getLocation(seat, rect)
        findViewById<TextView>(R.id.tvRemind).text = getTitle(seat, remindText)

        x = location[0]
        y = location[1]
        MethodTracer.end(107539)
    }

    /**
     * Returns x and y in parent coordinates; in both branches y puts the bubble's bottom at the
     * seat's top, shifted down by 2 dp.
     */
    private fun getLocation(position: Int, bounds: Rect): FloatArray {
        MethodTracer.begin(107541)
        val location = floatArrayOf(0f, 0f)
        val modeKey = LiveRoomSeatManager.getInstance().liveMode
        // in mode 6 the side seat aligns the bubble with the seat's left edge instead of centering it
        if (modeKey == 6 && position == POSITION_SIDE) {
            location[0] = bounds.left.toFloat()
            location[1] =
                (bounds.top - measuredHeight).toFloat() + 2.dp
        } else {
            // Centers the bubble over the seat using integer halves: with left 100, seat width 80
            // and bubble width 120, x = 100 - (60 - 40) = 80.
            location[0] =
                bounds.left.toFloat() - (measuredWidth / 2 - bounds.width() / 2).toFloat()
            location[1] =
                (bounds.top - measuredHeight).toFloat() + 2.dp
        }
        MethodTracer.end(107541)
        return location
    }

    private fun getTitle(position: Int, title: String?): String {
        MethodTracer.begin(107542)
        val modeKey = LiveRoomSeatManager.getInstance().liveMode
        // Only modes 0, 6 and 7 have a fixed text, each tied to one position constant; every other
        // case shows the caller's title converted with toString.
        val mesTip = when (modeKey) {
            0 -> {
                if (position == POSITION_CENTER) {
                    "我在这里"
                } else {
                    title.toString()
                }
            }
            7 -> {
                if (position == POSITION_SIDE) {
                    "我在这里"
                } else {
                    title.toString()
                }
            }
            6 -> {
                if (position == POSITION_SIDE) {
                    "我在这里"
                } else {
                    title.toString()
                }
            }
            else -> {
                title.toString()
            }
        }
        MethodTracer.end(107542)
        return mesTip
    }
}
