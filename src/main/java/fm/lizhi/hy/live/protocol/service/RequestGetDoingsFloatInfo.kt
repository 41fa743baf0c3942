/*
 * Parameterless request struct whose instances all compare equal.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

class RequestGetDoingsFloatInfo : Struct {
    override fun equals(other: Any?): Boolean = other is RequestGetDoingsFloatInfo

    /**
     * One hash per class, consistent with the type-only equals.
     */
    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String {
        return "RequestGetDoingsFloatInfo()"
    }
}
