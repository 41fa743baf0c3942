/*
 * Parameterless request struct holding no state.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

class RequestGetHomeQuickEnterRoomInfo : Struct {
    /**
     * A type check alone decides equality, as there are no fields.
     */
    override fun equals(other: Any?): Boolean = other is RequestGetHomeQuickEnterRoomInfo

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String {
        return "RequestGetHomeQuickEnterRoomInfo()"
    }
}
