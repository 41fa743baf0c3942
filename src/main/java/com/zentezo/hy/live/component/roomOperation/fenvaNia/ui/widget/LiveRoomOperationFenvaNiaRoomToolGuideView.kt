/*
 * Inflates a tool-guide bubble layout into this view, centers the bubble horizontally on an x
 * position the caller supplies, and hides it after a timer. showAndAutoHide sets both the position
 * and the timer. onDetachedFromWindow cancels any pending timer, so the view's lifetime owns the
 * timer.
 */
package com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

import com.zentezo.hy.basic.ext.ioToMain
import com.dorvinia.cylavik.livebusiness.R

import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import io.reactivex.Observable as RxObservable

@StabilityInferred(parameters = 0)
class LiveRoomOperationFenvaNiaRoomToolGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private var hideDisposable: Disposable? = null

    init {
        inflate(
            context,
            R.layout.live_room_operation_small_game_view_room_tool_guide_bubble,
            this
        )
    }

    fun showAndAutoHide(controlMoreX: Float, showTime: Long) {
        // Zero is an UNSPECIFIED spec, so the view is measured at its natural width even before
        // layout. The centering on the next line needs that width.
        measure(0, 0)
        // measuredWidth / 2 is integer division. For example, controlMoreX 300 with width 121
        // gives x = 300 - 60 = 240.
        x = controlMoreX - measuredWidth / 2
        // Only the first call since creation or the last detach schedules the hide, and later
        // calls just reposition. showTime is in seconds.
        if (hideDisposable == null) {
            hideDisposable = RxObservable.timer(showTime, TimeUnit.SECONDS)
                .ioToMain()
                .subscribe {
                    // Nothing here sets the view visible again, so a call after the hide fires
                    // only moves the hidden view.
                    visibility = View.GONE
                }
        }
    }

    override fun onDetachedFromWindow() {
        // Disposing cancels a pending timer, so GONE is never applied after detach.
        hideDisposable?.apply {
            if (isDisposed.not()) {
                dispose()
            }
        }
        hideDisposable = null
        super.onDetachedFromWindow()
    }
}
