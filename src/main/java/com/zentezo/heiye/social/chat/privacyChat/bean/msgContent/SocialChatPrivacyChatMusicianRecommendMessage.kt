/*
 * Holds a musician recommendation chat message. Its JSON payload, from the base class's
 * jsonContent, is turned on first request into a cached bean for callers to read. Notification
 * text does not come from that payload. It comes from the base class's extraPushBean content, with
 * an empty string when that is absent. PCreator rebuilds instances from a Parcel through the
 * Parcel constructor.
 */
package com.zentezo.heiye.social.chat.privacyChat.bean.msgContent

import android.os.Parcel
import android.os.Parcelable
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.hychat.chat.model.message.rc.HYChatBaseMessageContent
import com.zentezo.heiye.social.chat.privacyChat.bean.SocialChatPrivacyChatMusicianRecommendBean
import io.rong.imlib.MessageTag

/**
 * ISCOUNTED has the IM library store this message and count it among unread messages.
 */
@MessageTag(value = "HY:MusicianRecommendMsg", flag = MessageTag.ISCOUNTED)
class SocialChatPrivacyChatMusicianRecommendMessage : HYChatBaseMessageContent {
    companion object {
        @JvmField
        val CREATOR = PCreator()
    }

    /**
     * Cached after the first parse that returns a bean. While parsing returns null, each
     * getMusicianRecommendBean call parses again.
     */
    private var mMusicianRecommendBean: SocialChatPrivacyChatMusicianRecommendBean? = null

    // 发送消息
    constructor() {}

    // 接收消息
    constructor(content: String) : super(content)

    constructor(parcel: Parcel) : super(parcel)

    constructor(data: ByteArray?) : super(data)

    /**
     * 音乐人推荐消息的实体类
     */
    fun getMusicianRecommendBean(): SocialChatPrivacyChatMusicianRecommendBean? {
        if (mMusicianRecommendBean == null) {
            mMusicianRecommendBean = SocialChatPrivacyChatMusicianRecommendBean.from(jsonContent)
        }
        return mMusicianRecommendBean
    }

    override fun getCustomText4Notification(): String {
        // An empty string is returned when there is no push bean or its content is null.
        return extraPushBean?.content ?: ""
    }

    class PCreator : Parcelable.Creator<SocialChatPrivacyChatMusicianRecommendMessage> {

        override fun createFromParcel(source: Parcel): SocialChatPrivacyChatMusicianRecommendMessage {
            MethodTracer.i(19460)
            val messageContent = SocialChatPrivacyChatMusicianRecommendMessage(source)
            MethodTracer.o(19460)
            return messageContent
        }

        override fun newArray(size: Int): Array<SocialChatPrivacyChatMusicianRecommendMessage?> {
            return arrayOfNulls(size)
        }
    }
}
