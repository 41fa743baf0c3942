/*
 * Request Struct with no fields. Every instance equals every other and prints the same text.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct

class RequestLogoutVirtualStatus : Struct {
    override fun equals(other: Any?): Boolean {
        return other is RequestLogoutVirtualStatus
    }

    /**
     * Each instance returns the class's hash, in line with equals.
     */
    override fun hashCode(): Int {
        return RequestLogoutVirtualStatus::class.java.hashCode()
    }

    override fun toString(): String {
        return "RequestLogoutVirtualStatus()"
    }
}
