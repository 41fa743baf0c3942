/*
 * Wraps a voice chat message under the IM tag "HY:USER_VOICE_MESSAGE" and lazily turns its JSON
 * content into a cached SocialChatPrivacyChatVoiceMessage. getCustomText4Notification delegates to
 * getText4ConversationPage, so a notification and the conversation list show the same string. That
 * string is the bean's content, or a localized voice title when the content is blank. CREATOR and
 * the Parcel constructor let the message cross process boundaries.
 */
package com.zentezo.heiye.social.chat.privacyChat.bean.msgContent

import android.os.Parcel
import android.os.Parcelable
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.hychat.chat.model.message.rc.HYChatBaseMessageContent
import com.zentezo.heiye.social.chat.privacyChat.bean.SocialChatPrivacyChatVoiceMessage
import com.zentezo.hy.basic.ext.getString
import com.dorvinia.cylavik.socialbusiness.R
import io.rong.imlib.MessageTag
import kotlin.jvm.JvmField

@MessageTag(value = "HY:USER_VOICE_MESSAGE", flag = 3)
class SocialChatPrivacyChatVoiceMessageContent : HYChatBaseMessageContent {
    constructor() : super()

    constructor(content: String) : super(content)

    constructor(parcel: Parcel) : super(parcel)

    constructor(data: ByteArray?) : super(data)

    /**
     * Set only by the voiceMsgBean getter and never reset in this class, so later reads reuse the
     * first successful parse.
     */
    private var mSocialChatPrivacyChatVoiceMsgBean: SocialChatPrivacyChatVoiceMessage? = null

    companion object {
        /**
         * Android finds the Parcelable creator through a static CREATOR field, which JvmField
         * provides.
         */
        @JvmField
        val CREATOR = PCreator()
    }

    override fun getCustomText4Notification(): String {
        MethodTracer.i(19481)
        // The true argument has no effect, since isSender is not read by getText4ConversationPage.
        val text4ConversationPage = getText4ConversationPage(true)
        MethodTracer.o(19481)
        return text4ConversationPage
    }

    override fun getText4ConversationPage(isSender: Boolean): String {
        MethodTracer.i(19482)
        // A failed parse gives a null bean and falls through to "". A content of "" or whitespace
        // gives the voice title instead.
        voiceMsgBean?.let {
            return if (it.content.isBlank()) {
                R.string.social_chat_privacy_chat_message_voice_notify_title.getString()
            } else {
                it.content
            }.apply {
                // Keeps MethodTracer.i and o paired on the early-return path. The fallthrough path
                // has its own o call below.
                MethodTracer.o(19482)
            }
        }
        MethodTracer.o(19482)
        return ""
    }

    val voiceMsgBean: SocialChatPrivacyChatVoiceMessage?
        get() {
            MethodTracer.i(19480)
            // A null result from from is not cached as a value, so each later read calls from
            // again.
            if (mSocialChatPrivacyChatVoiceMsgBean == null) {
                mSocialChatPrivacyChatVoiceMsgBean =
                    SocialChatPrivacyChatVoiceMessage.from(jsonContent)
            }
            return mSocialChatPrivacyChatVoiceMsgBean.apply {
                MethodTracer.o(19480)
            }
        }

    class PCreator : Parcelable.Creator<SocialChatPrivacyChatVoiceMessageContent> {

        override fun createFromParcel(parcel: Parcel): SocialChatPrivacyChatVoiceMessageContent {
            MethodTracer.i(19477)
            return SocialChatPrivacyChatVoiceMessageContent(parcel).apply {
                MethodTracer.o(19477)
            }
        }

        override fun newArray(size: Int): Array<SocialChatPrivacyChatVoiceMessageContent?> {
            return arrayOfNulls<SocialChatPrivacyChatVoiceMessageContent>(size)
        }
    }

}
