/*
 * Models a custom IM message that carries a decoration suit: a title, an expiration time and a
 * nested SocialChatMessageDecorationInfo. Instances are built from a content string, a parcel or
 * raw bytes, each handed straight to HYChatBaseMessageContent. decodeJSONObject lets the base
 * class run first, then re-parses jsonContent to fill the three fields. Notifications and the
 * conversation page show a fixed placeholder rather than any of these fields, and PCreator
 * rebuilds instances when the message crosses a Parcel.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.bean.im

import android.os.Parcel
import android.os.Parcelable
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.hychat.chat.model.message.rc.HYChatBaseMessageContent
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.SocialChatMessageDecorationInfo
import io.rong.imlib.MessageTag
import org.json.JSONObject

/**
 * Rong IM's ISPERSISTED flag stores this message type and ISCOUNTED counts it toward unread
 * totals.
 */
@MessageTag(
    value = "HY:SendDecorationSuitMsg",
    flag = MessageTag.ISCOUNTED or MessageTag.ISPERSISTED
)
class SocialChatSendDecorationSuitMessageContent : HYChatBaseMessageContent {

    companion object {

        const val TAG = "SocialChatSendDecorationSuitMessageContent"

        @JvmField
        val CREATOR = PCreator()

        /**
         * Factory that does the same as the String constructor.
         */
        fun obtain(content: String): SocialChatSendDecorationSuitMessageContent {
            MethodTracer.i(21180)
            val message = SocialChatSendDecorationSuitMessageContent(content)
            MethodTracer.o(21180)
            return message
        }
    }

    constructor() : super()
    constructor(content: String) : super(content)
    constructor(parcel: Parcel) : super(parcel)
    constructor (data: ByteArray?) : super(data)

    /**
     * All three fields stay null unless decodeJSONObject finds the matching key.
     */
    var title: String? = null
    var expirationTime: String? = null
    var decorationInfo: SocialChatMessageDecorationInfo? = null

    /**
     * runCatching swallows every parse error, so decoding can stop partway and leave fields partly
     * filled. For example, if "decorationSuitInfo" is a string rather than an object,
     * getJSONObject throws after title and expirationTime are set, and decorationInfo stays null.
     */
    override fun decodeJSONObject(jsonObject: JSONObject) {
        MethodTracer.i(21184)
        super.decodeJSONObject(jsonObject)

        runCatching {
            val decorationJsonObject = JSONObject(jsonContent.toString())
            if (decorationJsonObject.has("title")) {
                title = decorationJsonObject.optString("title")
            }

            if (decorationJsonObject.has("expirationTime")) {
                expirationTime = decorationJsonObject.optString("expirationTime")
            }

            // The info object is assigned only after every nested key has been read, so a failure
            // inside leaves no half-built decorationInfo.
            if (decorationJsonObject.has("decorationSuitInfo")) {
                val info = SocialChatMessageDecorationInfo()
                val infoJsonObject = decorationJsonObject.getJSONObject("decorationSuitInfo")
                if (infoJsonObject.has("productID")) {
                    info.productID = infoJsonObject.optLong("productID")
                }
                if (infoJsonObject.has("decorationType")) {
                    info.decorationType = infoJsonObject.optInt("decorationType")
                }
                if (infoJsonObject.has("name")) {
                    info.name = infoJsonObject.optString("name")
                }
                if (infoJsonObject.has("resourceURL")) {
                    info.resourceURL = infoJsonObject.optString("resourceURL")
                }
                if (infoJsonObject.has("value")) {
                    info.value = infoJsonObject.optLong("value")
                }
                if (infoJsonObject.has("validityTime")) {
                    info.validityTime = infoJsonObject.optString("validityTime")
                }
                if (infoJsonObject.has("aspectRatio")) {
                    // optDouble is narrowed to Float, so {"aspectRatio":0.75} becomes 0.75f. A
                    // value that is not numeric gives NaN.
                    info.aspectRatio = infoJsonObject.optDouble("aspectRatio").toFloat()
                }
                decorationInfo = info
            }
        }
        MethodTracer.o(21184)
    }


    /**
     * Both texts are the same fixed placeholder, and isSender does not change it.
     */
    override fun getCustomText4Notification(): String {
        return "[装扮消息]"
    }

    override fun getText4ConversationPage(isSender: Boolean): String {
        return "[装扮消息]"
    }

    class PCreator : Parcelable.Creator<SocialChatSendDecorationSuitMessageContent> {

        override fun newArray(size: Int): Array<SocialChatSendDecorationSuitMessageContent?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): SocialChatSendDecorationSuitMessageContent {
            MethodTracer.i(21181)
            val content = SocialChatSendDecorationSuitMessageContent(parcel)
            MethodTracer.o(21181)
            return content
        }

    }
}
