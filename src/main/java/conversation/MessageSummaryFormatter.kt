/*
 * Turns a chat message into the one-line text shown for it in a conversation list, choosing a
 * formatter by the message's content type. getSummary is the entry point: it answers type 24 from
 * the current session and sends every other type through the resolvers map. The map's lambdas call
 * the @JvmStatic methods below, which are also callable from Java on their own. Each formatter
 * casts message.content to the class it expects and returns null when the cast fails. Some
 * formatters add a sender prefix from senderPrefix when showSender is set; the rest build text
 * from the content object or a string resource.
 */
package conversation

import com.zentezo.heiye.hychat.chat.model.message.rc.DynamicImageMessage
import com.zentezo.heiye.hychat.chat.model.message.rc.RCSystemNotificationMessage
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialChatCPContestTeamUpMessageContent
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialChatPrivacyChatElfMessageContent
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialChatPrivacyChatMusicianRecommendMessage
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialChatPrivacyChatSongOrderMessageContent
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialChatPrivacyChatVideoMessageContent
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialChatPrivacyChatVoiceMessageContent
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialPrivacyChatVIPBirthdayGreetingCardMessage
import com.zentezo.heiye.social.conversation.main.util.resolver.SocialConversationMainContentResolver
import com.zentezo.hy.basic.temp.social.bean.ChatLinkCard
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.AccompanyOrderMessage
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.ClickableNotificationMessage
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.EmojiMessage
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.GifMessage
import com.dorvinia.cylavik.socialbusiness.message.models.bean.LinkCardMessage
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.MiteViaSuccessMessage
import com.dorvinia.cylavik.socialbusiness.message.models.bean.OneVsMatchedMessage
import com.dorvinia.cylavik.socialbusiness.message.models.bean.OrderPlayMsg
import com.dorvinia.cylavik.socialbusiness.message.models.bean.PlaySayHiToPlayerMsg
import com.dorvinia.cylavik.socialbusiness.message.models.bean.PlayerImInviteMessage
import com.dorvinia.cylavik.socialbusiness.message.models.bean.RichTextMsg
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.SocialAccompanyCallMessageContent
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.SocialChatSendDecorationMessageContent
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.SocialChatSendDecorationSuitMessageContent
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.UserIntimacyRelationshipMessage
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.UserRelationApplyMsg
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.UserRelationOperationMsg
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.VoiceCallStateMsg
import com.dorvinia.cylavik.socialbusiness.message.base.utils.RYMessageUtil
import io.rong.imlib.model.Message
import io.rong.message.InformationNotificationMessage
import io.rong.message.TextMessage
import app.common.AppContextHolder
import app.common.ResourceStrings
import common.StringUtils
import org.json.JSONObject

object MessageSummaryFormatter {

