/*
 * A frame view that shows one candidate in the vote-start list: an avatar, a seat or role label,
 * and a frame and identity icon that switch between normal and selected drawables. bind clears the
 * selection flag and resets the images for reuse, and updateSelection flips that flag and swaps
 * the drawables to match, so the flag and images stay in step only when bind runs first.
 */
package com.zentezo.hy.live.component.roomOperation.vote.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.common.ResourceStrings
import com.zentezo.hy.live.component.roomOperation.vote.bean.LiveRoomOperationVoteAnchorBean
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationVoteViewItemAnchorBinding
import image.loader.UserCoverLoader

class LiveRoomOperationVoteStartAnchorItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    lateinit var binding: LiveRoomOperationVoteViewItemAnchorBinding

    /**
     * Local toggle state; only bind and updateSelection change it, and bind always clears it.
     */
    private var selected = false

    init {
        binding =
            LiveRoomOperationVoteViewItemAnchorBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {

    }

    /**
     * 切换选中状态
     */
    fun updateSelection() {
        selected = !selected
        if (selected) {
            // Each image is cleared with resource 0 before its new drawable is set.
            binding.avatarFrameImage.setImageResource(0)
            binding.avatarFrameImage.setImageResource(R.drawable.live_room_operation_vote_bg_avatar_selected_stroke)
            binding.anchorIdentityIcon.setImageResource(0)
            binding.anchorIdentityIcon.setImageResource(R.drawable.live_room_operation_vote_bg_avatar_selected_identity)
        } else {
            binding.avatarFrameImage.setImageResource(0)
            binding.avatarFrameImage.setImageResource(R.drawable.live_room_operation_vote_bg_avatar_normal_stroke)
            binding.anchorIdentityIcon.setImageResource(0)
            binding.anchorIdentityIcon.setImageResource(R.drawable.live_room_operation_vote_ic_anchor_identity)
        }
    }

    /**
     * 根据候选者信息,完成绑定
     */
    fun bind(anchorBean: LiveRoomOperationVoteAnchorBean) {
        selected = false
        UserCoverLoader.loadUserCover(anchorBean.avatar, binding.anchorAvatarImage)
        // 座位号处理方式
        var identity = if (LiveRoomSeatManager.getInstance().isModeSix()) {
            anchorBean.seatIndex.toString() + "麦"
        } else {
            (anchorBean.seatIndex + 1).toString() + "麦"
        }
        // 如果是房主或者主持这的特殊展示
        if (anchorBean.isRoomHost) identity =
            ResourceStrings.getString(R.string.live_room_operation_vote_anchor_host) else if (anchorBean.isRoomJockey) identity =
            ResourceStrings.getString(R.string.live_room_operation_vote_anchor_jockey)
        binding.anchorIdentityText.text = identity

        // 初始化状态
        binding.avatarFrameImage.setImageResource(0)
        binding.avatarFrameImage.setImageResource(R.drawable.live_room_operation_vote_bg_avatar_normal_stroke)
        binding.anchorIdentityIcon.setImageResource(0)
        binding.anchorIdentityIcon.setImageResource(R.drawable.live_room_operation_vote_ic_anchor_identity)
    }

}
