/*
 * Fills in the sender header shown above a group chat message: the sender's display name and a tag
 * for their role in the group. The name comes from local user storage first and falls back to the
 * user info carried inside the message content. The role is looked up by sender id in
 * SocialChatGroupMemberManager. bindMessage has to be called for each message the view shows.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.databinding.SocialViewMessageChatUserInfoBinding
import com.dorvinia.cylavik.socialbusiness.groupchat.manager.SocialChatGroupMemberManager

import shape.ShapeUtils

import app.storage2.UserStorage

import chat.model.ChatMessage2

class SocialChatItemUserInfoView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = -1
) : LinearLayout(context, attributeSet, defStyle) {

    /**
     * Inflated into this LinearLayout, so the name and role views are children of this view.
     */
    private var binding: SocialViewMessageChatUserInfoBinding =
            SocialViewMessageChatUserInfoBinding.inflate(LayoutInflater.from(context), this)

    fun bindMessage(message: ChatMessage2) {
        //显示用户名称
        val user = UserStorage.getInstance().getUser(message.senderUserId.toLong())
        // A sender found in UserStorage takes priority. If the lookup returns null, the name
        // embedded in the message content is used instead, and that may also be null.
        val userName = user?.name ?: message.content?.userInfo?.name
        binding.tvChatUserName.text = userName
        //设置角色
        binding.tvChatUserIdentity.setVisible()
        val indentify = SocialChatGroupMemberManager.getMemberMode(message.senderUserId)
        // Leader and manager both get a rounded background with 4f corners and their own colour
        // and label. They differ only in colour and string resource.
        if (indentify == SocialChatGroupMemberManager.GroupIdentity.GROUP_LEADER.mode) {
            ShapeUtils.getShape(0)
                    .solid("#A280FF")
                    .corner(4f)
                    .into(binding.tvChatUserIdentity)
            binding.tvChatUserIdentity.text = getString(R.string.social_group_leader)
        } else if (indentify == SocialChatGroupMemberManager.GroupIdentity.GROUP_MANAGER.mode) {
            ShapeUtils.getShape(0)
                    .solid("#FF80DD")
                    .corner(4f)
                    .into(binding.tvChatUserIdentity)
            binding.tvChatUserIdentity.text = getString(R.string.social_group_manager)
        } else if (indentify == SocialChatGroupMemberManager.GroupIdentity.GROUP_MEMBER.mode) {
            // Plain members get no role tag, so the view is removed from layout rather than left
            // blank.
            binding.tvChatUserIdentity.setGone()
        }

    }

}
