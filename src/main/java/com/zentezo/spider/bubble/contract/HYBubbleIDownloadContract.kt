package com.zentezo.spider.bubble.contract

import android.content.Context
import android.graphics.Bitmap

/**
 * Fetches a bubble's bitmap from a resource or a url and hands it to onBitmap; nothing is handed
 * on when it cannot be loaded.
 */
interface HYBubbleIDownloadContract {
    fun download(context: Context, resId: Int, onBitmap: (Bitmap) -> Unit)

    fun download(context: Context, url: String?, onBitmap: (Bitmap) -> Unit)
}
