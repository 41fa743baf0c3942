/*
 * Carries a user's song order message. The JSON payload from jsonContent is parsed on first need
 * into a cached bean. The song name is framed in 《》 after a fixed resource prefix. That one string
 * serves both the conversation page and notifications, since getCustomText4Notification calls
 * getText4ConversationPage. PCreator rebuilds instances from a Parcel through the Parcel
 * constructor.
 */
package com.zentezo.heiye.social.chat.privacyChat.bean.msgContent

import android.os.Parcel
import android.os.Parcelable
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.hychat.chat.model.message.rc.HYChatBaseMessageContent
import com.zentezo.heiye.social.chat.privacyChat.bean.SocialChatPrivacyChatSongOrderMessage
import com.zentezo.hy.basic.ext.getString
import com.dorvinia.cylavik.socialbusiness.R
import io.rong.imlib.MessageTag

/**
 * 用户点歌消息体
 */
@MessageTag(value = "HY:USER_ORDER_MUSICIAN_SONG", flag = MessageTag.ISCOUNTED)
class SocialChatPrivacyChatSongOrderMessageContent : HYChatBaseMessageContent {

    companion object {
        @JvmField
        val CREATOR = PCreator()
    }

    /**
     * Cached once getOrderSongMsgBean parses a bean. A null result is not kept, so the next call
     * parses again.
     */
    private var mSocialChatPrivacyChatOrderSongMsgBean: SocialChatPrivacyChatSongOrderMessage? = null

    // 发送消息
    constructor() {}

    // 接收消息
    constructor(content: String) : super(content)

    constructor(parcel: Parcel) : super(parcel)

    constructor(data: ByteArray?) : super(data)

    override fun getCustomText4Notification(): String {
        // getText4ConversationPage ignores isSender, so the value passed here does not change the
        // result.
        return getText4ConversationPage(true)
    }

    /**
     * 获取点歌消息实体bean类
     */
    fun getOrderSongMsgBean(): SocialChatPrivacyChatSongOrderMessage? {
        if (mSocialChatPrivacyChatOrderSongMsgBean == null) {
            mSocialChatPrivacyChatOrderSongMsgBean = SocialChatPrivacyChatSongOrderMessage.from(jsonContent)
        }
        return mSocialChatPrivacyChatOrderSongMsgBean
    }

    // 会话页面的消息体
    override fun getText4ConversationPage(isSender: Boolean): String {
        getOrderSongMsgBean()?.let {
            // For example, songName "Yesterday" gives the order-song resource text followed by
            // 《Yesterday》.
            return getString(R.string.social_chat_privacy_chat_message_order_song) + "《" + it.songName + "》"
        }
        // Reached only when no bean could be parsed, which leaves both conversation and
        // notification text empty.
        return ""
    }

    class PCreator : Parcelable.Creator<SocialChatPrivacyChatSongOrderMessageContent> {

        override fun createFromParcel(source: Parcel): SocialChatPrivacyChatSongOrderMessageContent {
            MethodTracer.i(19465)
            val messageContent = SocialChatPrivacyChatSongOrderMessageContent(source)
            MethodTracer.o(19465)
            return messageContent
        }

        override fun newArray(size: Int): Array<SocialChatPrivacyChatSongOrderMessageContent?> {
            return arrayOfNulls(size)
        }
    }
}
