/*
 * Represents a VIP birthday greeting card message under the IM tag "HY:UserVIPGreetingCardMsg",
 * exposing five optional string fields taken from the message's JSON content. decodeJSONObject
 * first lets the base class handle the JSONObject, then re-parses jsonContent as text and copies
 * each key that is present into its property. Keys that are absent leave their property unchanged.
 * Notification and conversation-list text are both the same fixed localized card title, whatever
 * the fields or isSender. obtain builds an instance from a content string, and CREATOR restores
 * one from a Parcel.
 */
package com.zentezo.heiye.social.chat.privacyChat.bean.msgContent

import android.os.Parcel
import android.os.Parcelable
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.hychat.chat.model.message.rc.HYChatBaseMessageContent
import com.zentezo.hy.basic.ext.getString
import com.dorvinia.cylavik.socialbusiness.R
import io.rong.imlib.MessageTag
import kotlin.jvm.JvmField
import org.json.JSONObject

@MessageTag(value = "HY:UserVIPGreetingCardMsg", flag = 3)
class SocialPrivacyChatVIPBirthdayGreetingCardMessage : HYChatBaseMessageContent {

    constructor() : super()

    constructor(content: String) : super(content)

    constructor(parcel: Parcel) : super(parcel)

    constructor(data: ByteArray?) : super(data)

    companion object {
        const val TAG = "SocialPrivacyChatVIPGreetingCardMessage"

        @JvmField
        val CREATOR = PCreator()

        // These keys must match the JSON field names exactly, case included. For example,
        // "effectUrl" would not fill effectURL.
        const val KEY_EFFECT_URL = "effectURL"
        const val KEY_BACKGROUND_URL = "backgroundURL"
        const val KEY_RECEIVER_USER_NAME = "receiverUserName"
        const val KEY_RECEIVER_USER_PORTRAIT = "receiverUserPortrait"
        const val KEY_RECEIVER_DATE = "receiverDate"

        // Equivalent to the String constructor, wrapped in tracer calls so callers can build a
        // card from raw content.
        fun obtain(content: String): SocialPrivacyChatVIPBirthdayGreetingCardMessage {
            MethodTracer.i(19483)
            return SocialPrivacyChatVIPBirthdayGreetingCardMessage(content).apply {
                MethodTracer.o(19483)
            }
        }
    }

    /**
     * Stays null until decodeJSONObject finds its key. This holds for all five fields below.
     */
    var effectURL: String? = null

    var backgroundURL: String? = null

    var receiverUserName: String? = null

    var receiverUserPortrait: String? = null

    var receiverDate: String? = null

    override fun decodeJSONObject(jsonObject: JSONObject) {
        MethodTracer.i(19487)
        // The fields are read from jsonContent below, not from the jsonObject argument, so they
        // depend on what jsonContent holds after this call.
        super.decodeJSONObject(jsonObject)
        try {
            // Example: jsonContent {"backgroundURL":"b","receiverDate":"d"} sets backgroundURL to
            // "b" and receiverDate to "d", and the other three fields keep their earlier values.
            val json = JSONObject(jsonContent.toString())
            // The has check stops missing keys from overwriting a field. optString turns a present
            // non-string value, such as the number 5, into "5".
            if (json.has(KEY_EFFECT_URL)) {
                effectURL = json.optString(KEY_EFFECT_URL)
            }
            if (json.has(KEY_BACKGROUND_URL)) {
                backgroundURL = json.optString(KEY_BACKGROUND_URL)
            }
            if (json.has(KEY_RECEIVER_USER_NAME)) {
                receiverUserName = json.optString(KEY_RECEIVER_USER_NAME)
            }
            if (json.has(KEY_RECEIVER_USER_PORTRAIT)) {
                receiverUserPortrait = json.optString(KEY_RECEIVER_USER_PORTRAIT)
            }
            if (json.has(KEY_RECEIVER_DATE)) {
                receiverDate = json.optString(KEY_RECEIVER_DATE)
            }
        } catch (e: Throwable) {
            // malformed content leaves the card fields unchanged
        }
        // Placed after the try/catch so the tracer exit runs whether or not parsing succeeded.
        MethodTracer.o(19487)
    }

    override fun getCustomText4Notification(): String {
        MethodTracer.i(19488)
        // A fixed title that does not use any card field.
        val text = R.string.social_chat_privacy_chat_message_vip_greeting_card_title.getString()
        MethodTracer.o(19488)
        return text
    }

    override fun getText4ConversationPage(isSender: Boolean): String {
        MethodTracer.i(19489)
        // isSender is unused, so both sides see the same title as the notification.
        val string = R.string.social_chat_privacy_chat_message_vip_greeting_card_title.getString()
        MethodTracer.o(19489)
        return string
    }

    class PCreator : Parcelable.Creator<SocialPrivacyChatVIPBirthdayGreetingCardMessage> {
        override fun createFromParcel(parcel: Parcel): SocialPrivacyChatVIPBirthdayGreetingCardMessage {
            MethodTracer.i(19484)
            return SocialPrivacyChatVIPBirthdayGreetingCardMessage(parcel).apply {
                MethodTracer.o(19484)
            }
        }

        override fun newArray(size: Int): Array<SocialPrivacyChatVIPBirthdayGreetingCardMessage?> {
            return arrayOfNulls<SocialPrivacyChatVIPBirthdayGreetingCardMessage>(size)
        }
    }

}
