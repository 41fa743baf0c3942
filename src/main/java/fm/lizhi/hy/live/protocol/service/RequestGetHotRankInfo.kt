/*
 * Empty request struct; equality and hashing depend only on its type.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

class RequestGetHotRankInfo: Struct {
    override fun equals(other: Any?): Boolean = other is RequestGetHotRankInfo

    override fun hashCode(): Int = javaClass.hashCode()

    /**
     * Constant output, as there are no fields.
     */
    override fun toString(): String {
        return "RequestGetHotRankInfo()"
    }

}
