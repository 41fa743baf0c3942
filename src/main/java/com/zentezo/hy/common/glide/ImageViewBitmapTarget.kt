/*
 * Glide target that shows a loaded bitmap in its ImageView and resizes the view's height to the
 * bitmap's aspect ratio. When the view's width is MATCH_PARENT, the screen width is used as the
 * view width.
 */
package com.zentezo.hy.common.glide

import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.request.target.ImageViewTarget

import ui.util.ScreenUtils

class ImageViewBitmapTarget(target: ImageView) : ImageViewTarget<Bitmap>(target) {

    @JvmField
    var imageView: ImageView? = target

    override fun setResource(resource: Bitmap?) {
        setBitmap(resource)
    }

    fun setBitmap(bitmap: Bitmap?) {
        if (bitmap == null) return
        view.setImageBitmap(bitmap)
        val width = bitmap.width
        val height = bitmap.height

        val layoutParams: ViewGroup.LayoutParams = imageView?.let {
            it.layoutParams
        }!!

        // Scale the view height so the bitmap keeps its aspect ratio
        val viewWidth = if (ViewGroup.LayoutParams.MATCH_PARENT == layoutParams.width) {
            ScreenUtils.getScreenWidth(imageView?.context)
        } else {
            layoutParams.width
        }
        // Multiplying before dividing keeps integer precision. For example, a view width of 1080
        // and a 600x400 bitmap give 1080 * 400 / 600 = 720.
        layoutParams.height = viewWidth * height / width
        // Assigning layoutParams again makes the view apply the new height.
        view.layoutParams = layoutParams
    }
}
