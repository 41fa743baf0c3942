/*
 * Reads a match-success message out of its JSON content on demand. Each getter builds contentJson
 * afresh, so nothing is cached, every read parses the content again and a changed content shows at
 * once. Text fields go through optText, which tells a missing key (null) from a present one. The
 * two ids use optLong and read 0 when missing or not numeric. The conversation list and the
 * notification both show one fixed label and take nothing from the content.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.bean.im

import android.os.Parcel
import android.os.Parcelable
import com.zentezo.heiye.hychat.chat.model.message.rc.HYChatBaseMessageContent
import io.rong.imlib.MessageTag
import org.json.JSONObject

/**
 * Sent when a dating match in a room succeeds: content is JSON with both sides (id, name,
 * portrait), the card background (msgBg) and the effect's thumbnail.
 */
@MessageTag(value = "HY:MiteViaSuccessMsg", flag = MessageTag.ISCOUNTED or MessageTag.ISPERSISTED)
class MiteViaSuccessMessage : HYChatBaseMessageContent {

    companion object {
        @JvmField
        val CREATOR = PCreator()

        @JvmStatic
        fun obtain(content: String): MiteViaSuccessMessage = MiteViaSuccessMessage(content)
    }

    constructor() : super()
    constructor(content: String) : super(content)
    constructor(parcel: Parcel) : super(parcel)
    constructor(data: ByteArray?) : super(data)

    /** The content as JSON; content that is no JSON reads as an empty object. */
    private val contentJson: JSONObject
        get() = runCatching { JSONObject(jsonContent ?: "") }.getOrElse { JSONObject() }

    /**
     * has() is checked first because optString on a missing key returns an empty string, not null.
     */
    private fun optText(key: String): String? = contentJson.let { if (it.has(key)) it.optString(key) else null }

    /**
     * optLong gives 0 when senderUserId is missing or not a number, so 0 stands for no id;
     * receiverUserId below works the same way.
     */
    val senderUserId: Long
        get() = contentJson.optLong("senderUserId")

    val receiverUserId: Long
        get() = contentJson.optLong("receiverUserId")

    val senderUserName: String?
        get() = optText("senderUserName")

    val receiverUserName: String?
        get() = optText("receiverUserName")

    val senderPortrait: String?
        get() = optText("senderPortrait")

    val receiverPortrait: String?
        get() = optText("receiverPortrait")

    val msgBg: String?
        get() = optText("msgBg")

    val effectThumbnail: String?
        get() = optText("effectThumbnail")

    /**
     * Both sides see the same fixed label; isSender is not used.
     */
    override fun getText4ConversationPage(isSender: Boolean): String = "[牵手成功]"

    override fun getCustomText4Notification(): String = "[牵手成功]"

    class PCreator : Parcelable.Creator<MiteViaSuccessMessage> {
        override fun newArray(size: Int): Array<MiteViaSuccessMessage?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): MiteViaSuccessMessage = MiteViaSuccessMessage(parcel)
    }
}
