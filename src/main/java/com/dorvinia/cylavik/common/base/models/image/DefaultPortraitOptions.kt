package com.dorvinia.cylavik.common.base.models.image

import com.dorvinia.cylavik.common.R
import com.dorvinia.cylavik.library.ImageLoaderOptions

/**
 * Shared image options for user portraits: a round, centre-cropped avatar with the default user
 * cover while it loads and when it fails.
 */
object DefaultPortraitOptions {

    @JvmField
    val avatarOptions: ImageLoaderOptions = ImageLoaderOptions.Builder()
        .circle()
        .placeholder(R.drawable.default_user_cover)
        .error(R.drawable.default_user_cover)
        .centerCrop()
        .build()
}
