/*
 * Turns one RongCloud message plus a JSON extra string into a Conversation. It starts from the
 * stored conversation for the target id when one exists, so that conversation's unread count,
 * title, portrait and source carry over. buildConversation fills in the id, sender, time,
 * direction and send state. It then hands off to applyGroupExtra for group messages or to
 * applyExtra otherwise, and applyExtra can fall back to fillUserInfo. When local data is missing,
 * the group and user lookups only call ConversationUserHelper, and their results are not read
 * here. Any exception during the build yields null.
 */
package com.zentezo.heiye.social.conversation.main.util

import app.common.Logger2
import common.StringUtils
import app.chat.db.ConversationStorage
import app.storage2.UserStorage
import com.zentezo.hy.basic.bean.Conversation
import com.zentezo.hy.common.common.user.manager.UserSettingManager
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.socialbusiness.message.base.utils.ConversationSourceHelper
import com.dorvinia.cylavik.socialbusiness.message.base.utils.ConversationUserHelper
import io.rong.imlib.model.Message
import org.json.JSONObject

/**
 * 将融云消息构建成 [Conversation] 的工具。
 */
object RongConversationBuilder {

    /**
     * 根据融云消息构建会话对象。
     *
     * @param message 融云消息。
     * @param extra 附加 json，用于解析群名/头像/isService/contentId 等字段。
     * @param conversationType 写入 messageType 的消息类型；为 6/7 时会补齐用户信息并查询来源。
     */
    fun buildConversation(message: Message, extra: String, conversationType: Int): Conversation? {
        var conversation: Conversation? = null
        try {
            // The target id is parsed with toLong, so a non-numeric id throws, and the catch makes
            // the whole build return null.
            val dbConversation = ConversationStorage.getInstance().getConversation(message.targetId.toLong())
            if (dbConversation == null) {
                conversation = Conversation()
                conversation.unreadCount = 0
            } else {
                conversation = dbConversation
            }

            // This is computed before any field changes, so a source lookup is queued only if the
            // starting conversation had fromSource 0 and the type is 6 or 7.
            val queueFindConversationSource = conversation.fromSource == 0 && (conversationType == 6 || conversationType == 7)

            conversation.id = message.targetId.toLong()
            // A blank title falls back to the raw target id, but the extra or user data applied
            // next may still replace it.
            if (StringUtils.isBlank(conversation.title)) {
                conversation.title = message.targetId
            }
            if (message.getConversationType() == io.rong.imlib.model.Conversation.ConversationType.GROUP) {
                applyGroupExtra(message, extra, conversation)
            } else {
                applyExtra(message, extra, conversationType, conversation)
            }
            conversation.userId = message.senderUserId.toLong()
            // sentTime is in milliseconds, and dividing by 1000 gives seconds, so 12345678 becomes
            // 12345.
            conversation.time = (message.sentTime / 1000).toInt()
            conversation.messageType = conversationType
            // A received message maps to 2, and every other direction maps to 1.
            conversation.direction = if (message.messageDirection === Message.MessageDirection.RECEIVE) {
                2
            } else {
                1
            }
            // SENDING maps to 1 and FAILED maps to 2. Every other status maps to 0.
            conversation.sendState = when (message.sentStatus) {
                Message.SentStatus.SENDING -> 1
                Message.SentStatus.FAILED -> 2
                else -> 0
            }
            // This runs after the extra handling, so user info is filled only if no portrait came
            // from storage or the extra. fillUserInfo still does nothing unless the type is 6 or
            // 7.
            if (StringUtils.isEmpty(conversation.portrait)) {
                fillUserInfo(message, conversation, conversationType)
            }
            // A service flag in the extra overrides the messageType set above and forces it to 6,
            // whatever conversationType was passed.
            if (isServiceConversation(extra)) {
                conversation.isService = true
                conversation.messageType = 6
            }
            // A failure in queueUserSource is only logged, and getSource is still read afterward.
            // If getSource throws, the outer catch returns null.
            if (queueFindConversationSource) {
                runCatching {
                    ConversationSourceHelper.getInstance().queueUserSource(message.targetId.toLong())
                }.onFailure {
                    Logz.tag("SocialConversationMainRYCommonPart")
                        .i("findConversationFromSource error: ${it.message}")
                }
                conversation.fromSource = ConversationSourceHelper.getInstance().getSource(conversation.id)
            }
            // The flag is the inverse of the user setting: 0 when stranger messages are packed and
            // 1 otherwise.
            conversation.isStrangerBreak = if (UserSettingManager.get().isPackStrangerMessage()) {
                0
            } else {
                1
            }
        } catch (e: Exception) {
            Logz.tag("SocialConversationMainRYCommonPart").i("getConversation error: ${e.message}")
            conversation = null
        }
        return conversation
    }

