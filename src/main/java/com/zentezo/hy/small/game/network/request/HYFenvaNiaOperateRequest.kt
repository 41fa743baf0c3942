/*
 * Holds the fields of an operate request and gives it value semantics. equals compares all five
 * fields one by one, and hashCode combines the same five fields with the multiplier 31, so
 * requests with equal fields are equal and hash alike. Each method opens with MethodTracer.i and
 * calls MethodTracer.o with the same id on every return path.
 */
package com.zentezo.hy.small.game.network.request

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class HYFenvaNiaOperateRequest(
    var targetUserId: String = "",
    var gameId: String? = null,
    var gameRoomId: Long = 0,
    var bizId: Long = 0,
    var channel: String? = null
) {

    override fun equals(other: Any?): Boolean {
        MethodTracer.i(39883)
        if (this === other) {
            MethodTracer.o(39883)
            return true
        }
        // Any other type, and null, fails this check and returns false.
        if (other !is HYFenvaNiaOperateRequest) {
            MethodTracer.o(39883)
            return false
        }

        // Fields are compared in declaration order, and the first one that differs ends the check.
        if (targetUserId != other.targetUserId) {
            MethodTracer.o(39883)
            return false
        }
        if (gameId != other.gameId) {
            MethodTracer.o(39883)
            return false
        }
        if (gameRoomId != other.gameRoomId) {
            MethodTracer.o(39883)
            return false
        }
        if (bizId != other.bizId) {
            MethodTracer.o(39883)
            return false
        }
        if (channel != other.channel) {
            MethodTracer.o(39883)
            return false
        }
        MethodTracer.o(39883)
        return true
    }

    override fun hashCode(): Int {
        MethodTracer.i(39882)
        var result = targetUserId.hashCode()
        // A null gameId or channel adds 0, and equals treats two nulls as equal, so the two
        // methods agree. All fields are var, so changing one after the object is stored as a hash
        // key changes this value.
        result = 31 * result + (gameId?.hashCode() ?: 0)
        result = 31 * result + gameRoomId.hashCode()
        result = 31 * result + bizId.hashCode()
        result = 31 * result + (channel?.hashCode() ?: 0)
        MethodTracer.o(39882)
        return result
    }

    override fun toString(): String {
        MethodTracer.i(39881)
        val str =
            "HYFenvaNiaOperateRequest(targetUserId=$targetUserId, gameId=$gameId, gameRoomId=$gameRoomId, bizId=$bizId, channel=$channel)"
        MethodTracer.o(39881)
        return str
    }

    companion object
}
