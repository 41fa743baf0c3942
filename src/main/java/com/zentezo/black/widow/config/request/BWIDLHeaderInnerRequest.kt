package com.zentezo.black.widow.config.request

import com.zentezo.black.widow.config.module.BWIDLHeaderRequest
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * Setters are private, so only from() fills these fields after construction.
 */
class BWIDLHeaderInnerRequest {

    var code: Int = 0
        private set
    var token: String? = null
        private set
    var timestamp: Long = 0
        private set
    var appVersion: String? = null
        private set
    var deviceId: String? = null
        private set
    var channel: String? = null
        private set
    var userAgent: String? = null
        private set
    var extras: Map<*, *>? = null
        private set

    companion object {
        /**
         * A null header still yields a request: code and timestamp are 0, and every other field is
         * null.
         */
        fun from(
            header: BWIDLHeaderRequest?
        ): BWIDLHeaderInnerRequest {
            MethodTracer.i(93093)
            val request = BWIDLHeaderInnerRequest()
            // Fields are copied as they are, nulls included, with no defaults substituted.
            header?.let {
                request.code = it.code
                request.token = it.token
                request.timestamp = it.timestamp
                request.appVersion = it.appVersion
                request.deviceId = it.deviceId
                request.channel = it.channel
                request.userAgent = it.userAgent
                request.extras = it.extras
            }
            MethodTracer.o(93093)
            return request
        }
    }
}
