/*
 * Request Struct with no fields, so all instances are interchangeable.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct

class RequestUserFollowList : Struct {
    override fun equals(other: Any?): Boolean {
        return other is RequestUserFollowList
    }

    /**
     * The class hash keeps equal instances hashing alike in sets and maps.
     */
    override fun hashCode(): Int {
        return RequestUserFollowList::class.java.hashCode()
    }

    override fun toString(): String {
        return "RequestUserFollowList()"
    }
}
