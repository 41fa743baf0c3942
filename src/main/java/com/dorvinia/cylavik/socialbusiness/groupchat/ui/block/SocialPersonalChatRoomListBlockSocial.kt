/*
 * Group-chat room list block built on SocialBaseChatRoomListBlock. It takes the group chat service
 * from HYChatServiceManager, loads history and marks messages read through the base message
 * looper, and screens each incoming ChatMessage2 in filterMessage. Messages for another target,
 * and the three control contents (member change, session state and group status change), return
 * true; every other message returns false. Control messages for this group cause side effects.
 * These are app events through SocialGroupChatNotifyMessageEvent or
 * SocialGroupChatUserChangeEvent, and member mode updates in SocialChatGroupMemberManager. When
 * the session user is removed or expires, or the group is disbanded, the local conversation is
 * deleted through RxDB.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.ui.block

import android.view.View
import androidx.fragment.app.Fragment
import app.chat2.ChatSessionState
import chat.model.ChatMessage2
import app.chat.status.GroupChatStatusGuard
import com.zentezo.heiye.hychat.chat.HYChatIBusinessBaseServiceContract
import com.zentezo.heiye.hychat.chat.model.message.hychat.HYChatGroupMemberChangeMessageContent
import com.zentezo.heiye.hychat.chat.model.message.hychat.HYChatGroupStatusChangeMessageContent
import com.zentezo.heiye.hychat.manager.HYChatServiceManager
import com.zentezo.hy.basic.ext.getString
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.groupchat.event.SocialGroupChatNotifyMessageEvent
import com.dorvinia.cylavik.socialbusiness.groupchat.event.SocialGroupChatUserChangeEvent
import com.dorvinia.cylavik.socialbusiness.groupchat.manager.SocialChatGroupMemberManager
import com.dorvinia.cylavik.socialbusiness.groupchat.manager.SocialChatMessageLooperManager
import app.chat.db.ConversationStorage

class SocialPersonalChatRoomListBlockSocial(
    mFragment: Fragment,
    containerView: View?,
    provider: SocialBaseChatRoomListBlock.IProvider
) : SocialBaseChatRoomListBlock(mFragment, containerView, provider) {

    /**
     * Returns true for any message whose targetId differs from the provider's, and for all three
     * handled content kinds whether or not they led to an action. It returns false only for this
     * target's other contents.
     */
    override fun filterMessage(message: ChatMessage2): Boolean {
        if (message.targetId != getProvider().getTargetId()) return true
        when {
            message.content is HYChatGroupMemberChangeMessageContent -> {
                val hyChatGroupMemberChangeMessageContent =
                    message.content as? HYChatGroupMemberChangeMessageContent
                if (hyChatGroupMemberChangeMessageContent != null) {
                    // Only events whose userId equals the target id go further. For types 1 and 2,
                    // groupId is then compared with the session uid as a string. Only a match
                    // posts the notice and deletes the conversation, while the log line after the
                    // if runs either way.
                    if (hyChatGroupMemberChangeMessageContent.userId == getProvider().getTargetId()) {
                        // Types outside 1 to 4 do nothing, but the message still returns true
                        // below.
                        when (hyChatGroupMemberChangeMessageContent.type) {
                            1 -> {
                                //找到自己的groupId
                                if (hyChatGroupMemberChangeMessageContent.groupId == SessionManager.getSessionHelper().getSessionUid().toString()) {
                                    SocialGroupChatNotifyMessageEvent.postEvent(getString(R.string.social_group_chat_kit))
                                    // The delete runs inside an RxDB query. The conversation key
                                    // is the target id converted with toLong.
                                    RxDB.query(object : RxDB.DbQuery<Boolean>() { override fun queryData(): Boolean {
                                        Logz.tag("GroupChatRoomTAG").i("被踢出群,执行删除操作")
                                        ConversationStorage.getInstance()
                                            .deleteConversation(getProvider().getTargetId().toLong())
                                        return true
                                    } })
                                }
                                Logz.tag("GroupChatRoomTAG").i("${getProvider().getTargetId()}群的用户${hyChatGroupMemberChangeMessageContent.groupId}被移出了亲友团")
                            }
                            2 -> {
                                //找到自己的groupId
                                if (hyChatGroupMemberChangeMessageContent.groupId == SessionManager.getSessionHelper().getSessionUid().toString()) {
                                    SocialGroupChatNotifyMessageEvent.postEvent(getString(R.string.social_group_chat_mine_expire))
                                    RxDB.query(object : RxDB.DbQuery<Boolean>() { override fun queryData(): Boolean {
                                        Logz.tag("GroupChatRoomTAG").i("到期,执行删除操作")
                                        ConversationStorage.getInstance()
                                            .deleteConversation(getProvider().getTargetId().toLong())
                                        return true
                                    } })
                                }
                                Logz.tag("GroupChatRoomTAG").i("${getProvider().getTargetId()}群的用户${hyChatGroupMemberChangeMessageContent.groupId}亲友团已到期")
                            }
                            // Types 3 and 4 need no session match. groupId, type and userId go out
                            // in SocialGroupChatUserChangeEvent, and the log label is chosen by
                            // whether type equals 3.
                            3, 4 -> {
                                //退群事件、加群事件
                                SocialGroupChatUserChangeEvent.postEvent(
                                    hyChatGroupMemberChangeMessageContent.groupId,
                                    hyChatGroupMemberChangeMessageContent.type,
                                    hyChatGroupMemberChangeMessageContent.userId
                                )
                                val tip =
                                    if (hyChatGroupMemberChangeMessageContent.type == 3) "加群" else "退群"
                                Logz.tag("GroupChatRoomTAG")
                                    .i("${hyChatGroupMemberChangeMessageContent.userId}群的用户${hyChatGroupMemberChangeMessageContent.groupId}${tip}")
                            }
                        }

                    }
                }
                //群成员变更
                return true
            }
            //更改群展示的身份
            message.content is ChatSessionState -> {
                val chatSessionState = message.content as? ChatSessionState
                if (chatSessionState != null) {
                    // Passes mode, label and index straight to SocialChatGroupMemberManager. The
                    // only check is the target match at the top of the method.
                    SocialChatGroupMemberManager.updateMemberMode(chatSessionState.mode, chatSessionState.label, chatSessionState.index)
                    Logz.tag("GroupChatRoomTAG").i("${chatSessionState.label}用户执行了${chatSessionState.index}身份变更")
                }
                return true
            }
            //群状态变更
            message.content is HYChatGroupStatusChangeMessageContent -> {
                val hyChatGroupStatusChangeMessageContent =
                    message.content as? HYChatGroupStatusChangeMessageContent
                // All three must hold: non-null content, a type that
                // GroupChatStatusGuard.isDisbanded accepts, and a groupId equal to the target id.
                // Otherwise the method still returns true, with no action.
                if (hyChatGroupStatusChangeMessageContent != null && GroupChatStatusGuard.isDisbanded(
                        hyChatGroupStatusChangeMessageContent.type
                    ) && hyChatGroupStatusChangeMessageContent.groupId == getProvider().getTargetId()
                ) {
                    // The notice is posted before the delete query is started, in the same order
                    // as the member-removal cases.
                    SocialGroupChatNotifyMessageEvent.postEvent(getString(R.string.social_group_disband))
                    RxDB.query(object : RxDB.DbQuery<Boolean>() { override fun queryData(): Boolean {
                        ConversationStorage.getInstance().deleteConversation(getProvider().getTargetId().toLong())
                        return true
                    } })
                    Logz.tag("GroupChatRoomTAG").i("${hyChatGroupStatusChangeMessageContent.groupId}群已解散")
                }
                return true
            }
        }
        return false
    }

    /**
     * The group chat contract is looked up from HYChatServiceManager on every call; nothing is
     * cached here.
     */
    override fun getChatRoomService(): HYChatIBusinessBaseServiceContract? {
        return HYChatServiceManager.get().getGroupChatServiceContract()
    }


    /**
     * Loading and read marking both go to getMessageLooper; loadFirst passes 0L to loadHistory.
     */
    override fun loadFirst() {
        getMessageLooper().loadHistory(0L)
    }

    override fun markRead() {
        getMessageLooper().markRead()
    }

    companion object

}
