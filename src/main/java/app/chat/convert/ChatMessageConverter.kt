/*
 * Converts between Rong Cloud SDK messages, contents and enums and the app's chat models, in both
 * directions. Inbound, toChatMessageModel copies the message header and passes the SDK content to
 * toChatContent. toChatContent picks an app content class from the content's runtime type, and
 * fillCommonFields copies user, mention, extra and destruct fields. Outbound, toRongMessage and
 * toRongSendMessage go through toMessageContent, and applyCommonFields writes those shared fields
 * back through toUserInfo and toMentionedInfo. The object keeps no state, so its methods can be
 * called in any order and from any caller.
 */
package app.chat.convert

import com.zentezo.heiye.hychat.auth.HYChatAuthStatus
import com.zentezo.heiye.hychat.chat.model.HYChatMentionedType
import com.zentezo.heiye.hychat.chat.model.HYChatMessageStatus
import com.zentezo.heiye.hychat.chat.model.HYChatMsgDirection
import com.zentezo.heiye.hychat.chat.model.HYChatSendMessageModel
import com.zentezo.heiye.hychat.chat.model.message.hychat.HYChatGroupMemberChangeMessageContent
import com.zentezo.heiye.hychat.chat.model.message.hychat.HYChatGroupStatusChangeMessageContent
import com.zentezo.heiye.hychat.chat.model.message.rc.DynamicImageMessage
import com.zentezo.heiye.hychat.chat.model.message.rc.RCGroupAdminChangeMessage
import com.zentezo.heiye.hychat.chat.model.message.rc.RCGroupMemberChangeMessage
import com.zentezo.heiye.hychat.chat.model.message.rc.RCGroupStatusChangeMessage
import com.zentezo.heiye.hychat.chat.model.message.rc.RCSystemNotificationMessage
import com.zentezo.heiye.hychat.conversation.HYChatConversationType
import com.zentezo.heiye.hychat.conversation.HYChatPushNotificationLevel
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MentionedInfo
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.MessagePushConfig
import io.rong.imlib.model.UserInfo
import io.rong.message.ImageMessage
import io.rong.message.MediaMessageContent
import io.rong.message.RecallNotificationMessage
import io.rong.message.TextMessage
import app.chat2.ChatHighlightMessage
import app.chat2.ChatMessageState
import app.chat2.ChatSessionState
import app.chat2.ChatTitleState
import app.chat2.EventInfo
import app.chat2.ShareLinkBase
import app.chat2.ShareMediaParams
import chat.model.ChatMessage2
import chat.model.ChatMessageUser
import chat.model.HYChatMessageContent
import chat.model.MentionInfoModel

/**
 * Rong Cloud 消息/数据结构与应用层模型之间的双向转换工具。
 */
object ChatMessageConverter {

    /** Rong Cloud 连接状态值转 [HYChatAuthStatus]。 */
    fun toAuthStatus(value: Int): HYChatAuthStatus = when (value) {
        // The int is compared with each ConnectionStatus constant's value in turn, and the first
        // equal one wins. Any value not listed here, such as one the SDK adds later, is reported
        // as CONNECTING rather than failing.
        RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED.value -> HYChatAuthStatus.CONNECTED
        RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING.value -> HYChatAuthStatus.CONNECTING
        RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED.value -> HYChatAuthStatus.UNCONNECTED
        RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT.value -> HYChatAuthStatus.KICKED_OFFLINE_BY_OTHER_CLIENT
        RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT.value -> HYChatAuthStatus.TOKEN_INCORRECT
        RongIMClient.ConnectionStatusListener.ConnectionStatus.CONN_USER_BLOCKED.value -> HYChatAuthStatus.CONN_USER_BLOCKED
        RongIMClient.ConnectionStatusListener.ConnectionStatus.SIGN_OUT.value -> HYChatAuthStatus.SIGN_OUT
        RongIMClient.ConnectionStatusListener.ConnectionStatus.TIMEOUT.value -> HYChatAuthStatus.TIMEOUT
        else -> HYChatAuthStatus.CONNECTING
    }

