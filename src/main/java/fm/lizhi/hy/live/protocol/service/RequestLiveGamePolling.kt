/*
 * A Struct request with no fields, so any two instances count as equal.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

class RequestLiveGamePolling : Struct {
    /**
     * Equality depends only on the type, so hashCode returns the class hash to keep the two
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is RequestLiveGamePolling
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "RequestLiveGamePolling()"
    }
}
