/*
 * Request Struct with no fields. All instances are equal and print identically.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct

class RequestAccountAndSecurityMenus : Struct {
    override fun equals(other: Any?): Boolean {
        return other is RequestAccountAndSecurityMenus
    }

    /**
     * Hashing the class keeps the hash code consistent with equals.
     */
    override fun hashCode(): Int {
        return RequestAccountAndSecurityMenus::class.java.hashCode()
    }

    override fun toString(): String {
        return "RequestAccountAndSecurityMenus()"
    }
}
