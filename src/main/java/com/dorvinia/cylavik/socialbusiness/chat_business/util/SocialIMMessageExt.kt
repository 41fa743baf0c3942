/*
 * Two extension functions on DynamicImageMessage parse its extra string as JSON and treat a "type"
 * value of 1 as a poke. One builds the text shown as a tip for the message, and the other tests
 * for a poke.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.util

import android.text.TextUtils
import com.zentezo.heiye.hychat.chat.model.message.rc.DynamicImageMessage
import com.zentezo.hy.basic.ext.getString
import com.dorvinia.cylavik.socialbusiness.R
import io.rong.imlib.model.Message
import org.json.JSONException
import org.json.JSONObject

/**
 * A poke returns a tip string chosen by message direction, sent or received; an empty extra, any
 * other type or a parse failure all fall back to displayName.
 */
fun DynamicImageMessage.getMsgTipsContent(messageDirection: Message.MessageDirection):String{
    runCatching {
        if (!TextUtils.isEmpty(extra)) {
            try {
                // A malformed extra throws JSONException here, which is caught below so the
                // display name is returned instead.
                val jsonObject = JSONObject(extra)
                val type = jsonObject.optInt("type")
                val sentByMe = Message.MessageDirection.SEND == messageDirection
                // type 1 marks a poke message
                if (1 == type) {
                    if (sentByMe) {
                        return getString(R.string.social_chat_poke_msg_tips)
                    }
                    return getString(R.string.social_chat_poke_him_msg_tips)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    return displayName.toString()
}

/**
 * Unlike getMsgTipsContent, this does not catch parse errors, so a malformed non-empty extra
 * propagates JSONException. A missing "type" reads as 0 and gives false.
 */
@Throws(JSONException::class)
fun DynamicImageMessage.isPokeGif():Boolean{
    if (!TextUtils.isEmpty(extra)) {
        val jsonObject = JSONObject(extra)
        val type: Int = jsonObject.optInt("type")

        return 1 == type
    }
    return false
}
