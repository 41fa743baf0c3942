package com.zentezo.heiye.mine.ui.view

import com.zentezo.heiye.mine.R
import com.dorvinia.cylavik.library.ImageLoaderOptions

/**
 * UserBuddyItemView 头像默认的图片加载参数
 */
internal val UserBuddyItemViewImageLoaderOptions = {
    ImageLoaderOptions.Builder()
        .centerCrop()
        .setPlaceHolder(R.drawable.user_icon_default_avatar)
        .setErrorImage(R.drawable.user_icon_default_avatar)
        .build()
}