    /**
     * 私聊消息（类型 6/7）优先使用 UserStorage 数据，其次使用对方消息自带的用户信息，否则交给 ConversationUserHelper 补齐。
     */
    fun fillUserInfo(msg: Message?, conversation: Conversation?, conversationType: Int) {
        // A null message, a null conversation or any type other than 6 or 7 makes this a no-op.
        if (msg != null && conversation != null && (conversationType == 6 || conversationType == 7)) {
            val `userStorage` = UserStorage.getInstance()
            // A local user record takes priority. Its name, remark and thumbnail file replace
            // whatever was set earlier, including values from the extra.
            val `dbStranger` = `userStorage`.getUser(msg.targetId.toLong())
            if (`dbStranger` != null) {
                conversation.title = `dbStranger`.name
                conversation.remark = `dbStranger`.remark
                conversation.portrait = `dbStranger`.portrait.thumb.file
            } else {
                //判断是对方发的消息即可
                if (msg.messageDirection == Message.MessageDirection.RECEIVE) {
                    // For received messages, the embedded userInfo is used only when it is
                    // present. The remark is left unchanged on this path.
                    if (msg.content?.userInfo != null) {
                        conversation.title = msg.content!!.userInfo!!.name
                        conversation.portrait = msg.content!!.userInfo!!.portraitUri.toString()
                    } else {
                        ConversationUserHelper.getInstance().findUserIfPositive(msg.targetId.toLong())
                    }
                } else {
                    // Without a local record or embedded info, only a lookup is requested, and the
                    // conversation keeps its current title and portrait.
                    ConversationUserHelper.getInstance().findUserIfPositive(msg.targetId.toLong())
                }
            }
        }
    }

    /**
     * 判断附加 json 是否标记 isService 字段。
     */
    fun isServiceConversation(jsonStr: String?): Boolean {
        // Null, empty or malformed JSON returns false.
        return if (StringUtils.isEmpty(jsonStr)) {
            false
        } else try {
            JSONObject(jsonStr).optBoolean("isService", false)
        } catch (ignore: Exception) {
            false
        }
    }

    /**
     * 群会话优先解析 json.group[title/coverUrl]，否则通过 ConversationUserHelper 拉取群信息。
     */
    fun applyGroupExtra(msg: Message, jsonStr: String?, conversation: Conversation) {
        if (!StringUtils.isEmpty(jsonStr)) {
            try {
                // If the group object is missing, title and portrait stay untouched. If it is
                // present, both are overwritten even when one of the keys is absent.
                val o = JSONObject(jsonStr!!).optJSONObject("group")
                if (o != null) {
                    conversation.title = o.optString("title")
                    conversation.portrait = o.optString("coverUrl")
                }
            } catch (e: Exception) {
                // A parse error is logged, and the conversation stays as it was.
                Logz.e(e)
            }
        } else {
            // Group info is fetched only when there is no extra at all. A non-empty extra without
            // a group object triggers no fetch.
            ConversationUserHelper.getInstance().fetchGroupInfo(msg.targetId)
        }
    }

    /**
     * 非群会话的补充字段：
     * - 类型 5 时从 json.qun 解析标题/封面，并读取 contentId；
     * - 无 json 时回落到 fillUserInfo。
     */
    fun applyExtra(msg: Message, jsonStr: String?, conversationType: Int, conversation: Conversation) {
        // A literal "{}" is treated the same as an empty extra, so it falls through to
        // fillUserInfo.
        if (!StringUtils.isEmpty(jsonStr) && jsonStr != "{}") {
            try {
                val json = JSONObject(jsonStr)
                if (conversationType == 5) {
                    if (json.has("qun")) {
                        // getJSONObject throws if qun is not an object. The catch below then skips
                        // the contentId read as well.
                        val qunJson = json.getJSONObject("qun")
                        if (qunJson.has("title")) {
                            conversation.title = qunJson.getString("title")
                        }
                        if (qunJson.has("coverUrl")) {
                            conversation.portrait = qunJson.getString("coverUrl")
                        }
                    }
                }
                // A missing contentId resets the field to 0, overwriting any stored value.
                conversation.contentId = if (json.has("contentId")) json.getLong("contentId") else 0L
            } catch (e: Exception) {
                // Errors are only logged at debug level, and fields set before the failure stay
                // set.
                Logger2.d(e)
            }
        } else {
            fillUserInfo(msg, conversation, conversationType)
        }
    }
}