    // Keyed by message content type; type 24 (gift) is answered directly in getSummary.
    @JvmField
    val resolvers = mapOf(
        0 to SocialConversationMainContentResolver { message, showSender ->
            textContent(message, showSender)
        },
        1 to SocialConversationMainContentResolver { message, showSender ->
            informationContent(message, showSender)
        },
        2 to SocialConversationMainContentResolver { message, showSender ->
            emojiContent(message, showSender)
        },
        3 to SocialConversationMainContentResolver { message, showSender ->
            socialMessageContent(message, showSender)
        },
        4 to SocialConversationMainContentResolver { message, showSender ->
            imageContent(message, showSender)
        },
        5 to SocialConversationMainContentResolver { message, showSender ->
            linkCardContent(message, showSender)
        },
        7 to SocialConversationMainContentResolver { message, showSender ->
            gifContent(message, showSender)
        },
        8 to SocialConversationMainContentResolver { message, showSender ->
            oneVsMatchedContent(message, showSender)
        },
        10 to SocialConversationMainContentResolver { message, showSender ->
            orderPlayContent(message, showSender)
        },
        12 to SocialConversationMainContentResolver { message, showSender ->
            playSayHiContent(message, showSender)
        },
        13 to SocialConversationMainContentResolver { message, showSender ->
            voiceTagContent(message, showSender)
        },
        14 to SocialConversationMainContentResolver { message, showSender ->
            appraisalTagContent(message, showSender)
        },
        18 to SocialConversationMainContentResolver { message, showSender ->
            trendTagContent(message, showSender)
        },
        16 to SocialConversationMainContentResolver { message, showSender ->
            playerSkillTagContent(message, showSender)
        },
        17 to SocialConversationMainContentResolver { message, showSender ->
            playerLiveRoomTagContent(message, showSender)
        },
        19 to SocialConversationMainContentResolver { message, showSender ->
            relationApplyContent(message, showSender)
        },
        20 to SocialConversationMainContentResolver { message, showSender ->
            relationOperationContent(message, showSender)
        },
        21 to SocialConversationMainContentResolver { message, showSender ->
            richTextContent(message, showSender)
        },
        22 to SocialConversationMainContentResolver { message, showSender ->
            voiceCallStateContent(message, showSender)
        },
        24 to SocialConversationMainContentResolver { message, showSender ->
            emptyContent(message, showSender)
        },
        25 to SocialConversationMainContentResolver { message, showSender ->
            playerImInviteContent(message, showSender)
        },
        28 to SocialConversationMainContentResolver { message, showSender ->
            clickableNotificationContent(message, showSender)
        },
        30 to SocialConversationMainContentResolver { message, showSender ->
            intimacyRelationshipContent(message, showSender)
        },
        29 to SocialConversationMainContentResolver { message, showSender ->
            dynamicImageContent(message, showSender)
        },
        31 to SocialConversationMainContentResolver { message, showSender ->
            miteViaSuccessContent(message, showSender)
        },
        32 to SocialConversationMainContentResolver { message, showSender ->
            accompanyOrderContent(message, showSender)
        },
        33 to SocialConversationMainContentResolver { message, showSender ->
            accompanyCallContent(message, showSender)
        },
        34 to SocialConversationMainContentResolver { message, showSender ->
            systemNotificationContent(message, showSender)
        },
        35 to SocialConversationMainContentResolver { message, showSender ->
            elfContent(message, showSender)
        },
        36 to SocialConversationMainContentResolver { message, showSender ->
            musicianRecommendContent(message, showSender)
        },
        37 to SocialConversationMainContentResolver { message, showSender ->
            sendDecorationContent(message, showSender)
        },
        38 to SocialConversationMainContentResolver { message, showSender ->
            sendDecorationSuitContent(message, showSender)
        },
        39 to SocialConversationMainContentResolver { message, showSender ->
            contestTeamUpContent(message, showSender)
        },
        40 to SocialConversationMainContentResolver { message, showSender ->
            songOrderContent(message, showSender)
        },
        41 to SocialConversationMainContentResolver { message, showSender ->
            videoContent(message, showSender)
        },
        42 to SocialConversationMainContentResolver { message, showSender ->
            voiceMessageContent(message, showSender)
        },
        43 to SocialConversationMainContentResolver { message, showSender ->
            birthdayGreetingCardContent(message, showSender)
        }
    )

    /**
     * Lets callers check support before asking for text. 24 is listed explicitly because
     * getSummary answers it before consulting the map, so it must count as supported even apart
     * from its map entry.
     */
    fun hasResolver(messageType: Int): Boolean {
        return messageType == 24 || resolvers.containsKey(messageType)
    }

    /**
     * Returns an empty string when showSender is false, so formatters can always concatenate the
     * result without branching.
     */
    fun senderPrefix(showSender: Boolean, message: Message): String {
        if (!showSender) {
            return ""
        }
        // Prefers the display name carried on the content's userInfo and falls back to the raw
        // sender id. For example, with no userInfo and senderUserId "1001" the prefix is "1001: ".
        val name = message.content?.userInfo?.name ?: message.senderUserId
        return "$name: "
    }

    @JvmStatic
    fun textContent(message: Message, showSender: Boolean): String? {
        // A safe cast, so any content that is not a TextMessage makes the whole method return null
        // rather than throw.
        val content = message.content as? TextMessage
        return content?.let { "${senderPrefix(showSender, message)}${it.content}" }
    }

