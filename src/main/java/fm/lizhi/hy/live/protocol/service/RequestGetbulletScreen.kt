/*
 * Fieldless request struct; all instances are equal and share one hash.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

class RequestGetbulletScreen : Struct {
    override fun equals(other: Any?): Boolean = other is RequestGetbulletScreen

    override fun hashCode(): Int = javaClass.hashCode()

    /**
     * Constant string, since nothing varies between instances.
     */
    override fun toString(): String {
        return "RequestGetbulletScreen()"
    }
}
