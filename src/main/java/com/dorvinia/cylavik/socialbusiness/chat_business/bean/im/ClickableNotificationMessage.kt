package com.dorvinia.cylavik.socialbusiness.chat_business.bean.im

import android.os.Parcel
import android.os.Parcelable
import com.zentezo.heiye.hychat.chat.model.message.rc.HYChatBaseMessageContent
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.SocialClickableNotificationBean
import io.rong.imlib.MessageTag

/**
 * A notice with clickable parts. Its content is the JSON read by [SocialClickableNotificationBean]:
 * the notice text, and the highlights with their actions.
 */
@MessageTag(value = "HY:ClickableNotificationMsg", flag = MessageTag.ISPERSISTED)
class ClickableNotificationMessage : HYChatBaseMessageContent {

    companion object {
        @JvmField
        val CREATOR = PCreator()

        @JvmStatic
        fun obtain(content: String): ClickableNotificationMessage = ClickableNotificationMessage(content)
    }

    constructor() : super()
    constructor(content: String) : super(content)
    constructor(parcel: Parcel) : super(parcel)
    constructor(data: ByteArray?) : super(data)

    /** Parsed from the current content on each read, so a changed content is seen at once. */
    val clickableNotificationInfo: SocialClickableNotificationBean
        get() = SocialClickableNotificationBean(jsonContent ?: "")

    override fun getCustomText4Notification(): String = clickableNotificationInfo.content

    override fun getText4ConversationPage(isSender: Boolean): String = clickableNotificationInfo.content

    class PCreator : Parcelable.Creator<ClickableNotificationMessage> {
        override fun newArray(size: Int): Array<ClickableNotificationMessage?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): ClickableNotificationMessage = ClickableNotificationMessage(parcel)
    }
}
