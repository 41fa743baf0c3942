/*
 * Chat list item view that shows the room notice, keeps long notices collapsed behind a see-all
 * mask, and shows an edit icon to jockeys and managers. The expanded state is stored in the bound
 * LiveComment's isOpen flag, not in the view. As a result, rebinding the same comment keeps it
 * expanded. Both the see-all click and bindComment set tvContent.maxLines and flMark visibility.
 * bindComment recomputes both on every call.
 */
package com.zentezo.hy.live.component.roomChat.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider
import com.zentezo.hy.live.service.roomChat.bean.LiveComment
import com.dorvinia.cylavik.livebusiness.databinding.LiveViewChatRoomNoticeBinding

import role.LiveRoomRoleChecker

import ui.util.ScreenUtils
import ui.util.TextLayoutHelper

class LiveChatRoomNoticeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LiveViewChatRoomNoticeBinding

    private var comment: LiveComment? = null

    companion object {}


    init {
        binding = LiveViewChatRoomNoticeBinding.inflate(LayoutInflater.from(context), this, true)
        initListeners()
    }

    /**
     * Runs at init and again on every bind, so the icon follows the role at bind time.
     */
    private fun updateEditVisibility() {
        if (LiveRoomRoleChecker.isJockey() || LiveRoomRoleChecker.isManager()) {
            binding.iconEdit.setVisible()
        } else {
            binding.iconEdit.setGone()
        }
    }

    private fun initListeners() {
        binding.tvSeeAll.setOnClickListener {
            // A null comment makes this comparison false, so a tap before any bind does nothing.
            if (comment?.isOpen == false) {
                binding.tvContent.maxLines = Int.MAX_VALUE
                binding.flMark.setGone()
                comment?.isOpen = true
            }
        }
        updateEditVisibility()
        binding.iconEdit.setOnClickListener {
            // Opens the room-info edit screen through roomInfoComponent from
            // LiveComponentProvider.
            LiveComponentProvider.get().roomInfoComponent.startEditRoomInfoActivity()
        }
    }

    fun bindComment(liveComment: LiveComment) {
        this.comment = liveComment
        updateEditVisibility()
        binding.apply {
            tvContent.text = liveComment.content
            // Clears any 14-line limit left over from an earlier bind of this view.
            tvContent.maxLines = Int.MAX_VALUE
            // Notices longer than 14 lines stay collapsed until expanded
            if (TextLayoutHelper.getMaxVisibleLines(tvContent, ScreenUtils.dpToPx(218f)) > 14) {
                // For example, a 20-line notice with isOpen false shows 14 lines plus the mask.
                // After see-all sets isOpen to true, a rebind shows all 20 lines.
                if (comment?.isOpen == true) {
                    tvContent.maxLines = Int.MAX_VALUE
                    flMark.setGone()
                } else {
                    tvContent.maxLines = 14
                    flMark.setVisible()
                }
            } else {
                tvContent.maxLines = Int.MAX_VALUE
                flMark.setGone()
            }
        }
    }
}
