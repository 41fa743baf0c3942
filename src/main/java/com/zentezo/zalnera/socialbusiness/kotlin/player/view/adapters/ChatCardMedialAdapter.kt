/*
 * Binds each PlayerCommonMedia of a card into an inflated item view. Videos get a play overlay,
 * and the picture view loads either the video thumbnail or the media URL.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.socialbusiness.R
import app.viewholder.ViewHolder

/**
 * 名片媒体adapter
 */
class ChatCardMedialAdapter(list: MutableList<PlayerCommonMedia>) :
    BaseRecylerAdapter<PlayerCommonMedia>(list) {

    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        // parent is asserted non-null, so a null parent throws here.
        return LayoutInflater.from(parent!!.context)
            .inflate(R.layout.social_view_chat_card_media_layout, parent, false)
    }

    override fun bindItemView(
        holder: ViewHolder?,
        position: Int,
        data: PlayerCommonMedia?
    ) {
        // A null item binds nothing, so the view keeps whatever it showed before.
        data?.let {
            val playView = holder?.getImageView(R.id.ivCardMediaPlayView)
            val ivMedia = holder?.getImageView(R.id.ivCardMediaPic)
            playView?.visibility = if (it.isVedio()) View.VISIBLE else View.GONE
            // Videos load their thumbnail and other media their url; an image item shows url with
            // the play icon gone.
            val imgUrl = if (it.isVedio()) {
                it.thumbnail
            } else {
                it.url
            }
            LZImageLoader.getInstance().displayImage(
                imgUrl,
                ivMedia
            )
        }
    }


}