    @JvmStatic
    fun imageContent(message: Message, showSender: Boolean): String {
        // Does not inspect the content type, so any message routed to type 4 gets the generic
        // image tip, prefixed with the sender when requested.
        val tip = AppContextHolder.context.getString(R.string.image_1)
        return "${senderPrefix(showSender, message)}$tip"
    }

    @JvmStatic
    fun gifContent(message: Message, showSender: Boolean): String? {
        val content = message.content as? GifMessage ?: return null
        // Uses the GIF's own text when present, otherwise the generic GIF string resource.
        val text = content.bqmmGif?.text ?: AppContextHolder.context.getString(R.string.gif_msg)
        return "${senderPrefix(showSender, message)}$text"
    }

    @JvmStatic
    fun emojiContent(message: Message, showSender: Boolean): String? {
        val content = message.content as? EmojiMessage ?: return null
        return "${senderPrefix(showSender, message)}${content.msgString}"
    }

    @JvmStatic
    fun linkCardContent(message: Message, showSender: Boolean): String? {
        // Null for non-link-card content, so a mistyped message yields no summary rather than a
        // wrong label.
        val content = message.content as? LinkCardMessage ?: return null
        val card = ChatLinkCard.parseJson(content.getLinkCard())
        // Three outcomes: an unparseable card gives the generic card text, a card with empty text
        // gives the image-card text, and otherwise the card's own text is shown. For example, a
        // card whose text is "Join us" summarizes as "Join us", after the sender prefix when
        // showSender is set.
        val text = when {
            card == null -> AppContextHolder.context.getString(R.string.card_msg)
            StringUtils.isEmpty(card.text) -> AppContextHolder.context.getString(R.string.card_msg_img)
            else -> card.text
        }
        return "${senderPrefix(showSender, message)}$text"
    }

    @JvmStatic
    fun socialMessageContent(message: Message, showSender: Boolean): String? {
        // The whole summary comes from RYMessageUtil.getRecallText; showSender is not used, so no
        // sender prefix is added here.
        return RYMessageUtil.getRecallText(message)
    }

    @JvmStatic
    fun orderPlayContent(message: Message, showSender: Boolean): String? {
        val content = message.content as? OrderPlayMsg ?: return null
        // Falls back to a fixed resource when the message carries no text of its own.
        val text = content.text ?: AppContextHolder.context.getString(R.string.order_play_msg)
        return "${senderPrefix(showSender, message)}$text"
    }

    @JvmStatic
    fun oneVsMatchedContent(message: Message, showSender: Boolean): String? {
        val content = message.content as? OneVsMatchedMessage ?: return null
        val text = content.text ?: AppContextHolder.context.getString(R.string.one_vs_msg)
        return "${senderPrefix(showSender, message)}$text"
    }

    @JvmStatic
    fun playSayHiContent(message: Message, showSender: Boolean): String? {
        val content = message.content as? PlaySayHiToPlayerMsg ?: return null
        // Uses the same fallback resource as oneVsMatchedContent when the message has no text.
        val text = content.text ?: AppContextHolder.context.getString(R.string.one_vs_msg)
        return "${senderPrefix(showSender, message)}$text"
    }

    @JvmStatic
    fun voiceTagContent(message: Message, showSender: Boolean): String? {
        // Like imageContent, this does not check the content class; the voice tag is returned for
        // any message routed to type 13.
        return "${senderPrefix(showSender, message)}${AppContextHolder.context.getString(R.string.common_voice_tag)}"
    }

    @JvmStatic
    fun appraisalTagContent(message: Message, showSender: Boolean): String {
        // This and the next three tag formatters ignore both the message and showSender and always
        // return a fixed string, so no sender prefix is ever added.
        return AppContextHolder.context.getString(R.string.social_apprais_converstion_tag)
    }

    @JvmStatic
    fun trendTagContent(message: Message, showSender: Boolean): String {
        // Reads the string through ResourceStrings rather than the application context used by the
        // neighboring tag formatters.
        return ResourceStrings.getString(R.string.trend_msg_tag)
    }

    @JvmStatic
    fun playerSkillTagContent(message: Message, showSender: Boolean): String {
        return AppContextHolder.context.getString(R.string.social_player_skill_converstion_tag)
    }

