/*
 * Exposes one shared instance that turns a bitmap into a NinePatchDrawable by handing the bitmap,
 * transform and config to a lazily created NinePatchUtil and returning its possibly null result.
 */
package com.zentezo.spider.bubble

import android.graphics.Bitmap
import android.graphics.drawable.NinePatchDrawable
import com.zentezo.spider.bubble.bean.HYBubbleConfig
import com.zentezo.spider.bubble.transform.HYBubbleINineDrawableTransform
import com.zentezo.spider.bubble.utils.NinePatchUtil

class HYBubbleNineDrawableManager {
    private val mHYNinePatchChunkParser by lazy {
        NinePatchUtil()
    }

    fun createNinePatchDrawable(
        bitmap: Bitmap,
        transform: HYBubbleINineDrawableTransform,
        config: HYBubbleConfig
    ): NinePatchDrawable? {
        return mHYNinePatchChunkParser.createDrawableWithTransform(bitmap, transform, config)
    }

    companion object {
        /**
         * Lazy initialization makes get() return the same manager on every call.
         */
        private val instance by lazy { HYBubbleNineDrawableManager() }
        fun get() = instance
    }
}
