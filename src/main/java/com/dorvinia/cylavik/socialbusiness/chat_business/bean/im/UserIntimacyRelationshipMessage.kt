/*
 * A persisted, counted chat message content, registered under its own message tag, that carries an
 * intimacy-relationship invitation or its acceptance. The relationship bean is parsed from
 * jsonContent on first access and cached, so the notification text and the conversation text both
 * read the same parsed object. The notification text is empty once the relation is agreed and
 * otherwise names the relation. The conversation text picks one of four strings by agreed state
 * and by whether the viewer sent the message. The nested creator rebuilds instances through the
 * Parcel constructor.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.bean.im

import android.os.Parcel
import android.os.Parcelable

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.hychat.chat.model.message.rc.HYChatBaseMessageContent
import com.zentezo.hy.basic.ext.getString
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.UserIntimacyRelationshipBean

import io.rong.imlib.MessageTag

import app.common.ResourceStrings
import common.StringUtils

import org.json.JSONObject

import kotlin.jvm.JvmField

@MessageTag(
    value = "HY:USER_INTIMATE_RELATIONSHIP",
    flag = MessageTag.ISCOUNTED or MessageTag.ISPERSISTED
)
class UserIntimacyRelationshipMessage : HYChatBaseMessageContent {

    /**
     * Cache for the parsed bean; it stays null until userIntimacyRelationshipBean is first read,
     * and after that it is reused.
     */
    private var mUserIntimacyRelationshipBean: UserIntimacyRelationshipBean? = null

    /**
     * 获取 关系邀请 bean信息
     */
    val userIntimacyRelationshipBean: UserIntimacyRelationshipBean
        get() {
            MethodTracer.i(21188)
            var bean = mUserIntimacyRelationshipBean
            if (bean == null) {
                // A null jsonContent is parsed as an empty string, so the getter always returns a
                // bean.
                bean = UserIntimacyRelationshipBean(jsonContent ?: "")
                mUserIntimacyRelationshipBean = bean
            }
            MethodTracer.o(21188)
            return bean
        }

    constructor() : super() {

    }

    constructor(content: String) : super(content) {}

    constructor(parcel: Parcel) : super(parcel) {}

    constructor(data: ByteArray?) : super(data) {}

    companion object {
        @JvmField
        val CREATOR: PCreator = PCreator()
    }

    class PCreator : Parcelable.Creator<UserIntimacyRelationshipMessage> {
        override fun createFromParcel(source: Parcel): UserIntimacyRelationshipMessage {
            MethodTracer.i(21186)
            MethodTracer.i(21185)
            val anchorTrySuccessCongratulationsMessage = UserIntimacyRelationshipMessage(source)
            MethodTracer.o(21185)
            MethodTracer.o(21186)
            return anchorTrySuccessCongratulationsMessage
        }

        override fun newArray(size: Int): Array<UserIntimacyRelationshipMessage?> {
            MethodTracer.i(21187)
            val cpHitMessageArray = arrayOfNulls<UserIntimacyRelationshipMessage>(size)
            MethodTracer.o(21187)
            return cpHitMessageArray
        }
    }

    /**
     * 私聊的通知栏
     */
    override fun getCustomText4Notification(): String {
        MethodTracer.i(21189)
        var customMessage = ""
        val userIntimacyRelationshipBean = userIntimacyRelationshipBean
        // An agreed relation leaves the notification text empty; only a pending invitation gets
        // text, which is filled with the relation value.
        if (!userIntimacyRelationshipBean.isAgree()) {
            customMessage = ResourceStrings.getString(
                R.string.social_chat_form_relationship_tips,
                userIntimacyRelationshipBean.relation
            )
        }
        MethodTracer.o(21189)
        return customMessage
    }

    /**
     * 会话界面
     */
    override fun getText4ConversationPage(isSender: Boolean): String {
        MethodTracer.i(21190)
        // Example: when the viewer did not send the message and the relation is agreed, the result
        // is the agree_your_invitation string.
        val customMessage = if (userIntimacyRelationshipBean.isAgree()) {
            if (isSender)
                getString(R.string.social_chat_user_relationship_agree_his_invitation_msg_tips)
            else
                getString(R.string.social_chat_user_relationship_agree_your_invitation_msg_tips)
        } else {
            if (isSender)
                getString(R.string.social_chat_user_relationship_invite_him_msg_tips)
            else
                getString(R.string.social_chat_user_relationship_be_invited_msg_tips)
        }
        MethodTracer.o(21190)
        return customMessage
    }

    fun getOperateStatus(extra: String): Int {
        MethodTracer.i(21191)
        // Stays 0 when extra is empty, when extra is not valid JSON (the exception is printed and
        // swallowed), or when there is no operate key, since optInt returns 0 for a missing key.
        var operate = 0
        if (!StringUtils.isEmpty(extra)) {
            try {
                val jsonObject = JSONObject(extra)
                operate = jsonObject.optInt("operate")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        MethodTracer.o(21191)
        return operate
    }
}
