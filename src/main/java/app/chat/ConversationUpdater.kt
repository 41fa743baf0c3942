/*
 * Applies conversation changes to local storage by wrapping each change in an RxDB.DbQuery task
 * and handing it to RxDB.query. The public methods check their arguments and pick a task. The
 * portrait and title tasks only change conversations already stored, while the two group tasks
 * create a conversation when none exists for the id. Each task loads the conversation by its id
 * parsed to Long and changes fields. If it found or built one, it writes it back through
 * replaceConversation. Each task returns true.
 */
package app.chat

import android.text.TextUtils
import app.chat.db.ConversationStorage
import com.zentezo.heiye.hychat.conversation.HYChatPushNotificationLevel
import com.zentezo.hy.basic.bean.Conversation
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialGroupChatBasicInfo

object ConversationUpdater {

    /**
     * 更新群组、私聊的会话头像
     */
    fun updatePortrait(conversationId: String?, portrait: String?) {
        // Only null is filtered here, so an empty or non-numeric id still reaches the task, where
        // toLong must be able to parse it.
        if (conversationId != null && portrait != null)
            RxDB.query(PortraitUpdateTask(conversationId, portrait))
    }

    /**
     * 更新群组、私聊的会话免打扰类型
     * @param type 类型
     */
    fun updateNotificationLevel(
        conversationId: String?,
        type: HYChatPushNotificationLevel,
        groupBasicInfo: SocialGroupChatBasicInfo?
    ) {
        conversationId?.let {
            // Unlike the other entry points, an empty id is also skipped, so no task is queued for
            // it.
            if (it.isNotEmpty()) {
                RxDB.query(GroupConversationUpsertTask(it, groupBasicInfo, type))
            }
        }
    }

    /**
     * 更新群组、私聊的会话标题
     */
    fun updateTitle(conversationId: String?, title: String?) {
        if (conversationId != null && title != null)
            RxDB.query(TitleUpdateTask(conversationId, title))
    }

    /**
     * 新增或更新群组会话
     */
    fun upsertGroupConversation(
        conversationId: String?,
        isTopped: Boolean,
        groupBasicInfo: SocialGroupChatBasicInfo?
    ) {
        // No argument check here: a null id reaches the task, which then falls back to id 0.
        RxDB.query(
            GroupConversationSyncTask(
                conversationId,
                groupBasicInfo,
                isTopped
            )
        )
    }


    /**
     * 《1》更新群头像
     */
    class PortraitUpdateTask(
        private val conversationId: String?,
        private val portraitUrl: String?
    ) : RxDB.DbQuery<Any?>() {
        /**
         * A missing conversation is not created; the task returns true without writing anything.
         */
        override fun queryData(): Boolean {
            val conversation: Conversation =
                ConversationStorage.getInstance().getConversation(conversationId!!.toLong())
                    ?: return true

            conversation.portrait = portraitUrl
            ConversationStorage.getInstance().replaceConversation(conversation)
            return true
        }
    }

    /**
     * 《2》新增或更新群组会话
     */
    class GroupConversationUpsertTask(
        private val conversationId: String,
        private val groupBasicInfo: SocialGroupChatBasicInfo?,
        private val notificationLevel: HYChatPushNotificationLevel,
    ) : RxDB.DbQuery<Any?>() {
        override fun queryData(): Boolean {
            var conversation: Conversation? =
                ConversationStorage.getInstance().getConversation(conversationId.toLong())
            // For an unknown id a new Conversation is built with only id, title and portrait taken
            // from the group info; other fields stay as the constructor leaves them.
            if (conversation == null) {
                conversation = Conversation()
                conversation.id = conversationId.toLong()
                conversation.title = groupBasicInfo?.groupName
                conversation.portrait = groupBasicInfo?.groupAvatarUrl
            }

            //如果群聊名称发生变化，更新会话名称
            if (groupBasicInfo?.groupName?.isNotEmpty() == true &&
                    !groupBasicInfo.groupName.equals(conversation.title)
            ) {
                conversation.title = groupBasicInfo.groupName
            }
            //如果群聊头像发生变化，更新会话头像
            if (groupBasicInfo?.groupAvatarUrl?.isNotEmpty() == true &&
                !groupBasicInfo.groupAvatarUrl.equals(conversation.portrait)
            ) {
                conversation.portrait = groupBasicInfo.groupAvatarUrl
            }
            // The notification level is written on every run, for both new and existing
            // conversations, as the enum's value.
            conversation.notificationLevel = notificationLevel.value
            ConversationStorage.getInstance().replaceConversation(conversation)
            return true
        }
    }

    /**
     * 《3》更新群组、私聊的会话标题
     */
    class TitleUpdateTask(
        private val conversationId: String, private val title: String
    ) : RxDB.DbQuery<Any?>() {
        override fun queryData(): Boolean {
            val conversation: Conversation =
                ConversationStorage.getInstance().getConversation(conversationId.toLong())
                    ?: return true
            conversation.title = title
            ConversationStorage.getInstance().replaceConversation(conversation)
            return true
        }
    }

    /**
     * 《4》群组会话DB操作任务
     * 根据会话id查询会话，不存在则新增群会话，存在则更新头像、名称与置顶状态
     */
    class GroupConversationSyncTask(
        private val conversationId: String?,
        private val groupBasicInfo: SocialGroupChatBasicInfo?,
        private val isTopped: Boolean
    ) : RxDB.DbQuery<Any?>() {

        override fun queryData(): Boolean {

            // A null conversationId leaves id at 0, so both the lookup and any insert use id 0.
            var id = 0L
            conversationId?.let {
                id = it.toLong()
            }

            val conversation = ConversationStorage.getInstance().getConversation(id)
            if (conversation == null) { //如果不存在，则走新增会话操作
                val conversation = Conversation().apply {
                    this.id = id
                    title = groupBasicInfo?.groupName
                    portrait = groupBasicInfo?.groupAvatarUrl
                    // These fixed type values are set only when the conversation is created; the
                    // update branch keeps whatever is stored.
                    conversationType = 1
                    messageType = 5
                    this.isTopped = this@GroupConversationSyncTask.isTopped
                    if (isTopped) {
                        // toppedTime is kept in whole seconds since the epoch as an Int, e.g.
                        // 1,700,000,000,999 ms becomes 1,700,000,000.
                        toppedTime = (System.currentTimeMillis() / 1000).toInt()
                    }
                }
                ConversationStorage.getInstance().replaceConversation(conversation)
            } else {
                //如果群聊头像发生变化，更新会话头像
                if (!TextUtils.isEmpty(groupBasicInfo?.groupAvatarUrl) &&
                    groupBasicInfo?.groupAvatarUrl != conversation.portrait
                ) {
                    conversation.portrait = groupBasicInfo?.groupAvatarUrl
                }
                if (!TextUtils.isEmpty(groupBasicInfo?.groupName) &&
                    groupBasicInfo?.groupName != conversation.title
                ) {
                    conversation.title = groupBasicInfo?.groupName
                }

                //更新群组置顶状态
                conversation.isTopped = isTopped
                // The topped flag is always overwritten, but toppedTime is refreshed only while
                // topped; turning topping off leaves the old timestamp stored.
                if (isTopped) {
                    conversation.toppedTime = (System.currentTimeMillis() / 1000).toInt()
                }
                ConversationStorage.getInstance().replaceConversation(conversation)
            }
            return true
        }
    }
}
