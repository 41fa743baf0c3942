/*
 * Two steps that NinePatchUtil calls in order: scale gives the bitmap that will actually be drawn,
 * then transform builds the nine-patch chunk for that result.
 */
package com.zentezo.spider.bubble.transform

import android.graphics.Bitmap

import com.zentezo.spider.bubble.bean.HYBubbleConfig
import com.zentezo.spider.bubble.bean.HYBubbleNineDrawablePatchChunk

interface HYBubbleINineDrawableTransform {


    fun transform(
        bitmap: Bitmap,
        builder: HYBubbleNineDrawablePatchChunk.Builder,
        config: HYBubbleConfig
    ): HYBubbleNineDrawablePatchChunk


    fun scale(bitmap: Bitmap, config: HYBubbleConfig): Bitmap

}