    /** Rong Cloud 消息对象转 [ChatMessage2]。 */
    fun toChatMessageModel(message: Message): ChatMessage2 = ChatMessage2().apply {
        // Every call builds a new ChatMessage2, so the SDK Message is only read and never kept.
        msgId = message.messageId
        // Null ids become empty strings, so the model never carries a null target or sender.
        targetId = message.targetId.orEmpty()
        senderUserId = message.senderUserId.orEmpty()
        // Content is converted by toChatContent, which always returns a non-null content object.
        content = toChatContent(message.content)
        createTime = message.sentTime
        receivedTime = message.receivedTime
        readTime = message.readTime
        extra = message.extra.orEmpty()
        // The conversation type is matched by its int value. The two enums must keep the same
        // numbering for this lookup to land on the right type.
        conversationType = HYChatConversationType.setValue(message.conversationType.value)
        // A null direction on the SDK message defaults to SEND.
        messageDirection =
            message.messageDirection?.let { HYChatMsgDirection.fromValue(it.value) } ?: HYChatMsgDirection.SEND
        // A null sent status defaults to SENDING. Otherwise toChatMessageStatus maps it, for
        // example SENT becomes SUCCESS.
        sentStatus = message.sentStatus?.let { toChatMessageStatus(it) }
            ?: HYChatMessageStatus.SENDING
        serMsgId = message.uId.orEmpty()
        // With no push config on the message, both push strings fall back to empty.
        pushContent = message.messagePushConfig?.pushContent ?: ""
        pushData = message.messagePushConfig?.pushData ?: ""
        pushPayLoad = message.messagePushConfig?.pushData ?: ""
    }

    /** [ChatMessage2] 转 Rong Cloud 消息对象。 */
    fun toRongMessage(hyChatIMMessageModel: ChatMessage2): Message {
        return Message().apply {
            // This mirrors toChatMessageModel field by field, so a field added on one side needs a
            // matching line on the other.
            setMessageId(hyChatIMMessageModel.msgId)
            setTargetId(hyChatIMMessageModel.targetId.orEmpty())
            setSenderUserId(hyChatIMMessageModel.senderUserId.orEmpty())
            setContent(toMessageContent(hyChatIMMessageModel.content))
            setSentTime(hyChatIMMessageModel.createTime)
            setReceivedTime(hyChatIMMessageModel.receivedTime)
            setReadTime(hyChatIMMessageModel.readTime)
            setExtra(hyChatIMMessageModel.extra)
            // The conversation type goes back by int value through setValue.
            // toRongConversationType maps the same enums by name, so both rely on the enums lining
            // up.
            setConversationType(Conversation.ConversationType.setValue(hyChatIMMessageModel.conversationType.value))
            // If setValue finds no direction for the model's value, SEND is used.
            setMessageDirection(
                Message.MessageDirection.setValue(hyChatIMMessageModel.messageDirection.value)
                    ?: Message.MessageDirection.SEND
            )
            // toRongSentStatus has no else branch, so a new HYChatMessageStatus constant needs a
            // branch there before this compiles.
            setSentStatus(toRongSentStatus(hyChatIMMessageModel.sentStatus))
            setUId(hyChatIMMessageModel.serMsgId)
            // A new MessagePushConfig is built on every call, carrying the model's push content
            // and data.
            setMessagePushConfig(MessagePushConfig().apply {
                pushContent = hyChatIMMessageModel.pushContent
                pushData = hyChatIMMessageModel.pushData
                pushData = hyChatIMMessageModel.pushData
            })
        }
    }

    /** 将 [HYChatSendMessageModel] 转为 Rong Cloud 消息对象。 */
    fun toRongSendMessage(messageModel: HYChatSendMessageModel): Message {
        // Only the target, conversation type and content are passed. The sender, extra and push
        // settings are not set on the returned message.
        return Message.obtain(
            messageModel.targetId,
            toRongConversationType(messageModel.conversationType),
            toMessageContent(messageModel.content)
        )
    }

    /** 发送状态枚举值映射。 */
    fun toChatMessageStatus(sentStatus: Message.SentStatus): HYChatMessageStatus = when (sentStatus) {
        Message.SentStatus.SENDING -> HYChatMessageStatus.SENDING
        Message.SentStatus.FAILED -> HYChatMessageStatus.FAILED
        Message.SentStatus.SENT -> HYChatMessageStatus.SUCCESS
        Message.SentStatus.RECEIVED -> HYChatMessageStatus.RECEIVED
        Message.SentStatus.READ -> HYChatMessageStatus.READ
        else -> HYChatMessageStatus.SENDING
    }

