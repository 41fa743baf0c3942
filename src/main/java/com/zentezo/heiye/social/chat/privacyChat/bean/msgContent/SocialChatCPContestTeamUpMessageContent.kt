/*
 * Wraps a CP contest team-up chat message. Its payload comes from the base class's jsonContent and
 * is parsed lazily into a cached bean, with the contest name cut short for display. A separate
 * per-message local state lives in the message's extra as JSON. updateCPContestTeamUpMsgLocalState
 * writes that state and getCPContestTeamUpMsgLocalState reads it back, so both must use
 * KEY_LOCAL_STATE. Conversation and notification text is one fixed string resource, whatever the
 * payload holds. PCreator rebuilds instances from a Parcel through the Parcel constructor.
 */
package com.zentezo.heiye.social.chat.privacyChat.bean.msgContent

import android.os.Parcel
import android.os.Parcelable
import common.StringUtils
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.hychat.chat.model.message.rc.HYChatBaseMessageContent
import com.zentezo.heiye.social.chat.privacyChat.bean.SocialChatCPContestTeamUpMsgBean
import com.zentezo.hy.basic.ext.getString
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.common.managers.RongYunManager
import io.rong.imlib.MessageTag
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import org.json.JSONObject

/**
 *  CP约局业务消息体
 */
@MessageTag(value = "HY:CPContestTeamUpMsg", flag = MessageTag.ISCOUNTED)
class SocialChatCPContestTeamUpMessageContent : HYChatBaseMessageContent {

    companion object {
        private const val KEY_LOCAL_STATE = "KEY_LOCAL_STATE" // 本地状态保存在消息extra中的key

        const val STATE_LOCAL_NORMAL = 0 // 本地状态:首次发送的消息
        const val STATE_LOCAL_ALREADY_OPERATE = 1 // 本地状态：已经操作过

        /**
         * A longer name keeps its first 10 characters plus "...", so the shown name is at most 13
         * characters.
         */
        const val CONTEST_NAME_LENGTH = 10 // 比赛标题长度

        @JvmField
        val CREATOR = PCreator()
    }

    /**
     * Filled by the first successful getCPContestTeamUpMsgBean call. A null parse result is not
     * cached, so later calls parse again.
     */
    private var mSocialChatCPContestTeamUpMsgBean: SocialChatCPContestTeamUpMsgBean? = null

    // 发送消息
    constructor() {}

    // 接收消息
    constructor(content: String) : super(content)

    constructor(parcel: Parcel) : super(parcel)

    constructor(data: ByteArray?) : super(data)

    /**
     * cp约局的消息实体bean类
     */
    fun getCPContestTeamUpMsgBean(): SocialChatCPContestTeamUpMsgBean? {
        if (mSocialChatCPContestTeamUpMsgBean == null) {
            // The apply block runs only when from returns a bean. The trim happens once, because
            // the trimmed bean is what gets cached.
            mSocialChatCPContestTeamUpMsgBean = SocialChatCPContestTeamUpMsgBean.from(jsonContent)?.apply {
                // For example, a 12-character name becomes its first 10 characters plus "...",
                // while a name of exactly 10 characters is left whole.
                if (contestName.isNotEmpty() && (contestName.length > CONTEST_NAME_LENGTH)) {
                    contestName = contestName.substring(0, CONTEST_NAME_LENGTH) + "..."
                }
            }
        }
        return mSocialChatCPContestTeamUpMsgBean
    }

    /**
     *  更新消息的本地状态，写入消息的extra中（仅对已入库的消息生效）
     */
    fun updateCPContestTeamUpMsgLocalState(message: Message?, localState: Int, callback: RongIMClient.ResultCallback<Boolean>? = null) {
        // A null message, or one whose messageId is not positive, is skipped entirely, and the
        // callback is then never called.
        message?.let { msg ->
            if (msg.messageId > 0) {
                // A fresh object replaces the whole extra, so any other keys the extra held before
                // are dropped.
                val extraJson = JSONObject()
                // If put fails, extraJson stays empty and "{}" is still written.
                kotlin.runCatching {
                    extraJson.put(KEY_LOCAL_STATE, localState)
                }
                val textExtra = extraJson.toString()
                // The passed Message shows the new state at once. The same text is then handed
                // with the id and callback to RongYunManager for the stored copy.
                msg.extra = textExtra
                RongYunManager.getInstance().setMessageExtra2(msg.messageId, textExtra, callback)
            }
        }
    }

    /**
     * 从消息的extra中解析本地状态，解析失败时返回0
     */
    fun getCPContestTeamUpMsgLocalState(extra: String?): Int {
        // A null extra (a message never given one), an empty one, bad JSON or a missing key all
        // give 0, the same value as STATE_LOCAL_NORMAL.
        var state = 0
        if (!StringUtils.isEmpty(extra)) {
            kotlin.runCatching {
                // optInt also reads a numeric string value such as "1" as 1.
                state = JSONObject(extra).optInt(KEY_LOCAL_STATE)
            }
        }
        return state
    }

    /**
     * The isSender flag and the payload are ignored; both sides see the same resource text.
     */
    override fun getText4ConversationPage(isSender: Boolean): String {
        return getString(R.string.social_chat_privacy_chat_message_cp_contest_team_up_conversion_notify_title)
    }

    override fun getCustomText4Notification(): String {
        return getString(R.string.social_chat_privacy_chat_message_cp_contest_team_up_conversion_notify_title)
    }

    /**
     * Builds each message through the Parcel constructor; the MethodTracer calls wrap that work.
     */
    class PCreator : Parcelable.Creator<SocialChatCPContestTeamUpMessageContent> {

        override fun createFromParcel(source: Parcel): SocialChatCPContestTeamUpMessageContent {
            MethodTracer.i(19445)
            val messageContent = SocialChatCPContestTeamUpMessageContent(source)
            MethodTracer.o(19445)
            return messageContent
        }

        override fun newArray(size: Int): Array<SocialChatCPContestTeamUpMessageContent?> {
            return arrayOfNulls(size)
        }
    }
}
