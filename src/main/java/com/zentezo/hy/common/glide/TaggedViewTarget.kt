package com.zentezo.hy.common.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.dorvinia.cylavik.commonbusiness.R

/**
 * Shows a loaded image in an ImageView, marked with the url it was asked for: the url goes into the
 * view's base_img_to_load tag when the target is made, and the image reaches the view only while
 * the tag still holds that url, so whatever the view was given later is not overwritten.
 */
class TaggedViewTarget(view: ImageView, private val url: String) : DrawableImageViewTarget(view) {

    init {
        view.setTag(R.id.base_img_to_load, url)
    }

    override fun setResource(resource: Drawable?) {
        if (url == view.getTag(R.id.base_img_to_load)) {
            super.setResource(resource)
        }
    }
}
