package com.zentezo.hy.common.glide

import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView

import k2.f_2

import ui.util.ScreenUtils

class BitmapImageViewTarget(target: ImageView) : f_2(target) {

    @JvmField
    var imageView: ImageView? = target

    /**
     * Glide hands over an untyped resource; anything that is not a Bitmap or null makes this cast
     * throw.
     */
    override fun g(resource: Any?) {
        setBitmap(resource as Bitmap?)
    }

    fun setBitmap(bitmap: Bitmap?) {
        if (bitmap == null) return
        (b as ImageView).setImageBitmap(bitmap)
        val width = bitmap.width
        val height = bitmap.height

        // Needs the view to already have layout params; the !! throws if the view or its params
        // are null.
        val layoutParams: ViewGroup.LayoutParams = imageView?.let {
            it.layoutParams
        }!!

        // Scale the view height so the bitmap keeps its aspect ratio
        val viewWidth = if (ViewGroup.LayoutParams.MATCH_PARENT == layoutParams.width) {
            ScreenUtils.getScreenWidth(imageView?.context)
        } else {
            layoutParams.width
        }
        // Integer math. For example, a 540x960 bitmap in a 1080-wide view gives a height of 1080 *
        // 960 / 540 = 1920.
        layoutParams.height = viewWidth * height / width
        (b as ImageView).layoutParams = layoutParams
    }
}
