/*
 * Draws a pinned image comment's thumbnail and opens its detail page when tapped. renderData
 * accepts only type 2 comments and loads the image URL into binding.image through Glide at 124×70
 * dp. It then sets a limited-click handler on binding.background that calls
 * LiveRoomChatTopCommentDetailActivity.launchDetailImage.
 */
package com.zentezo.hy.live.component.roomChat.topComment.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.roomChat.topComment.ui.activity.LiveRoomChatTopCommentDetailActivity
import com.zentezo.hy.live.component.roomChat.topComment.uiState.LiveRoomChatTopCommentInfoUiState
import com.zentezo.hy.live.component.roomChat.topComment.util.LiveRoomChatTopCommentLogUtil
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomChatTopCommentViewThumbImageBinding

/**
 *
 * 直播间 聊天区 消息置顶 显示图片预览
 *
 */
class LiveRoomChatTopCommentImageThumbView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = LiveRoomChatTopCommentViewThumbImageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 渲染数据
     * @param info LiveRoomChatTopCommentInfoUiState?
     */
    fun renderData(info: LiveRoomChatTopCommentInfoUiState?) {

        // A null info returns without touching the current image or handler.
        info ?: return

        // only image comments (type 2) are rendered here
        if (info.type != 2) {
            // A wrong type is logged and returns, so the previously rendered image and handler
            // stay in place.
            LiveRoomChatTopCommentLogUtil.logProvider()
                .warn(TAG, "renderData", "type is not match ," + info.type)
            return
        }

        GlideImageLoader.loadImageSized(
            context,
            info.image?.url,
            binding.image,
            124.dp,
            70.dp
        )

        // The handler captures this info, so a tap opens the comment rendered by this call. A
        // missing image is passed as "" and aspect 0f.
        binding.background.limitClick {
            LiveRoomChatTopCommentDetailActivity.launchDetailImage(
                context,
                info.userName,
                info.userAvatar,
                info.image?.url ?: "",
                info.image?.aspect ?: 0f
            )
        }
    }

    companion object {

        private const val TAG = "LiveRoomChatTopCommentImageThumbView"

    }
}
