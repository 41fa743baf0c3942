/*
 * Holds one push message's fields, with equality, hashing and a string form that cover all five of
 * them.
 */
package com.dorvinia.cylavik.liveinteractive.itnetpush

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * <p>PushMessage 数据</p>
 */
class PushMessage2(val uuid: String, val version: String, var msgContent: String, val type: Int, val produceTs: Long) {

    /**
     * Returns true only for a PushMessage2 whose five fields all match. The same instance is equal
     * at once, and the first field that differs settles the result as false.
     */
    override fun equals(other: Any?): Boolean {
        MethodTracer.i(66870)
        var result = true
        when {
            this === other -> {
            }
            other !is PushMessage2 -> result = false
            uuid != other.uuid -> result = false
            version != other.version -> result = false
            msgContent != other.msgContent -> result = false
            type != other.type -> result = false
            produceTs != other.produceTs -> result = false
        }
        MethodTracer.o(66870)
        return result
    }

    /**
     * Combines the same five fields that equals compares, multiplying by 31 between steps, so
     * equal messages hash alike. Changing the var msgContent changes the hash.
     */
    override fun hashCode(): Int {
        MethodTracer.i(66869)
        var result = uuid.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + msgContent.hashCode()
        result = 31 * result + type
        result = 31 * result + produceTs.hashCode()
        MethodTracer.o(66869)
        return result
    }

    override fun toString(): String {
        MethodTracer.i(66866)
        val string = "uuid:$uuid, version:$version, type=$type, produceTs=$produceTs, msgContent=$msgContent"
        MethodTracer.o(66866)
        return string
    }
}