    /** 拷贝通用内容字段。 */
    private fun fillCommonFields(target: HYChatMessageContent, content: MessageContent) {
        // A null SDK user gives a null userInfo. mentionedInfo, by contrast, always gets a new
        // MentionInfoModel, left at its defaults when the SDK has no mention.
        target.userInfo = toUserModel(content.userInfo)
        target.mentionedInfo = toMentionModel(content.mentionedInfo)
        target.extra = content.extra
        target.isDestruct = content.isDestruct
        target.destructTime = content.destructTime
        // Media fields are copied only when both checks pass. The smart casts then let
        // fillMediaContent take the narrowed types.
        if (target is ShareLinkBase && content is MediaMessageContent) {
            fillMediaContent(target, content)
        }
    }

    /** 填充媒体内容基础字段。 */
    private fun fillMediaContent(target: ShareLinkBase, content: MediaMessageContent) {
        // localPath becomes linkUri, mediaUrl becomes fallbackUri, and name becomes linkText. The
        // ShareMediaParams branch of toMessageContent reads them back as the local uri, remoteUri
        // and name.
        target.linkUri = content.localPath
        target.fallbackUri = content.mediaUrl
        target.linkText = content.name
    }

    /** [MessageContent] 转应用模型。 */
    internal fun toChatContent(content: MessageContent): HYChatMessageContent {
        // The first matching is branch decides the app class. Each branch builds a fresh object
        // and fills it with also.
        return when (content) {
            is TextMessage -> ChatTitleState().also {
                fillCommonFields(it, content)
                it.title = content.content
            }

            is ImageMessage -> ShareMediaParams().also {
                fillCommonFields(it, content)
                // thumUri goes to imageUri, base64 to mediaName (null becomes ""), and isFull to
                // isEnabled. The outbound ShareMediaParams branch reverses each of these.
                it.imageUri = content.thumUri
                it.mediaName = content.base64.orEmpty()
                it.isEnabled = content.isFull
            }

            is DynamicImageMessage -> ChatMessageState().also {
                fillCommonFields(it, content)
                // The dynamic image's fields are spread across ChatMessageState. On the way back
                // only text is passed to DynamicImageMessage.obtain, so the other fields do not
                // survive a round trip.
                it.text = content.jsonContent.orEmpty()
                it.status = content.type
                it.count = content.width
                it.position = content.height
                it.desc = content.thumbnailUrl
                it.imageUrl = content.displayName
                it.hint = content.remoteUrl
                it.subtitle = content.name
            }

            is RCSystemNotificationMessage -> ChatHighlightMessage().also {
                fillCommonFields(it, content)
                // After the common fields are set, the notification's content string is handed to
                // the model's fromJson.
                it.fromJson(content.content)
            }

            is RecallNotificationMessage -> EventInfo().also {
                fillCommonFields(it, content)
                // The operator, recall time, original object name, admin and delete flags, recall
                // content and action time map onto EventInfo. The outbound
                // RecallNotificationMessage constructor reads them back in that same order.
                it.title = content.operatorId
                it.startTime = content.recallTime
                it.subtitle = content.originalObjectName
                // A non-null original content is converted by calling toChatContent recursively,
                // so nested contents follow the same branch rules. A null original leaves parent
                // null.
                it.parent = if (content.originalMessageContent != null) {
                    toChatContent(content.originalMessageContent)
                } else {
                    null
                }
                it.isPinned = content.isAdmin
                it.isMuted = content.isDelete
                it.description = content.recallContent
                it.endTime = content.recallActionTime
            }

            is RCGroupAdminChangeMessage -> ChatSessionState().also {
                // The three group-change branches copy only their own fields. They do not call
                // fillCommonFields, so user, mention, extra and destruct data stay at the model
                // defaults.
                it.label = content.userId
                it.index = content.identity
                it.mode = content.operate
            }

            is RCGroupMemberChangeMessage -> HYChatGroupMemberChangeMessageContent().also {
                it.userId = content.userId
                it.groupId = content.groupId
                it.type = content.type
            }

            is RCGroupStatusChangeMessage -> HYChatGroupStatusChangeMessageContent().also {
                it.groupId = content.groupId
                it.type = content.type
            }

            else -> ChatTitleState().also {
                // Content of a type with no branch here becomes a title-only message holding this
                // fixed placeholder, with no common fields copied.
                it.title = "[未知类型消息，请更新到最新版本查看]"
            }
        }
    }

