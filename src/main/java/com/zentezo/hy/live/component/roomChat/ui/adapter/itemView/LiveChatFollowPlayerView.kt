/*
 * Chat list item view that inflates the follow-player guide layout into itself and shows a
 * comment's text, or a fixed guide string when the comment has none.
 */
package com.zentezo.hy.live.component.roomChat.ui.adapter.itemView

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.zentezo.hy.live.service.roomChat.bean.LiveComment
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLayoutFollowPlayerGuideBinding

class LiveChatFollowPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LiveLayoutFollowPlayerGuideBinding

    init {
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child.
        binding = LiveLayoutFollowPlayerGuideBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindComment(liveComment: LiveComment) {
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the
        // live_follow_player_guide_tips resource.
        if (!TextUtils.isEmpty(liveComment.content)) {
            binding.tvDes.text = liveComment.content
        } else {
            binding.tvDes.text = context.getString(R.string.live_follow_player_guide_tips)
        }
    }
}
