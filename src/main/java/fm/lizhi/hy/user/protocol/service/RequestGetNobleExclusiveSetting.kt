/*
 * Request Struct with no fields, so any two instances compare equal.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct

class RequestGetNobleExclusiveSetting : Struct {
    override fun equals(other: Any?): Boolean {
        return other is RequestGetNobleExclusiveSetting
    }

    /**
     * Every instance gives the same hash code, which matches equals.
     */
    override fun hashCode(): Int {
        return RequestGetNobleExclusiveSetting::class.java.hashCode()
    }

    override fun toString(): String {
        return "RequestGetNobleExclusiveSetting()"
    }
}
