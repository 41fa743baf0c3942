/*
 * Fills one banner page with a media item's image through GlideImageLoader, using the default card
 * avatar drawable as the error placeholder. initView binds the ImageView once, and each updateUI
 * reloads it.
 */
package com.zentezo.heiye.mine.profile.main.ui.widget

import android.view.View
import android.widget.ImageView
import com.zentezo.heiye.mine.R
import com.zentezo.hy.common.bean.BaseCommonMedia
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.ui.widget.convenientbanner.holder.Holder

class MineProfileMainBannerImageHolderView(itemView: View) : Holder<BaseCommonMedia>(itemView) {

    /**
     * Set in initView, so updateUI must not run before initView.
     */
    private lateinit var ivBannerImage: ImageView

    override fun initView(itemView: View) {
        ivBannerImage = itemView.findViewById(R.id.ivBannerImage)
    }

    override fun updateUI(data: BaseCommonMedia?) {
        loadBanner(data)
    }

    /**
     * A null media item or a null url becomes an empty string, which is passed on with the same
     * placeholder.
     */
    private fun loadBanner(media: BaseCommonMedia?) {
        GlideImageLoader.loadWithErrorPlaceholder(
            ivBannerImage.context,
            media?.url ?: "",
            ivBannerImage,
            R.drawable.common_default_card_user_avatar
        )
    }
}
