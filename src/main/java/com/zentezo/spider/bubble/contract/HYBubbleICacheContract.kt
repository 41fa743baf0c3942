package com.zentezo.spider.bubble.contract

import android.graphics.drawable.Drawable

/**
 * Keeps built bubble drawables by their cache key (the bubble's url or resource id).
 */
interface HYBubbleICacheContract {
    fun get(key: String): Drawable?

    fun put(key: String, drawable: Drawable)
}
