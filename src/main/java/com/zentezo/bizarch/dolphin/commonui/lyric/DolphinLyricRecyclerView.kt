/*
 * A RecyclerView that never passes touches to RecyclerView's own handling, so user drags never
 * scroll it, while code-driven scrolling still works; its top fading edge is never drawn.
 */
package com.zentezo.bizarch.dolphin.commonui.lyric

import android.content.Context
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

/**
 * 自定义 RecyclerView
 *
 * 目的：
 * 1. 拦截所有 TouchEvent，禁用用户手动滑动
 * 2. 顶部渐隐强度恒为 0，顶部不做渐隐
 */
class DolphinLyricRecyclerView(context: Context) : RecyclerView(context) {
    override fun onTouchEvent(e: MotionEvent): Boolean = true
    override fun getTopFadingEdgeStrength(): Float = 0f
}
