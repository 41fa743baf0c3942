/*
 * Copies a BWIDLHeaderRequest into an inner request object, and ModuleConfig's OnInit callback
 * returns this type. Each property has a private setter, so from() in the companion is the only
 * code that assigns them. from() returns a fresh instance on each call, and callers cannot change
 * its values afterwards.
 */
package com.zentezo.black.widow.config.request

import com.zentezo.black.widow.config.module.BWIDLHeaderRequest
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class BWIDLHeaderInnerRequest {

    var stage: Int = 0
        /**
         * With a private set, outside code sees stage and the fields below as read-only.
         */
        private set
    var deviceId: String? = null
        private set
    var uid: Long = 0
        private set
    var sessionKey: String? = null
        private set
    var lang: String? = null
        private set
    var channel: String? = null
        private set
    var appId: String? = null
        private set
    var extra: Map<*, *>? = null
        private set

    companion object {
        /**
         * A null header still yields a request: stage and uid are 0, and every other field is
         * null.
         */
        fun from(
            header: BWIDLHeaderRequest?
        ): BWIDLHeaderInnerRequest {
            MethodTracer.i(93093)
            val request = BWIDLHeaderInnerRequest()
            header?.let {
                request.stage = it.stage
                request.deviceId = it.deviceId
                request.uid = it.uid
                request.sessionKey = it.sessionKey
                request.lang = it.lang
                request.channel = it.channel
                request.appId = it.appId
                request.extra = it.extras
            }
            MethodTracer.o(93093)
            return request
        }
    }
}
