package com.zentezo.bizarch.dolphin.commonui.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

/**
 * Dolphin 统一图片加载接口
 */
internal interface IDolphinImageLoader {
    /**
     * 加载图片到指定 ImageView
     */
    fun load(imageView: ImageView, resource: String, options: DolphinImageLoadOptions)

    /**
     * 挂起方法，加载 Bitmap 资源
     */
    suspend fun loadBitmap(context: Context, resource: String): Bitmap?
}
