/*
 * Header data with setters private to the class, so its fields can only be filled inside from,
 * which copies them from a BeeIDLHeaderRequest.
 */
package com.zentezo.beeper.config.request

import com.zentezo.beeper.config.model.BeeIDLHeaderRequest

class BeeIDLHeaderInnerRequest {
    var stage: Int = 0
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

    var extra: Map<String, Any>? = null
        private set

    companion object {
        /**
         * A null header yields a request with every default kept: stage 0, uid 0, all other
         * fields null.
         */
        fun from(header: BeeIDLHeaderRequest?): BeeIDLHeaderInnerRequest {
            val request = BeeIDLHeaderInnerRequest()
            // With a non-null header, every field is overwritten with the header's value, so extra
            // becomes whatever extras holds, including null.
            header?.let {
                request.stage = it.platform
                request.deviceId = it.deviceId
                request.uid = it.userId
                request.sessionKey = it.appVersion
                request.lang = it.channel
                request.channel = it.sessionToken
                request.appId = it.clientIp
                request.extra = it.extras
            }
            return request
        }
    }
}
