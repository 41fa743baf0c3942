/*
 * Wraps a video chat message sent under the IM message tag "HY:USER_VIDEO_MESSAGE" and parses its
 * JSON content into a SocialChatPrivacyChatVideoMessage the first time videoMsgBean is read.
 * Notification text and conversation-list text both come from getText4ConversationPage. That
 * method shows the parsed bean's content, or a localized video title when the content is blank.
 * The constructors all defer to the base class, and CREATOR rebuilds instances from a Parcel.
 */
package com.zentezo.heiye.social.chat.privacyChat.bean.msgContent

import android.os.Parcel
import android.os.Parcelable
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.hychat.chat.model.message.rc.HYChatBaseMessageContent
import com.zentezo.heiye.social.chat.privacyChat.bean.SocialChatPrivacyChatVideoMessage
import com.zentezo.hy.basic.ext.getString
import com.dorvinia.cylavik.socialbusiness.R
import io.rong.imlib.MessageTag
import kotlin.jvm.JvmField

@MessageTag(value = "HY:USER_VIDEO_MESSAGE", flag = 3)
class SocialChatPrivacyChatVideoMessageContent : HYChatBaseMessageContent {

    constructor() : super()

    constructor(content: String) : super(content)

    constructor(parcel: Parcel) : super(parcel)

    constructor(data: ByteArray?) : super(data)

    /**
     * Cache filled only by the videoMsgBean getter and never cleared here, so once set it is not
     * reparsed.
     */
    private var mSocialChatPrivacyChatVideoMsgBean: SocialChatPrivacyChatVideoMessage? = null

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable machinery looks
         * up by name.
         */
        @JvmField
        val CREATOR = PCreator()
    }

    override fun getCustomText4Notification(): String {
        MethodTracer.i(19475)
        // Passes true, but getText4ConversationPage ignores isSender, so the result matches the
        // conversation-list text.
        val text4ConversationPage = getText4ConversationPage(true)
        MethodTracer.o(19475)
        return text4ConversationPage
    }

    override fun getText4ConversationPage(isSender: Boolean): String {
        MethodTracer.i(19476)
        // A null bean skips this block and yields "", while content such as "  " counts as blank
        // and yields the title string.
        videoMsgBean?.let {
            return if (it.content.isBlank()) {
                R.string.social_chat_privacy_chat_message_video_notify_title.getString()
            } else {
                it.content
            }.apply {
                // Runs the tracer exit before the early return. Any new return path needs its own
                // MethodTracer.o call.
                MethodTracer.o(19476)
            }
        }
        MethodTracer.o(19476)
        return ""
    }

    val videoMsgBean: SocialChatPrivacyChatVideoMessage?
        get() {
            MethodTracer.i(19474)
            // If from returns null, the cache stays null and parsing is retried on every read.
            if (mSocialChatPrivacyChatVideoMsgBean == null) {
                mSocialChatPrivacyChatVideoMsgBean =
                    SocialChatPrivacyChatVideoMessage.from(jsonContent)
            }
            return mSocialChatPrivacyChatVideoMsgBean.apply {
                MethodTracer.o(19474)
            }
        }

    class PCreator : Parcelable.Creator<SocialChatPrivacyChatVideoMessageContent> {

        override fun createFromParcel(parcel: Parcel): SocialChatPrivacyChatVideoMessageContent {
            MethodTracer.i(19471)
            return SocialChatPrivacyChatVideoMessageContent(parcel).apply {
                MethodTracer.o(19471)
            }
        }

        override fun newArray(size: Int): Array<SocialChatPrivacyChatVideoMessageContent?> {
            return arrayOfNulls<SocialChatPrivacyChatVideoMessageContent>(size)
        }
    }

}
