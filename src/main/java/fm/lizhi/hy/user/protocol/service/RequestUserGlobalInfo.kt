/*
 * Field-less request Struct in which any two instances are equal.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct

class RequestUserGlobalInfo : Struct {
    override fun equals(other: Any?): Boolean {
        return other is RequestUserGlobalInfo
    }

    /**
     * Returns the class's hash, so it matches the type-only equals.
     */
    override fun hashCode(): Int {
        return RequestUserGlobalInfo::class.java.hashCode()
    }

    override fun toString(): String {
        return "RequestUserGlobalInfo()"
    }
}