    @JvmStatic
    fun playerLiveRoomTagContent(message: Message, showSender: Boolean): String {
        return AppContextHolder.context.getString(R.string.social_player_liveroom_converstion_tag)
    }

    @JvmStatic
    fun informationContent(message: Message, showSender: Boolean): String? {
        // Returns the notification's own text with no sender prefix, since notifications have no
        // chat author to show.
        return (message.content as? InformationNotificationMessage)?.message
    }

    @JvmStatic
    fun relationApplyContent(message: Message, showSender: Boolean): String? {
        // This and the next two formatters delegate the wording to the content class, passing the
        // whole message so it can decide the text; showSender is ignored.
        return (message.content as? UserRelationApplyMsg)?.getMsgTipsContent(message)
    }

    @JvmStatic
    fun relationOperationContent(message: Message, showSender: Boolean): String? {
        return (message.content as? UserRelationOperationMsg)?.getMsgTipsContent(message)
    }

    @JvmStatic
    fun richTextContent(message: Message, showSender: Boolean): String? {
        return (message.content as? RichTextMsg)?.getMsgTipsContent(message)
    }

    @JvmStatic
    fun voiceCallStateContent(message: Message, showSender: Boolean): String? {
        // Returns the call-state message's own text as is, with no prefix.
        return (message.content as? VoiceCallStateMsg)?.text
    }

    @JvmStatic
    fun dynamicImageContent(message: Message, showSender: Boolean): String? {
        // let is used only so that a non-matching content type yields null; the text itself comes
        // from a fixed resource.
        return (message.content as? DynamicImageMessage)?.let {
            "${senderPrefix(showSender, message)}${AppContextHolder.context.getString(R.string.dynamic_image_1)}"
        }
    }

    @JvmStatic
    fun playerImInviteContent(message: Message, showSender: Boolean): String? {
        // Delegates to the invite message's own tips text; null when the content is another class.
        return (message.content as? PlayerImInviteMessage)?.conversationTipsContent
    }

    @JvmStatic
    fun intimacyRelationshipContent(message: Message, showSender: Boolean): String? {
        // The direction decides the wording: the content class is told whether the current device
        // sent the message, so it can phrase the summary from the sender's or the receiver's side.
        val isSend = message.messageDirection == Message.MessageDirection.SEND
        return (message.content as? UserIntimacyRelationshipMessage)?.getText4ConversationPage(isSend)
    }

    @JvmStatic
    fun clickableNotificationContent(message: Message, showSender: Boolean): String? {
        val isSend = message.messageDirection == Message.MessageDirection.SEND
        return (message.content as? ClickableNotificationMessage)?.getText4ConversationPage(isSend)
    }

    @JvmStatic
    fun miteViaSuccessContent(message: Message, showSender: Boolean): String? {
        val isSend = message.messageDirection == Message.MessageDirection.SEND
        return (message.content as? MiteViaSuccessMessage)?.getText4ConversationPage(isSend)
    }

    @JvmStatic
    fun accompanyOrderContent(message: Message, showSender: Boolean): String? {
        val isSend = message.messageDirection == Message.MessageDirection.SEND
        return (message.content as? AccompanyOrderMessage)?.getText4ConversationPage(isSend)
    }

    @JvmStatic
    fun accompanyCallContent(message: Message, showSender: Boolean): String? {
        val isSend = message.messageDirection == Message.MessageDirection.SEND
        return (message.content as? SocialAccompanyCallMessageContent)?.getText4ConversationPage(isSend)
    }

    @JvmStatic
    fun systemNotificationContent(message: Message, showSender: Boolean): String? {
        // The system notification's content is expected to be a JSON string; a null content
        // short-circuits to null before any parsing.
        val content = (message.content as? RCSystemNotificationMessage)?.content
        return content?.let {
            try {
                // org.json's optString returns an empty string when the "content" key is absent,
                // so a valid object without that key gives an empty summary rather than null.
                JSONObject(it).optString("content")
            } catch (e: Exception) {
                // Malformed JSON throws in the JSONObject constructor; catching it turns a bad
                // payload into a null summary instead of crashing the list.
                null
            }
        }
    }

