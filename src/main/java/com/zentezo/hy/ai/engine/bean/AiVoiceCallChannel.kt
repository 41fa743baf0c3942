package com.zentezo.hy.ai.engine.bean

/**
 * 语音通话通道信息
 */
class AiVoiceCallChannel {
    /** RTC应用ID */
    var appKey: String? = null

    /** 频道ID */
    var channelId: String? = null

    /** 用户UID */
    var uid: Long = 0L
}
