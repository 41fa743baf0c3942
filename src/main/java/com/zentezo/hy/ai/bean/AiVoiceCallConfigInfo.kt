package com.zentezo.hy.ai.bean

import com.zentezo.hy.ai.engine.bean.AiVoiceCallChannel

/**
 * Not set by the server sets userIdentity to 1, so the caller side applies; report and remind
 * start empty but accept null.
 */
class AiVoiceCallConfigInfo {
    // 信令支持
    var callId: Long = 0    // 通话 ID
    var status: Int = 0
    var callChannel: AiVoiceCallChannel? = null   //通话通道信息
    var countDown: Int = 0     //服务器保底倒计时（剩余时间）
    var heartBeatInterval: Int = 2      //心跳间隔
    var targetUser: AiSimpleUser? = null
    var matchState: Int = 0    //是否正在匹配 1：正在匹配 0：非匹配

    var targetUserId: Long = 0    //对方 ID
    var report: String? = ""   //居中文字，可能为空
    var remind: String? = ""   //底部文字  可能为空
    var userIdentity: Int = 1    //用户身份：1=主叫，2=被叫
}