    @JvmStatic
    fun elfContent(message: Message, showSender: Boolean): String? {
        val isSend = message.messageDirection == Message.MessageDirection.SEND
        return (message.content as? SocialChatPrivacyChatElfMessageContent)?.getText4ConversationPage(isSend)
    }

    @JvmStatic
    fun musicianRecommendContent(message: Message, showSender: Boolean): String? {
        // Unlike the direction-aware formatters, this uses the message's notification text and
        // does not look at the message direction.
        return (message.content as? SocialChatPrivacyChatMusicianRecommendMessage)?.getCustomText4Notification()
    }

    @JvmStatic
    fun sendDecorationContent(message: Message, showSender: Boolean): String? {
        // This and the following direction-aware formatters share one pattern: compute isSend from
        // the direction, cast the content, and let the content class produce the wording;
        // showSender is ignored.
        val isSend = message.messageDirection == Message.MessageDirection.SEND
        return (message.content as? SocialChatSendDecorationMessageContent)?.getText4ConversationPage(isSend)
    }

    @JvmStatic
    fun sendDecorationSuitContent(message: Message, showSender: Boolean): String? {
        val isSend = message.messageDirection == Message.MessageDirection.SEND
        return (message.content as? SocialChatSendDecorationSuitMessageContent)?.getText4ConversationPage(isSend)
    }

    @JvmStatic
    fun contestTeamUpContent(message: Message, showSender: Boolean): String? {
        val isSend = message.messageDirection == Message.MessageDirection.SEND
        return (message.content as? SocialChatCPContestTeamUpMessageContent)?.getText4ConversationPage(isSend)
    }

    @JvmStatic
    fun songOrderContent(message: Message, showSender: Boolean): String? {
        val isSend = message.messageDirection == Message.MessageDirection.SEND
        return (message.content as? SocialChatPrivacyChatSongOrderMessageContent)?.getText4ConversationPage(isSend)
    }

    @JvmStatic
    fun videoContent(message: Message, showSender: Boolean): String? {
        val isSend = message.messageDirection == Message.MessageDirection.SEND
        return (message.content as? SocialChatPrivacyChatVideoMessageContent)?.getText4ConversationPage(isSend)
    }

    @JvmStatic
    fun voiceMessageContent(message: Message, showSender: Boolean): String? {
        val isSend = message.messageDirection == Message.MessageDirection.SEND
        return (message.content as? SocialChatPrivacyChatVoiceMessageContent)?.getText4ConversationPage(isSend)
    }

    @JvmStatic
    fun birthdayGreetingCardContent(message: Message, showSender: Boolean): String? {
        val isSend = message.messageDirection == Message.MessageDirection.SEND
        // Split across two lines only for length; the behavior matches the other direction-aware
        // formatters.
        return (message.content as? SocialPrivacyChatVIPBirthdayGreetingCardMessage)
            ?.getText4ConversationPage(isSend)
    }

    @JvmStatic
    fun emptyContent(message: Message, showSender: Boolean): String? = null

    /**
     * Returns null for any type without a resolver and whenever the chosen formatter rejects the
     * content class.
     */
    fun getSummary(messageType: Int, message: Message, showSender: Boolean): String? {
        // Gift messages: tag depends on whether the current user sent it
        if (messageType == 24) {
            // With no active session the id falls back to 0.
            val myId = SessionManager.getSessionHelper()?.uid ?: 0L
            // A sender id that is not a number also falls back to 0. So with no session and a
            // non-numeric sender both sides are 0 and the gift reads as sent by the current user;
            // with uid 1001 and senderUserId "1001" it reads as sent, and with "2002" as received.
            val isSendFromMe = (message.senderUserId.toLongOrNull() ?: 0L) == myId
            // Gift summaries never carry a sender prefix; only the send or receive tag is shown,
            // chosen by the comparison above.
            return ResourceStrings.getString(
                if (isSendFromMe) {
                    R.string.social_im_gift_send_gift_tag
                } else {
                    R.string.social_im_gift_recv_gift_tag
                }
            )
        }
        // The safe call keeps unknown types from throwing; they simply produce no summary text.
        return resolvers[messageType]?.getContent(message, showSender)
    }
}
