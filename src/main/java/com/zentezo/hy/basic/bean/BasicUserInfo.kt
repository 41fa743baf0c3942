/*
 * Turns the protocol BasicUserInfo, whose fields may be null, into a Serializable bean whose id,
 * gender and age are never null. It also defines equality over all five fields, so two beans built
 * from the same data compare equal and hash alike.
 */
package com.zentezo.hy.basic.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.io.Serializable

class BasicUserInfo : Serializable {
    var userId: Long = 0L
    var nickname: String? = null
    var avatarURL: String? = null
    var gender: Int = 0
    var age: Int = 0

    companion object {
        /**
         * A null source gives userId 0, gender 0, age 0 and null text fields. Any null number
         * inside a non-null source also falls back to 0.
         */
        fun from(userInfo: fm.lizhi.hy.live.protocol.BasicUserInfo?): BasicUserInfo {
            MethodTracer.i(45974)
            val info = BasicUserInfo()
            userInfo?.let {
                info.userId = userInfo.userId?.toLong() ?: 0
                info.nickname = userInfo.nickname
                info.avatarURL = userInfo.avatarURL
                info.gender = userInfo.gender?.toInt() ?: 0
                info.age = userInfo.age?.toInt() ?: 0
            }
            MethodTracer.o(45974)
            return info
        }
    }

    override fun equals(other: Any?): Boolean {
        MethodTracer.i(45975)
        if (this === other) {
            MethodTracer.o(45975)
            return true
        }

        // Compares exact classes, so a null other or an instance of a subclass is never equal.
        if (BasicUserInfo::class.java != other?.javaClass) {
            MethodTracer.o(45975)
            return false
        }

        other as BasicUserInfo

        if (this.userId != other.userId) {
            MethodTracer.o(45975)
            return false
        }
        if (this.nickname != other.nickname) {
            MethodTracer.o(45975)
            return false
        }
        if (this.avatarURL != other.avatarURL) {
            MethodTracer.o(45975)
            return false
        }
        if (this.gender != other.gender) {
            MethodTracer.o(45975)
            return false
        }
        if (this.age != other.age) {
            MethodTracer.o(45975)
            return false
        }
        MethodTracer.o(45975)
        return true
    }

    override fun hashCode(): Int {
        MethodTracer.i(45976)
        // Folds each field with a multiplier of 31, using the same fields that equals compares. A
        // null string adds 0, which keeps hashCode consistent with equals.
        var result = userId.hashCode()
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (avatarURL?.hashCode() ?: 0)
        result = 31 * result + gender
        result = 31 * result + age
        MethodTracer.o(45976)
        return result
    }
}
