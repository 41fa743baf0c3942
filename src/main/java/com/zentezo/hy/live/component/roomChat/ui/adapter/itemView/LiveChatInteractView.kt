/*
 * Chat list item view offering reply and interact buttons for one comment. bindComment stores the
 * comment and picks both labels from the commenter's gender. The click listeners set in initView
 * read that stored comment only when tapped, so a tap before any bind does nothing. Both clicks
 * act only when LoginGuard.checkLoginContext returns false, and they report the tap by posting
 * events on the default EventBus.
 */
package com.zentezo.hy.live.component.roomChat.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.service.roomChat.bean.LiveComment
import com.dorvinia.cylavik.livebusiness.databinding.LiveViewChatInteractLayoutBinding

import live.comment.LiveCommentItem
import live.model.LiveSeatState

import app.user.LoginGuard

import org.greenrobot.eventbus.EventBus

class LiveChatInteractView : LinearLayout {

    /**
     * Assigned in initView, which every constructor calls.
     */
    private lateinit var mBinding: LiveViewChatInteractLayoutBinding

    private var comment: LiveComment? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        mBinding = LiveViewChatInteractLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding.reply.setOnClickListener {
            if (!LoginGuard.checkLoginContext(this.context)) {
                // Posts the whole stored comment wrapped in a LiveCommentItem.
                comment?.let { EventBus.getDefault().post(LiveCommentItem(it)) }
            }
        }

        mBinding.interact.setOnClickListener {
            if (!LoginGuard.checkLoginContext(this.context)) {
                comment?.let {
                    // Nothing is posted if either the comment or its user is null.
                    it.user?.let {
                        // Carries the current liveId from LivePlayerHelper and the commenter's
                        // user id. The other arguments are fixed.
                        val event = LiveSeatState(
                            true, 1,
                            3, 1, LivePlayerHelper.getInstance().liveId, it.id
                        )
                        EventBus.getDefault().post(event)
                    }
                }
            }
        }
    }

    fun bindComment(liveComment: LiveComment) {
        this.comment = liveComment
        // Gender 0 selects the first label. Any other gender, or a null user, selects the second.
        // The same rule is used for the interact label below.
        mBinding.replayText.text = if (comment?.user != null && comment?.user?.gender == 0) {
            "回复他"
        } else {
            "回复她"
        }
        mBinding.interactText.text = if (comment?.user != null && comment?.user?.gender == 0) {
            "跟他互动"
        } else {
            "跟她互动"
        }
    }
}
