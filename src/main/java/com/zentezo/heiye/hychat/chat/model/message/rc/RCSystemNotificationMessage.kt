/*
 * Group info notification message registered under a message tag. It adds the inherited extra
 * string on top of the base content. On the wire extra goes under its own baseExtra key, and in a
 * Parcel it is written after the base fields. The companion KEY_EXTRA shadows the base one, so
 * here it means baseExtra while the base still stores jsonExtra under extra.
 */
package com.zentezo.heiye.hychat.chat.model.message.rc

import android.os.Parcel
import android.os.Parcelable
import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import org.json.JSONException
import org.json.JSONObject

/**
 * 群消息的通知
 */
@MessageTag(value = "HY:GROUP_INFO_NOTIFICATION", flag = 1)
class RCSystemNotificationMessage : HYChatBaseMessageContent {

    var content: String = ""

    constructor() : super()

    constructor(content: String) : super(content)

    /**
     * Reads extra after the base fields, matching writeToParcel.
     */
    constructor(parcel: Parcel) : super(parcel) {
        extra = ParcelUtils.readFromParcel(parcel)
    }

    /**
     * Decoding through the base constructor calls the decodeJSONObject override below.
     */
    constructor(data: ByteArray?) : super(data)

    companion object {
        const val KEY_EXTRA = "baseExtra"

        // Exposed as a static field so Android's Parcelable machinery can find it.
        @JvmField
        val CREATOR = Creator()

        // Stores the text as jsonContent, not in the content property.
        fun obtain(content: String): RCSystemNotificationMessage {
            return RCSystemNotificationMessage(content)
        }
    }

    override fun decodeJSONObject(jsonObject: JSONObject) {
        super.decodeJSONObject(jsonObject)
        // optString gives an empty string when the key is absent, so a decoded extra is never
        // null.
        extra = jsonObject.optString(KEY_EXTRA)
    }

    @Throws(JSONException::class)
    override fun encodeJSONObject(jsonObject: JSONObject) {
        super.encodeJSONObject(jsonObject)
        // A null extra leaves the baseExtra key out.
        extra?.let {
            jsonObject.put(KEY_EXTRA, it)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        ParcelUtils.writeToParcel(parcel, extra)
    }

    class Creator : Parcelable.Creator<RCSystemNotificationMessage> {
        override fun createFromParcel(parcel: Parcel): RCSystemNotificationMessage {
            return RCSystemNotificationMessage(parcel)
        }

        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<RCSystemNotificationMessage?> {
            return arrayOfNulls(size)
        }

    }
}
