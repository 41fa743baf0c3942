/*
 * Holds a user's id, name, portrait and seat index for room singing. Id and seat start at zero
 * while name and portrait start null.
 */
package com.zentezo.hy.live.service.roomSing.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class MelnoRixUser {

    var userId: Long? = 0
    var userName: String? = null
    var portrait: String? = null
    var seatIndex: Int? = 0

    override fun toString(): String {
        MethodTracer.i(13285)
        return "MelnoRixUser(userId=$userId, userName=$userName, portrait=$portrait, seatIndex=$seatIndex)".apply {
            MethodTracer.o(13285)
        }
    }
}
