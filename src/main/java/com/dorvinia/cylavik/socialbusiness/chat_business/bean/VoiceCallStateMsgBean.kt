package com.dorvinia.cylavik.socialbusiness.chat_business.bean

import org.json.JSONObject

/**
 * The state JSON of a voice call state message: state (how the call ended) and duration (the talk
 * time in seconds, for a finished call).
 */
object VoiceCallStateMsgBean {
    const val STATE_FINISHED = 0
    const val STATE_CANCELED = 1
    const val STATE_REFUSED = 2
    const val STATE_NO_ANSWER = 3
    const val STATE_BUSY = 4

    /** Content that is no JSON, or an unknown state, gives the plain label. */
    @JvmStatic
    fun getCallStateText(content: String?): String {
        val obj = runCatching { JSONObject(content ?: "") }.getOrNull() ?: return "语音通话"
        return when (obj.optInt("state", -1)) {
            STATE_FINISHED -> {
                val duration = obj.optLong("duration")
                "通话时长 %02d:%02d".format(duration / 60, duration % 60)
            }
            STATE_CANCELED -> "已取消"
            STATE_REFUSED -> "已拒绝"
            STATE_NO_ANSWER -> "对方无应答"
            STATE_BUSY -> "对方忙线中"
            else -> "语音通话"
        }
    }
}
