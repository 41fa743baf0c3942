/*
 * Holds one player's seat state, and treats two records as equal when their user IDs match,
 * whatever the other fields hold.
 */
package com.zentezo.seal.soofun.sdk.bean

import com.zentezo.seal.assistant.ISealStruct

class GameSeatInfo : ISealStruct {
    /**
     * 用户ID
     */
    var userId: String = ""

    /**
     * 准备状态
     */
    var prepareStatus: Int = 0

    /**
     * 座位号
     */
    var seat: Int = 0

    /**
     * 操作码
     */
    var optType: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Only exact GameSeatInfo instances compare equal, so subclasses never match; hashCode
        // likewise uses only userId.
        if (other?.javaClass != GameSeatInfo::class.java) {
            return false
        }

        return (other as GameSeatInfo).userId == this.userId
    }

    override fun hashCode(): Int {
        val hashCode = this.userId.hashCode()
        return hashCode
    }
}
