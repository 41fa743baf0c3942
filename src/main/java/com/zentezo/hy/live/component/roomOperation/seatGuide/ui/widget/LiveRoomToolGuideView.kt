/*
 * Inflates a tool-guide layout, centers it horizontally on a given x coordinate and hides it when
 * a timer ends. The timer is disposed when the view leaves the window. Only the first show call
 * starts the timer, and later calls just move the view.
 */
package com.zentezo.hy.live.component.roomOperation.seatGuide.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.ioToMain
import com.dorvinia.cylavik.livebusiness.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 直播间功能引导View
 */
class LiveRoomToolGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * 定时隐藏引导的订阅
     */
    private var renderDisposable: Disposable? = null

    init {
        inflate(context, R.layout.live_view_room_tool_guide, this)
    }

    /**
     * 显示功能引导View
     * @param x 水平位移
     * @param showTime 持续显示时间（秒）
     */
    fun show(x: Float, showTime: Long) {
        // Measuring with zero specs (unspecified) gives the view's natural width, which is needed
        // for centering. For example, x = 300 and a width of 120 put the left edge at 240.
        measure(0, 0)
        setX(x - (measuredWidth / 2))
        if (this.renderDisposable == null) {
            this.renderDisposable = Observable.timer(showTime, TimeUnit.SECONDS).ioToMain()
                .subscribe {
                    visibility = View.GONE
                }
        }
    }

    override fun onDetachedFromWindow() {
        if (renderDisposable?.isDisposed == false) {
            renderDisposable?.dispose()
        }
        super.onDetachedFromWindow()
    }
}