    /** Rong Cloud 提及信息转应用模型。 */
    private fun toMentionModel(mentioned: MentionedInfo?): MentionInfoModel = MentionInfoModel().also {
        // With null input the returned model keeps its defaults instead of being null.
        if (mentioned != null) {
            it.mentionedContent = mentioned.mentionedContent
            it.mentionedUserIdList = mentioned.mentionedUserIdList
            it.type = toChatMentionType(mentioned.type)
        }
    }

    /** Rong Cloud 提及类型转应用模型。 */
    private fun toChatMentionType(type: MentionedInfo.MentionedType?): HYChatMentionedType = when (type) {
        // A null type, or any type other than ALL or PART, maps to NONE.
        MentionedInfo.MentionedType.ALL -> HYChatMentionedType.ALL
        MentionedInfo.MentionedType.PART -> HYChatMentionedType.PART
        else -> HYChatMentionedType.NONE
    }

    /** Rong Cloud 用户信息转应用模型。 */
    private fun toUserModel(info: UserInfo?): ChatMessageUser? = info?.let {
        // Arguments are passed by position (userId, name, alias, portraitUri, extra), so their
        // order must match the ChatMessageUser constructor.
        ChatMessageUser(
            it.userId,
            it.name,
            it.alias,
            it.portraitUri,
            it.extra
        )
    }

    /** 消息内容转 Rong Cloud [MessageContent]。 */
    private fun toMessageContent(content: HYChatMessageContent?): MessageContent {
        // No content, or a type without a branch here, such as the group-change and highlight contents, comes back
        // as an empty TextMessage. The EventInfo branch copies no common fields and leaves out
        // `parent`.
        return when (content) {
            is ChatTitleState -> TextMessage.obtain(content.title).also {
                applyCommonFields(content, it)
                content.extra?.let { extra -> it.extra = extra }
            }

            is ShareMediaParams -> ImageMessage.obtain(content.linkUri, content.isEnabled).also {
                // These lines reverse fillMediaContent and the ImageMessage branch of
                // toChatContent: fallbackUri goes to remoteUri, linkText to name, imageUri to the
                // thumbnail and mediaName to base64.
                it.remoteUri = content.fallbackUri
                it.name = content.linkText
                it.setThumUri(content.imageUri)
                it.base64 = content.mediaName
                applyCommonFields(content, it)
            }

            is ChatMessageState -> DynamicImageMessage.obtain(content.text).also {
                // Only text reaches the SDK object here, plus the common fields.
                applyCommonFields(content, it)
            }

            is EventInfo -> RecallNotificationMessage(
                content.title,
                content.startTime,
                content.subtitle,
                content.isPinned,
                content.isMuted,
                content.description,
                content.endTime
            )

            else -> TextMessage.obtain("")
        }
    }

    /** 将通用字段填充到 Rong Cloud 内容中。 */
    private fun applyCommonFields(content: HYChatMessageContent, target: MessageContent) {
        // The SDK content always gets non-null UserInfo and MentionedInfo objects, even when the
        // model has none. In that case their fields are null and the mention type is NONE.
        target.setUserInfo(toUserInfo(content.userInfo))
        target.setMentionedInfo(toMentionedInfo(content.mentionedInfo))
        target.extra = content.extra
        target.isDestruct = content.isDestruct
        target.destructTime = content.destructTime
    }

    /** 应用模型转 Rong Cloud [MentionedInfo]。 */
    private fun toMentionedInfo(mention: MentionInfoModel?): MentionedInfo = MentionedInfo().also {
        // Each field reads through a null-safe call, so a null mention gives null content, a null
        // id list and type NONE.
        it.mentionedContent = mention?.mentionedContent
        it.mentionedUserIdList = mention?.mentionedUserIdList
        it.type = toRongMentionType(mention?.type)
    }

    /** 应用模型提及类型转 Rong Cloud。 */
    private fun toRongMentionType(type: HYChatMentionedType?): MentionedInfo.MentionedType = when (type) {
        // A null or unlisted type maps to NONE, matching toChatMentionType in the other direction.
        HYChatMentionedType.ALL -> MentionedInfo.MentionedType.ALL
        HYChatMentionedType.PART -> MentionedInfo.MentionedType.PART
        else -> MentionedInfo.MentionedType.NONE
    }

