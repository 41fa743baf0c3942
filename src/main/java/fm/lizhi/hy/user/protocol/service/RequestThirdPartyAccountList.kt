/*
 * Request Struct with no fields. Its equality depends only on the type.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct

class RequestThirdPartyAccountList : Struct {
    override fun equals(other: Any?): Boolean {
        return other is RequestThirdPartyAccountList
    }

    /**
     * Hashing the class object gives every instance the same hash code.
     */
    override fun hashCode(): Int {
        return RequestThirdPartyAccountList::class.java.hashCode()
    }

    override fun toString(): String {
        return "RequestThirdPartyAccountList()"
    }
}
