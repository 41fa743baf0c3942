package com.zentezo.hy.ai.bean

import com.zentezo.hy.ai.engine.bean.AiVoiceCallChannel

class AiVoiceCallOrderInfo {
    // 信令支持
    var callId: Long = 0    // 通话 ID
    var status: Int = 0
    var callChannel: AiVoiceCallChannel? = null   //通话通道信息
    /**
     * Same 1/0 meaning as matchState in the config and loop info.
     */
    var callerMatchState: Int = 0    //是否正在匹配 1：正在匹配 0：非匹配

    var report: String? = ""   //居中文字，可能为空
    var remind: String? = ""   //底部文字  可能为空
}
