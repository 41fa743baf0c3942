/*
 * Acts as the room-framework view for a normal live room. It is a ConstraintLayout that inflates
 * the normal slide layout into itself and turns off child and padding clipping, so children can
 * draw outside its bounds. Every constructor disables clipping before inflating, and onDestroy
 * releases nothing.
 */
package com.zentezo.hy.live.component.roomFramework.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveIRoomFrameworkViewController
import com.dorvinia.cylavik.livebusiness.R

/**
 * 常规直播内容显示控制器
 */
class LiveStudioViewController : ConstraintLayout,LiveIRoomFrameworkViewController {

    /**
     * Calls super directly with null attrs instead of chaining to the other constructors, so each
     * constructor repeats the clipping and inflation steps itself.
     */
    constructor(context: Context) : super(context, null) {
        configureClipping()
        LayoutInflater.from(getContext()).inflate(R.layout.live_view_slide_normal_view, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        configureClipping()
        LayoutInflater.from(getContext()).inflate(R.layout.live_view_slide_normal_view, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        configureClipping()
        LayoutInflater.from(getContext()).inflate(R.layout.live_view_slide_normal_view, this)
    }

    override fun onDestroy() {
    }

    private fun configureClipping() {
        clipChildren = false
        clipToPadding = false
    }
}
