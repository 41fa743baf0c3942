/*
 * Request struct without parameters, so equality reduces to a type check.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

class RequestImOfficalRecommend : Struct {
    override fun equals(other: Any?): Boolean = other is RequestImOfficalRecommend

    /**
     * The class hash keeps every instance's hash equal.
     */
    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String {
        return "RequestImOfficalRecommend()"
    }
}
