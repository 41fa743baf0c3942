/*
 * Holds one snapshot of call state. equals and hashCode look only at status, heartBeatInterval,
 * targetUser and matchState, so two snapshots that differ only in callId or countDown compare
 * equal.
 */
package com.zentezo.hy.ai.bean

class AiVoiceCallLoopInfo {
    // 信令支持
    var callId: Long = 0    // 通话 ID
    var status: Int = 0
    var countDown: Int = 0     //服务器保底倒计时（剩余时间）
    var heartBeatInterval: Int = 0      //心跳间隔

    var targetUser: AiSimpleUser? = null   // 对方用户信息
    var matchState: Int = 0    //是否正在匹配 1：正在匹配 0：非匹配

    // 只比较自己关心的字段
    override fun equals(other: Any?): Boolean {
        if (this === other) return true  // 同一对象，直接相等
        // This needs the exact same class, so a subclass instance never compares equal.
        if (other?.javaClass != AiVoiceCallLoopInfo::class.java) return false

        val that = other as AiVoiceCallLoopInfo

        // 自定义：只比较指定的几个字段
        if (status != that.status) return false
        if (heartBeatInterval != that.heartBeatInterval) return false
        if (targetUser != that.targetUser) return false
        if (matchState != that.matchState) return false

        return true
    }

    /**
     * Uses the same four fields as equals, so equal objects always get the same hash.
     */
    override fun hashCode(): Int {
        var result = status
        result = 31 * result + heartBeatInterval
        result = 31 * result + (targetUser?.hashCode() ?: 0)
        result = 31 * result + matchState
        return result
    }
}
