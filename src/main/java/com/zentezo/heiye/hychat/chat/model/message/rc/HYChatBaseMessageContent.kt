/*
 * Base RongCloud message content carrying a business content string and an extra string alongside
 * user and mention info. On the wire these become one UTF-8 JSON object, and in a Parcel they are
 * written in a fixed order. Subclasses add fields through decodeJSONObject and encodeJSONObject,
 * which run after the base keys in each direction. A subclass must read and write its extra Parcel
 * fields after the base four. The push bean is parsed lazily from the extra string and supplies
 * notification text, falling back to a subclass-defined text when it is blank.
 */
package com.zentezo.heiye.hychat.chat.model.message.rc

import android.os.Parcel
import com.zentezo.heiye.hychat.chat.model.SocialChatPrivacyChatMsgExtraPushBean
import io.rong.common.ParcelUtils
import io.rong.imlib.model.MentionedInfo
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UserInfo
import java.nio.charset.Charset
import org.json.JSONException
import org.json.JSONObject

/**
 * 1.定义IM消息基本格式，均包含了业务参数自解析，公共参数
 * 2.子类可以进行拓展
 */
abstract class HYChatBaseMessageContent : MessageContent {

    var jsonContent: String? = null

    var jsonExtra: String? = null

    /**
     * Parsed from jsonExtra on first read and cached. If from returns null, the parse is retried
     * on each read. Changing jsonExtra after a bean is cached does not refresh it.
     */
    var extraPushBean: SocialChatPrivacyChatMsgExtraPushBean? = null
        get() {
            if (field == null) {
                field = SocialChatPrivacyChatMsgExtraPushBean.from(jsonExtra)
            }
            return field
        }
        private set

    constructor() : super()

    constructor(content: String) {
        jsonContent = content
    }

    /**
     * Null data leaves every field unset.
     */
    constructor(data: ByteArray?) : super() {
        if (data == null) return

        // Any parse error is swallowed. Fields set before the failure stay, and later steps,
        // including decodeJSONObject, are skipped.
        runCatching {
            val json = JSONObject(String(data, Charset.forName("UTF-8")))
            if (json.has(KEY_CONTENT)) {
                jsonContent = json.optString(KEY_CONTENT)
            }

            if (json.has(KEY_EXTRA)) {
                this.jsonExtra = json.optString(KEY_EXTRA)
            }

            if (json.has(KEY_USER)) {
                // getJSONObject throws if user is not an object, which ends decoding here.
                userInfo = parseJsonToUserInfo(json.getJSONObject(KEY_USER))
            }

            if (json.has(KEY_MENTIONED)) {
                mentionedInfo = parseJsonToMentionInfo(json.getJSONObject(KEY_MENTIONED))
            }
            decodeJSONObject(json)
        }
    }

    /**
     * Reads in the same order writeToParcel writes: content, extra, user, mentioned.
     */
    constructor(parcel: Parcel) : super() {
        this.jsonContent = ParcelUtils.readFromParcel(parcel)
        this.jsonExtra = ParcelUtils.readFromParcel(parcel)
        this.userInfo = ParcelUtils.readFromParcel(parcel, UserInfo::class.java)
        this.mentionedInfo =
                ParcelUtils.readFromParcel(parcel, MentionedInfo::class.java)
    }

    /**
     * Hook for subclasses, called last during byte decoding with the whole JSON object.
     */
    open fun decodeJSONObject(jsonObject: JSONObject) {

    }

    override fun encode(): ByteArray? {
        runCatching {
            val json = JSONObject()
            // putOpt ignores a null value, so a null content leaves the key out entirely.
            json.putOpt(KEY_CONTENT, jsonContent)
            if (jsonExtra != null) {
                json.putOpt(KEY_EXTRA, jsonExtra)
            }
            val userInfoJson = getJSONUserInfo()
            if (userInfoJson != null) {
                json.putOpt(KEY_USER, userInfoJson)
            }

            val mentionedJson = getJsonMentionInfo()
            if (null != mentionedJson) {
                json.putOpt(KEY_MENTIONED, mentionedJson)
            }
            // Runs after the base keys are set, so a subclass can add keys or overwrite them.
            encodeJSONObject(json)
            return json.toString().toByteArray(Charset.forName("UTF-8"))
        }
        // Reached only when building the JSON threw, so any failure encodes as null instead of
        // bytes.
        return null
    }

    @Throws(JSONException::class)
    open fun encodeJSONObject(jsonObject: JSONObject) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order must match the Parcel constructor; subclasses append their own fields after these
     * four.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(parcel, this.jsonContent)
        ParcelUtils.writeToParcel(parcel, this.jsonExtra)
        ParcelUtils.writeToParcel(parcel, userInfo)
        ParcelUtils.writeToParcel(parcel, mentionedInfo)
    }

    /**
     * 会话列表页文案
     *
     * @param isSender 是否是发送方
     */
    open fun getText4ConversationPage(isSender :Boolean): String = "[聊天消息]"

    // 通知的自定义文本
    open fun getCustomText4Notification(): String = ""

    // notification by extra push bean or custom text
    val text4Notification: String
        get() = (extraPushBean?.content ?: "").ifBlank { getCustomText4Notification() }

    companion object {
        private const val TAG = "SocialChatPrivacyChatBaseMessageContent"
        const val KEY_CONTENT = "content"
        const val KEY_EXTRA = "extra"
        const val KEY_USER = "user"
        /**
         * Encoding and decoding both use this exact key, so changing it stops older encoded
         * messages from yielding mention info.
         */
        const val KEY_MENTIONED = "metioned"
    }
}
