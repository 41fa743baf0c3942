package com.zentezo.heiye.mine.ui.view

import com.zentezo.heiye.mine.R
import com.dorvinia.cylavik.library.ImageLoaderOptions

/**
 * UserBuddyItemView 卡片背景图默认的图片加载参数
 */
internal val UserBuddyItemViewCardBgLoaderOptions = {
    ImageLoaderOptions.Builder()
        .centerCrop()
        .setPlaceHolder(R.drawable.user_bg_card_default)
        .setErrorImage(R.drawable.user_bg_card_default)
        .build()
}
