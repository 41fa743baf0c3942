/*
 * Wraps an accompany-call message whose content stays raw JSON; this class parses none of it
 * itself. The conversation list always shows one fixed label whatever the call's outcome. The
 * notification text is derived from the content by SocialAccompanyCallMsgBean.getCallText, so only
 * the notification reflects how the call went.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.bean.im

import android.os.Parcel
import android.os.Parcelable
import com.zentezo.heiye.hychat.chat.model.message.rc.HYChatBaseMessageContent
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.SocialAccompanyCallMsgBean
import io.rong.imlib.MessageTag

/**
 * The outcome of an accompany voice call; its content is the call JSON read by
 * [SocialAccompanyCallMsgBean].
 */
@MessageTag(value = "HY:AccompanyCallMsg", flag = MessageTag.ISCOUNTED or MessageTag.ISPERSISTED)
class SocialAccompanyCallMessageContent : HYChatBaseMessageContent {

    companion object {
        @JvmField
        val CREATOR = PCreator()

        @JvmStatic
        fun obtain(content: String): SocialAccompanyCallMessageContent = SocialAccompanyCallMessageContent(content)
    }

    constructor() : super()
    constructor(content: String) : super(content)
    constructor(parcel: Parcel) : super(parcel)
    constructor(data: ByteArray?) : super(data)

    override fun getText4ConversationPage(isSender: Boolean): String = "[语音通话]"

    /**
     * jsonContent may be null; it is passed on as is, and getCallText decides what a null gives.
     */
    override fun getCustomText4Notification(): String = SocialAccompanyCallMsgBean.getCallText(jsonContent)

    /**
     * Android uses this to rebuild the message from a Parcel through the Parcel constructor.
     */
    class PCreator : Parcelable.Creator<SocialAccompanyCallMessageContent> {
        override fun newArray(size: Int): Array<SocialAccompanyCallMessageContent?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): SocialAccompanyCallMessageContent =
            SocialAccompanyCallMessageContent(parcel)
    }
}
