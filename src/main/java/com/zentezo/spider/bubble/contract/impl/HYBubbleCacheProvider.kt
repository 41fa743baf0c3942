package com.zentezo.spider.bubble.contract.impl

import android.graphics.drawable.Drawable
import com.zentezo.spider.bubble.contract.HYBubbleICacheContract
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds every drawable put in it for the life of the process.
 */
class HYBubbleCacheProvider : HYBubbleICacheContract {
    private val drawables = ConcurrentHashMap<String, Drawable>()

    override fun get(key: String): Drawable? = drawables[key]

    override fun put(key: String, drawable: Drawable) {
        drawables[key] = drawable
    }
}
