/*
 * Displays one ranking comment: the layout is inflated into this view at construction, and bind
 * writes the comment text and loads the avatar through GlideImageLoader's sized avatar loader.
 * bind can be called again with another model, since it only overwrites the text and reloads the
 * image.
 */
package com.zentezo.heiye.home.room.feed.hotRank.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.home.databinding.HomeRoomRankViewCommentBinding
import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomRankCommentInfoBizModel
import com.zentezo.hy.common.glide.GlideImageLoader

/**
 * 榜单评论：头像与评论内容
 */
class HomeRoomRankCommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: HomeRoomRankViewCommentBinding

    init {
        binding = HomeRoomRankViewCommentBinding.inflate(LayoutInflater.from(context), this)
    }

    fun bind(info: HomeRoomRankCommentInfoBizModel) {
        binding.tvComment.text = info.content
        GlideImageLoader.loadAvatarWithSize(context, binding.ivAvatar, info.avatar)
    }

    companion object
}
