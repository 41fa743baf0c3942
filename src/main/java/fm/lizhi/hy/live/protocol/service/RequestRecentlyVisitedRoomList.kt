/*
 * Empty request struct; any two instances are equal and hash identically.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

class RequestRecentlyVisitedRoomList: Struct {
    override fun equals(other: Any?): Boolean = other is RequestRecentlyVisitedRoomList

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String {
        // Constant output; there are no fields.
        return "RequestRecentlyVisitedRoomList()"
    }
}
