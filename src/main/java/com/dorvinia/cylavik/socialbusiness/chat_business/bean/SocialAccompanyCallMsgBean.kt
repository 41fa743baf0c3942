package com.dorvinia.cylavik.socialbusiness.chat_business.bean

import org.json.JSONObject

/**
 * The call JSON of an accompany call message: status (how the call ended) and duration (the talk
 * time in seconds).
 */
object SocialAccompanyCallMsgBean {
    const val STATUS_FINISHED = 0
    const val STATUS_CANCELED = 1
    const val STATUS_REFUSED = 2
    const val STATUS_NO_ANSWER = 3

    /**
     * The line shown in the chat: the talk time for a finished call, else how the call ended.
     * Content that is no JSON gives the plain label.
     */
    @JvmStatic
    fun getCallText(json: String?): String {
        val obj = runCatching { JSONObject(json ?: "") }.getOrNull() ?: return "语音通话"
        return when (obj.optInt("status")) {
            STATUS_FINISHED -> {
                val duration = obj.optLong("duration")
                "通话时长 %02d:%02d".format(duration / 60, duration % 60)
            }
            STATUS_CANCELED -> "已取消"
            STATUS_REFUSED -> "已拒绝"
            STATUS_NO_ANSWER -> "对方无应答"
            else -> "语音通话"
        }
    }
}
