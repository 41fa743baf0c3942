package com.dorvinia.cylavik.socialbusiness.chat_business.bean.im

import android.os.Parcel
import android.os.Parcelable
import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONObject
import java.nio.charset.Charset

/**
 * A card the chat page adds locally (never sent): msgType tells which card (-1 the quick
 * say-hello list, -2 the user card) and msgContent is that card's JSON.
 */
@MessageTag(value = "HY:ChatCustomMsg", flag = MessageTag.NONE)
class ChatCustomMsgContent : MessageContent {

    var msgType: Int? = null
    var msgContent: String? = null

    companion object {
        private const val KEY_MSG_TYPE = "msgType"
        private const val KEY_MSG_CONTENT = "msgContent"

        @JvmField
        val CREATOR = PCreator()

        /** type is the card's local message id (1 the say-hello list, 2 the user card); its msgType is the negative. */
        fun obtain(type: Int, json: String?): ChatCustomMsgContent {
            val content = ChatCustomMsgContent()
            content.msgType = -type
            content.msgContent = json
            return content
        }
    }

    constructor() : super()

    /** A JSON parse failure leaves both fields null. */
    constructor(data: ByteArray?) : super() {
        if (data == null) return
        runCatching {
            val json = JSONObject(String(data, Charset.forName("UTF-8")))
            if (json.has(KEY_MSG_TYPE)) {
                msgType = json.optInt(KEY_MSG_TYPE)
            }
            if (json.has(KEY_MSG_CONTENT)) {
                msgContent = json.optString(KEY_MSG_CONTENT)
            }
        }
    }

    /** Read order must match writeToParcel: msgType, then msgContent. */
    constructor(parcel: Parcel) : super() {
        msgType = parcel.readValue(Int::class.java.classLoader) as Int?
        msgContent = ParcelUtils.readFromParcel(parcel)
    }

    override fun encode(): ByteArray? {
        val json = JSONObject()
        runCatching {
            json.putOpt(KEY_MSG_TYPE, msgType)
            json.putOpt(KEY_MSG_CONTENT, msgContent)
        }
        return json.toString().toByteArray(Charset.forName("UTF-8"))
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(msgType)
        ParcelUtils.writeToParcel(parcel, msgContent)
    }

    class PCreator : Parcelable.Creator<ChatCustomMsgContent> {
        override fun newArray(size: Int): Array<ChatCustomMsgContent?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): ChatCustomMsgContent = ChatCustomMsgContent(parcel)
    }
}
