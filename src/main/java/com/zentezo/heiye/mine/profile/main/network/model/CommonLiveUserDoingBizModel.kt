/*
 * Copies the four fields of a liveUserDoing message into a mutable model; a null message gives a
 * model of defaults (0, empty strings, false) instead of failing.
 */
package com.zentezo.heiye.mine.profile.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class CommonLiveUserDoingBizModel {
    var statusCode: Int = 0

    var statusDesc: String = ""
        set(value) {
            MethodTracer.i(27682)
            field = value
            MethodTracer.o(27682)
        }

    var roomName: String = ""
        set(value) {
            MethodTracer.i(27683)
            field = value
            MethodTracer.o(27683)
        }

    var roomLock: Boolean = false

    companion object {

        fun from(userDoing: LZModelsPtlbuf.liveUserDoing?): CommonLiveUserDoingBizModel {
            MethodTracer.i(27681)
            val model = CommonLiveUserDoingBizModel()
            // With a null userDoing every field takes its fallback, for example statusCode 0 and
            // roomLock false; a non-null message is read without presence checks.
            model.statusCode = userDoing?.statusCode ?: 0
            model.statusDesc = userDoing?.statusDesc ?: ""
            model.roomName = userDoing?.roomName ?: ""
            model.roomLock = userDoing?.roomLock ?: false
            MethodTracer.o(27681)
            return model
        }
    }
}
