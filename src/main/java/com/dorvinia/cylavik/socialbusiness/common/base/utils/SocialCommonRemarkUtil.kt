package com.dorvinia.cylavik.socialbusiness.common.base.utils

import app.chat.db.ConversationStorage
import common.StringUtils
import app.storage2.UserStorage
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.lzlogan.Logz
import io.rong.imlib.model.Message
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 获取用户备注工具类
 */
object SocialCommonRemarkUtil {


    /**
     * 获取 IM 用户的备注
     * @param msg 消息，用来获取会话id
     * @param onResult 结果回调
     */
    fun fetchUserRemarkAsync(msg: Message?, onResult: (String) -> Unit) {
        MethodTracer.i(21744)
        // The result is delivered on the coroutine started here, not on the caller's thread.
        CoroutineScope(b0_2.b()).launch {
            MethodTracer.i(21740)
            Logz.tag("SocialCommonRemarkUtil").i("fetchUserRemarkAsync msg = ${msg?.messageId}")
            var remark = ""
            try {
                val userInfo = msg?.content?.userInfo
                if (msg != null && userInfo != null) {
                    // For a received message the other party is the sender. For a sent message it
                    // is the target.
                    val id = if (msg.messageDirection == Message.MessageDirection.RECEIVE) {
                        msg.senderUserId
                    } else {
                        msg.targetId
                    }

                    // A null or non-numeric id throws here. The catch below then turns it into an
                    // empty remark.
                    val longId = id!!.toLong()

                    // 先尝试从本地会话数据库获取备注
                    val conversation = ConversationStorage.getInstance().getConversation(longId)
                    // Priority order: the conversation remark, then the stored user's remark (even
                    // if empty), then "remark" from the userInfo extra JSON.
                    if (conversation?.remark != null) {
                        remark = conversation.remark
                    } else {
                        val user =
                            if (UserStorage.getInstance().getUser(longId) != null) { // 如果本地数据库有备注信息，优先展示本地备注
                                UserStorage.getInstance().getUser(longId)
                            } else null
                        if (user != null) {
                            remark = user.remark ?: ""
                        } else { // 如果 user 对象为空，就从 extra 字段中获取备注。
                            val extra = userInfo.extra
                            Logz.tag("SocialCommonRemarkUtil").i("fetchUserRemarkAsync extra = $extra")
                            if (!StringUtils.isEmpty(extra)) {
                                val jsonObject = JSONObject(extra) // 解析扩展信息，提取备注
                                if (jsonObject.has("remark")) {
                                    remark = jsonObject.getString("remark")
                                }
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // Any failure leaves remark as "". onResult is still called exactly once.
                Logz.tag("SocialCommonRemarkUtil").e(e)
            }
            Logz.tag("SocialCommonRemarkUtil").i("fetchUserRemarkAsync remark = $remark")
            onResult(remark)
            MethodTracer.o(21740)
        }
        MethodTracer.o(21744)
    }
}
