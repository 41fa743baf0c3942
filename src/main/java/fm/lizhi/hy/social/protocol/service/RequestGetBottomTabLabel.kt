/*
 * Struct request with no fields; any two instances are equal and share one hash code derived from
 * the class.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

class RequestGetBottomTabLabel : Struct {
    /**
     * Only the type is checked here, since there is no state to compare.
     */
    override fun equals(other: Any?): Boolean = other is RequestGetBottomTabLabel

    override fun hashCode(): Int = RequestGetBottomTabLabel::class.java.hashCode()

    override fun toString(): String = "RequestGetBottomTabLabel()"
}
