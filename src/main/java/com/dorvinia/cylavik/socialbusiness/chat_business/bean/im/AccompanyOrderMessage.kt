package com.dorvinia.cylavik.socialbusiness.chat_business.bean.im

import android.os.Parcel
import android.os.Parcelable
import com.zentezo.heiye.hychat.chat.model.message.rc.HYChatBaseMessageContent
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.AccompanyOrderMessageBean
import io.rong.imlib.MessageTag

/**
 * An accompany order notice; its content is the order JSON read by [AccompanyOrderMessageBean].
 */
@MessageTag(value = "HY:AccompanyOrderMsg", flag = MessageTag.ISCOUNTED or MessageTag.ISPERSISTED)
class AccompanyOrderMessage : HYChatBaseMessageContent {

    companion object {
        @JvmField
        val CREATOR = PCreator()

        @JvmStatic
        fun obtain(content: String): AccompanyOrderMessage = AccompanyOrderMessage(content)
    }

    constructor() : super()
    constructor(content: String) : super(content)
    constructor(parcel: Parcel) : super(parcel)
    constructor(data: ByteArray?) : super(data)

    /** Parsed from the current content on each read. */
    val orderInfo: AccompanyOrderMessageBean
        get() = AccompanyOrderMessageBean(jsonContent ?: "")

    /** The order's title, or a fixed label when the order has none. */
    override fun getText4ConversationPage(isSender: Boolean): String {
        val title = orderInfo.title
        return if (title.isEmpty()) "[订单消息]" else title
    }

    override fun getCustomText4Notification(): String = getText4ConversationPage(false)

    class PCreator : Parcelable.Creator<AccompanyOrderMessage> {
        override fun newArray(size: Int): Array<AccompanyOrderMessage?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): AccompanyOrderMessage = AccompanyOrderMessage(parcel)
    }
}
