/*
 * Wraps an elf chat message that is persisted but not counted as unread. Its JSON payload is
 * parsed lazily from jsonContent into a cached bean. The bean's state picks the text for the
 * conversation page: obtained elf, upgraded elf, or empty. Notifications reuse that same text, so
 * both views always agree.
 */
package com.zentezo.heiye.social.chat.privacyChat.bean.msgContent

import android.os.Parcel
import android.os.Parcelable
import app.common.ResourceStrings
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.hychat.chat.model.message.rc.HYChatBaseMessageContent
import com.zentezo.heiye.social.chat.privacyChat.bean.SocialChatPrivacyChatElfMsgBean
import com.dorvinia.cylavik.socialbusiness.R
import io.rong.imlib.MessageTag

/**
 * 精灵消息体
 */
@MessageTag(value = "HY:ElfMsg", flag = MessageTag.ISPERSISTED)
class SocialChatPrivacyChatElfMessageContent : HYChatBaseMessageContent {

    companion object {
        @JvmField
        val CREATOR = PCreator()
    }

    /**
     * Set by the first getElfMsgBean call that parses successfully. A null result is not cached,
     * so the next call retries.
     */
    private var mSocialChatPrivacyChatElfMsgBean: SocialChatPrivacyChatElfMsgBean? = null

    // 发送消息
    constructor() {}

    // 接收消息
    constructor(content: String) : super(content)

    constructor(parcel: Parcel) : super(parcel)

    constructor(data: ByteArray?) : super(data)

    // 会话页面的消息体
    override fun getText4ConversationPage(isSender: Boolean): String {
        // A missing bean, or a bean in neither state, yields an empty string.
        val msgBean = getElfMsgBean()
        msgBean?.let {
            return when {
                // The obtain check runs first, so a bean that reports both states is shown as
                // obtained.
                msgBean.isObtainElfState() -> {
                    // A missing rank title falls back to "普通" here. The upgrade branch passes the
                    // title without any fallback.
                    ResourceStrings.getString(R.string.social_chat_privacy_chat_elf_content_4_obtain_elf, msgBean.elfInfo?.rankInfo?.title
                            ?: "普通")!!
                }
                msgBean.isElfUpgradeState() -> {
                    ResourceStrings.getString(R.string.social_chat_privacy_chat_elf_content_4_elf_upgrade, msgBean.elfInfo?.rankInfo?.title)!!
                }
                else -> ""
            }
        }

        return ""
    }

    // 非会话页面的消息体（比如通知栏）
    override fun getCustomText4Notification(): String {
        // getText4ConversationPage never reads isSender, so the notification text equals the
        // conversation text.
        return getText4ConversationPage(true)
    }

    /**
     * 精灵消息体实体
     */
    fun getElfMsgBean(): SocialChatPrivacyChatElfMsgBean? {
        if (mSocialChatPrivacyChatElfMsgBean == null) {
            mSocialChatPrivacyChatElfMsgBean = SocialChatPrivacyChatElfMsgBean.from(jsonContent)
        }
        return mSocialChatPrivacyChatElfMsgBean
    }

    class PCreator : Parcelable.Creator<SocialChatPrivacyChatElfMessageContent> {

        override fun createFromParcel(source: Parcel): SocialChatPrivacyChatElfMessageContent {
            MethodTracer.i(19454)
            val messageContent = SocialChatPrivacyChatElfMessageContent(source)
            MethodTracer.o(19454)
            return messageContent
        }

        override fun newArray(size: Int): Array<SocialChatPrivacyChatElfMessageContent?> {
            return arrayOfNulls(size)
        }
    }
}
