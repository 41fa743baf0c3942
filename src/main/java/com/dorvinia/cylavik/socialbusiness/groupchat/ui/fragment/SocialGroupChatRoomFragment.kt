package com.dorvinia.cylavik.socialbusiness.groupchat.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import chat.model.HYChatMessageContent
import com.zentezo.hy.basic.ui.fragment.BaseFragment
import com.dorvinia.cylavik.socialbusiness.databinding.SocialFragmentChatRoomBinding
import com.dorvinia.cylavik.socialbusiness.groupchat.ui.block.SocialBaseChatRoomListBlock
import com.dorvinia.cylavik.socialbusiness.groupchat.ui.block.SocialPersonalChatBottomSendBlock
import com.dorvinia.cylavik.socialbusiness.groupchat.ui.block.SocialPersonalChatRoomListBlockSocial
import com.dorvinia.cylavik.socialbusiness.groupchat.ui.block.SocialPersonalChatRoomTitleBarBlock
import ui.util.ScreenUtils

/**
 * The group chat room: title bar, message list and input bar, each run by its block, for the
 * group the activity opened (full screen or half screen).
 */
class SocialGroupChatRoomFragment : BaseFragment(), SocialBaseChatRoomListBlock.IProvider,
    SocialPersonalChatBottomSendBlock.IProvider {

    companion object {
        private const val KEY_GROUP_ID = "KEY_GROUP_ID"
        private const val KEY_IS_HALF = "KEY_IS_HALF"

        fun newInstance(groupId: String, isHalf: Boolean): SocialGroupChatRoomFragment {
            return SocialGroupChatRoomFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_GROUP_ID, groupId)
                    putBoolean(KEY_IS_HALF, isHalf)
                }
            }
        }
    }

    private var binding: SocialFragmentChatRoomBinding? = null
    private var groupId: String = ""
    private var isHalf: Boolean = false
    private var listBlock: SocialPersonalChatRoomListBlockSocial? = null
    private var bottomSendBlock: SocialPersonalChatBottomSendBlock? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = SocialFragmentChatRoomBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        groupId = arguments?.getString(KEY_GROUP_ID) ?: ""
        isHalf = arguments?.getBoolean(KEY_IS_HALF, false) ?: false
        SocialPersonalChatRoomTitleBarBlock(this, view, groupId, isHalf)
        listBlock = SocialPersonalChatRoomListBlockSocial(this, view, this)
        bottomSendBlock = SocialPersonalChatBottomSendBlock(this, view, this)
    }

    override fun getTargetId(): String = groupId

    override fun scrollToBottom() {
        listBlock?.scrollToBottom()
    }

    override fun sendIMChatMessage(messageContent: HYChatMessageContent) {
        listBlock?.getMessageLooper()?.resendMessage(messageContent)
    }

    /** A touch that starts outside the input bar closes its panels and the keyboard. */
    fun onActivityTouchDown(ev: MotionEvent) {
        val block = bottomSendBlock ?: return
        if (!ScreenUtils.isPointInView(block.getChatMsgEditorView(), ev.rawX.toInt(), ev.rawY.toInt())) {
            block.resetInputState()
        }
    }

    /** Back first closes an open input panel; returns true when it did. */
    fun handleBackPressed(): Boolean {
        val block = bottomSendBlock ?: return false
        if (block.getChatMsgEditorView().isEditorPanelVisible) {
            block.resetInputState()
            return true
        }
        return false
    }
}
