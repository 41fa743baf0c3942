/*
 * Field-less request Struct in which all instances are equal.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct

class RequestNoblePrivilege : Struct {
    override fun equals(other: Any?): Boolean {
        return other is RequestNoblePrivilege
    }

    /**
     * The class-based hash code keeps equal instances hashing alike.
     */
    override fun hashCode(): Int {
        return RequestNoblePrivilege::class.java.hashCode()
    }

    override fun toString(): String {
        return "RequestNoblePrivilege()"
    }
}