    /** 应用模型用户信息转 Rong Cloud [UserInfo]。 */
    private fun toUserInfo(user: ChatMessageUser?): UserInfo = UserInfo(
        user?.userId,
        user?.name,
        user?.portraitUrl
    ).apply {
        // The constructor takes only id, name and portrait, so alias and extra are set afterwards,
        // and both can be null.
        alias = user?.alias
        extra = user?.extra
    }

    /** 应用模型消息状态转 Rong Cloud 发送状态。 */
    private fun toRongSentStatus(status: HYChatMessageStatus): Message.SentStatus = when (status) {
        // This is the reverse of toChatMessageStatus. Because the when has no else, every model
        // status needs its own branch here.
        HYChatMessageStatus.SENDING -> Message.SentStatus.SENDING
        HYChatMessageStatus.FAILED -> Message.SentStatus.FAILED
        HYChatMessageStatus.SUCCESS -> Message.SentStatus.SENT
        HYChatMessageStatus.RECEIVED -> Message.SentStatus.RECEIVED
        HYChatMessageStatus.READ -> Message.SentStatus.READ
    }

    /** Rong Cloud 推送等级转应用层枚举。 */
    fun toChatPushLevel(level: IRongCoreEnum.PushNotificationLevel): HYChatPushNotificationLevel = when (level) {
        // Each SDK level maps to the app constant of the same name. With no else, a new SDK
        // constant needs a branch here.
        IRongCoreEnum.PushNotificationLevel.NONE -> HYChatPushNotificationLevel.NONE
        IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_ALL_MESSAGE -> HYChatPushNotificationLevel.PUSH_NOTIFICATION_LEVEL_ALL_MESSAGE
        IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_DEFAULT -> HYChatPushNotificationLevel.PUSH_NOTIFICATION_LEVEL_DEFAULT
        IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_MENTION -> HYChatPushNotificationLevel.PUSH_NOTIFICATION_LEVEL_MENTION
        IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_MENTION_USERS -> HYChatPushNotificationLevel.PUSH_NOTIFICATION_LEVEL_MENTION_USERS
        IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_MENTION_ALL -> HYChatPushNotificationLevel.PUSH_NOTIFICATION_LEVEL_MENTION_ALL
        IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_BLOCKED -> HYChatPushNotificationLevel.PUSH_NOTIFICATION_LEVEL_BLOCKED
    }

    /** 应用层推送等级转 Rong Cloud 枚举。 */
    fun toRongPushLevel(level: HYChatPushNotificationLevel): IRongCoreEnum.PushNotificationLevel = when (level) {
        // This is the exact inverse of toChatPushLevel, so a pair of levels survives a round trip
        // unchanged.
        HYChatPushNotificationLevel.NONE -> IRongCoreEnum.PushNotificationLevel.NONE
        HYChatPushNotificationLevel.PUSH_NOTIFICATION_LEVEL_ALL_MESSAGE -> IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_ALL_MESSAGE
        HYChatPushNotificationLevel.PUSH_NOTIFICATION_LEVEL_DEFAULT -> IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_DEFAULT
        HYChatPushNotificationLevel.PUSH_NOTIFICATION_LEVEL_MENTION -> IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_MENTION
        HYChatPushNotificationLevel.PUSH_NOTIFICATION_LEVEL_MENTION_USERS -> IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_MENTION_USERS
        HYChatPushNotificationLevel.PUSH_NOTIFICATION_LEVEL_MENTION_ALL -> IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_MENTION_ALL
        HYChatPushNotificationLevel.PUSH_NOTIFICATION_LEVEL_BLOCKED -> IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_BLOCKED
    }

    /** 应用会话类型转 Rong Cloud 会话类型。 */
    fun toRongConversationType(type: HYChatConversationType): Conversation.ConversationType = when (type) {
        // Types are mapped by name here. toRongMessage instead converts through the int value.
        HYChatConversationType.NONE -> Conversation.ConversationType.NONE
        HYChatConversationType.PRIVATE -> Conversation.ConversationType.PRIVATE
        HYChatConversationType.GROUP -> Conversation.ConversationType.GROUP
        HYChatConversationType.CHATROOM -> Conversation.ConversationType.CHATROOM
        HYChatConversationType.SYSTEM -> Conversation.ConversationType.SYSTEM
        HYChatConversationType.DISCUSSION -> Conversation.ConversationType.DISCUSSION
    }
}
