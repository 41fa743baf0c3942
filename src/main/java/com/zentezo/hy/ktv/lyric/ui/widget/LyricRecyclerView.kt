/*
 * A RecyclerView that draws no top fading edge and consumes every touch without passing it to
 * super, so users cannot drag it.
 */
package com.zentezo.hy.ktv.lyric.ui.widget

import android.content.Context
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 用于消费触摸事件
 */
class LyricRecyclerView(context: Context) : RecyclerView(context) {
    override fun getTopFadingEdgeStrength(): Float {
        return 0f
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        return true
    }
}
