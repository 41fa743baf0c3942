package com.zentezo.beeper.config.request

import com.zentezo.beeper.config.model.BeeIDLHeaderRequest

class BeeIDLHeaderInnerRequest {
    var code: Int = 0
        private set
    var method: String? = null
        private set
    var timestamp: Long = 0
        private set
    var deviceId: String? = null
        private set
    var channel: String? = null
        private set
    var token: String? = null
        private set
    var userAgent: String? = null
        private set

    var extras: Map<Any,Any>? = null
        private set

    companion object {
        /**
         * A null header yields a request with every default kept: code 0, timestamp 0, all other
         * fields null.
         */
        fun from(header: BeeIDLHeaderRequest?): BeeIDLHeaderInnerRequest {
            val request = BeeIDLHeaderInnerRequest()
            header?.let {
                request.code = it.platform
                request.method = it.deviceId
                request.timestamp = it.userId
                request.deviceId = it.appVersion
                request.channel = it.channel
                request.token = it.sessionToken
                request.userAgent = it.clientIp
                request.extras = it.extras
            }
            return request
        }
    }
}
