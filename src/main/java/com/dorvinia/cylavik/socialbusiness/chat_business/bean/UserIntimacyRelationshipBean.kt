/*
 * Parses a relationship invitation card from a JSON string and reads and writes the card's operate
 * state kept in an IM message's extra field. The constructor fills every field with opt lookups,
 * so a missing key leaves 0 or an empty string. Invalid JSON leaves all defaults and only prints
 * the stack trace. The operate state is stored in the extra field as a separate JSON object under
 * "operate". getOperateStatus reads that object, and updateUserIntimacyRelationshipStatus writes
 * it to the message and hands it to RongYunManager. convertStatus maps a status from the server
 * side onto the same TYPE_OPERATE values.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.bean

import common.StringUtils
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.socialbusiness.common.managers.RongYunManager
import io.rong.imlib.model.Message
import org.json.JSONException
import org.json.JSONObject

class UserIntimacyRelationshipBean(json: String) {

    /**
     * Values stored under KEY_OPERATE; getOperateStatus treats an absent key as TYPE_OPERATE_NONE
     * because optInt falls back to 0.
     */
    companion object {
        // 表示用户当前操作的key
        const val KEY_OPERATE = "operate"
        // 此时用户处于未操作状态 未对当前卡片进行邀请等操作
        const val TYPE_OPERATE_NONE = 0
        // 已经对当前卡片发出了邀请
        const val TYPE_OPERATE_INVITE = 1
        // 已经同意好友关系邀请
        const val TYPE_OPERATE_AGREE = 2
        // 当前邀请已经过期
        const val TYPE_OPERATE_EXPIRE = 3


        private const val KEY_RELATION = "relation"
        private const val KEY_INVITE_DESC = "inviteDesc"
        private const val KEY_ICON_URL = "iconUrl"
        private const val KEY_EXPIRE_TIME = "expireTime"
        private const val KEY_CREATE_TIME = "createTime"
        private const val KEY_CARD_TYPE = "cardType"
        private const val KEY_EXTRA = "extra"
        private const val KEY_ID = "id"
        private const val KEY_TYPE = "type" // 1: 已同意
        private const val KEY_ENVELOPE_BG_URL = "envelopeBgUrl" // 邀请卡信封背景
        private const val KEY_AGREE_ENVELOPE_BG_URL = "agreeEnvelopeBgUrl" // 同意卡信封背景
        private const val KEY_BUTTON_BG_URL = "buttonBgUrl" // 按钮背景
        private const val KEY_AGREE_BUTTON_BG_URL = "agreeButtonBgUrl" // 同意卡按钮背景
        private const val KEY_BUTTON_TEXT_COLOR = "buttonTextColor" // 按钮字体颜色
        private const val KEY_AGREE_BUTTON_TEXT_COLOR = "agreeButtonTextColor" // 同意卡片按钮字体颜色

        // 融云状态转本地状态
        fun convertStatus(status: Int): Int {
            return when (status) {
                1 -> TYPE_OPERATE_AGREE
                -1 -> TYPE_OPERATE_EXPIRE
                0 -> TYPE_OPERATE_INVITE
                else -> TYPE_OPERATE_NONE
            }
        }



    }

    var id = 0L
    var type = 0
    var relation = ""
    var inviteDesc = ""
    var iconUrl = ""
    var expireTime = 0L
    var createTime = 0L
    var cardType = 0
    var extra = ""
    var agreeEnvelopeBgUrl = ""
    var envelopeBgUrl = ""
    var agreeButtonBgUrl = ""
    var buttonBgUrl = ""
    var buttonTextColor = ""
    var agreeButtonTextColor = ""


    /**
     * Only the JSONObject constructor can throw here. When it does, no field is assigned and every
     * default above remains.
     */
    init {
        try {
            val jsonObject = JSONObject(json)
            id = jsonObject.optLong(KEY_ID)
            type = jsonObject.optInt(KEY_TYPE)
            relation = jsonObject.optString(KEY_RELATION)
            inviteDesc = jsonObject.optString(KEY_INVITE_DESC)
            iconUrl = jsonObject.optString(KEY_ICON_URL)
            expireTime = jsonObject.optLong(KEY_EXPIRE_TIME)
            createTime = jsonObject.optLong(KEY_CREATE_TIME)
            cardType = jsonObject.optInt(KEY_CARD_TYPE)
            extra = jsonObject.optString(KEY_EXTRA)
            envelopeBgUrl = jsonObject.optString(KEY_ENVELOPE_BG_URL)
            agreeEnvelopeBgUrl = jsonObject.optString(KEY_AGREE_ENVELOPE_BG_URL)
            buttonBgUrl = jsonObject.optString(KEY_BUTTON_BG_URL)
            agreeButtonBgUrl = jsonObject.optString(KEY_AGREE_BUTTON_BG_URL)
            buttonTextColor = jsonObject.optString(KEY_BUTTON_TEXT_COLOR)
            agreeButtonTextColor = jsonObject.optString(KEY_AGREE_BUTTON_TEXT_COLOR)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only type 1 counts as agreed; 0 from a missing key or any other value is false.
     */
    fun isAgree(): Boolean {
        return 1 == type
    }

    /**
     * The parameter shadows the extra property, so this reads the string passed in, not the parsed
     * card field.
     */
    fun getOperateStatus(extra: String): Int {
        MethodTracer.i(21129)
        var result = TYPE_OPERATE_NONE
        // Empty input, invalid JSON and a missing key each return TYPE_OPERATE_NONE.
        if (!StringUtils.isEmpty(extra)) {
            try {
                val json = JSONObject(extra)
                result = json.optInt(KEY_OPERATE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        MethodTracer.o(21129)
        return result
    }

    /**
     * 更新亲密关系操作状态
     * @param message Message 需更新的消息
     * @param operation Int 已操作的状态
     */
    fun updateUserIntimacyRelationshipStatus(message: Message?, operation: Int) {
        MethodTracer.i(21128)
        // A null message or a non-positive id returns without changing anything.
        if (message == null || message.messageId <= 0) {
            MethodTracer.o(21128)
            return
        }
        // The new extra holds only the operate key, so any other content the message extra had is
        // replaced.
        val jsonObj = JSONObject()
        try {
            jsonObj.put(KEY_OPERATE, operation)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val extra = jsonObj.toString()
        // The in-memory message is updated first, then the same string goes to RongYunManager
        // under the message id with a null final argument.
        message.extra = extra
        RongYunManager.getInstance().setMessageExtra2(message.messageId, extra, null)
        MethodTracer.o(21128)
    }

}
