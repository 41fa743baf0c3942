package com.zentezo.heiye.mine.ui.view

import com.zentezo.heiye.mine.R
import com.dorvinia.cylavik.library.ImageLoaderOptions

/**
 * UserBuddyItemView 关系图片默认的图片加载参数
 */
internal val UserBuddyItemViewRelationLoaderOptions = {
    ImageLoaderOptions.Builder()
        .centerCrop()
        .setPlaceHolder(R.drawable.user_bg_relation_default)
        .setErrorImage(R.drawable.user_bg_relation_default)
        .build()
}
