/*
 * Reads a decoration-gift message out of its JSON content on demand. Every property call parses
 * the content again through contentJson, so nothing is cached and a bad content gives null results
 * instead of throwing. title and expirationTime are plain strings. decorationInfo builds a fresh
 * SocialChatMessageDecorationInfo from a nested object on each read, so edits to a returned
 * instance are not written back into the message. The notification and the conversation list show
 * the same fixed label.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.bean.im

import android.os.Parcel
import android.os.Parcelable
import com.zentezo.heiye.hychat.chat.model.message.rc.HYChatBaseMessageContent
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.SocialChatMessageDecorationInfo
import io.rong.imlib.MessageTag
import org.json.JSONObject

/**
 * A decoration sent as a gift in the chat: content is JSON with title, expirationTime and
 * decorationInfo (read into [SocialChatMessageDecorationInfo]). The sibling of
 * [SocialChatSendDecorationSuitMessageContent] for a single decoration.
 */
@MessageTag(
    value = "HY:SendDecorationMsg",
    flag = MessageTag.ISCOUNTED or MessageTag.ISPERSISTED
)
class SocialChatSendDecorationMessageContent : HYChatBaseMessageContent {

    companion object {
        const val TAG = "SocialChatSendDecorationMessageContent"

        @JvmField
        val CREATOR = PCreator()

        fun obtain(content: String): SocialChatSendDecorationMessageContent =
            SocialChatSendDecorationMessageContent(content)
    }

    constructor() : super()
    constructor(content: String) : super(content)
    constructor(parcel: Parcel) : super(parcel)
    constructor(data: ByteArray?) : super(data)

    /** The content as JSON; content that is no JSON reads as an empty object. */
    private val contentJson: JSONObject
        get() = runCatching { JSONObject(jsonContent ?: "") }.getOrElse { JSONObject() }

    /** null when the key is missing. */
    val title: String?
        get() = contentJson.let { if (it.has("title")) it.optString("title") else null }

    val expirationTime: String?
        get() = contentJson.let { if (it.has("expirationTime")) it.optString("expirationTime") else null }

    /** null when decorationInfo is missing or no object; keys it lacks keep their defaults. */
    val decorationInfo: SocialChatMessageDecorationInfo?
        get() {
            // optJSONObject returns null both when the key is missing and when its value is not an
            // object, such as a string, so either case ends here.
            val infoJsonObject = contentJson.optJSONObject("decorationInfo") ?: return null
            val info = SocialChatMessageDecorationInfo()
            // A key that is present with a non-numeric value still passes has(), and optLong then
            // gives 0, so productID becomes 0 rather than keeping its default.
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
                // optDouble gives NaN for a non-numeric value, and NaN survives toFloat, so
                // aspectRatio can end up NaN; {"aspectRatio":1.5} gives 1.5f.
                info.aspectRatio = infoJsonObject.optDouble("aspectRatio").toFloat()
            }
            return info
        }

    override fun getCustomText4Notification(): String {
        return "[装扮消息]"
    }

    /**
     * Same label for sender and receiver; isSender is ignored.
     */
    override fun getText4ConversationPage(isSender: Boolean): String {
        return "[装扮消息]"
    }

    class PCreator : Parcelable.Creator<SocialChatSendDecorationMessageContent> {
        override fun newArray(size: Int): Array<SocialChatSendDecorationMessageContent?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): SocialChatSendDecorationMessageContent =
            SocialChatSendDecorationMessageContent(parcel)
    }
}
