// Stand-in for the outside store SDK's request header (the app's IDL header values); its Builder keeps
// the obfuscated setter names the callers use: i stage, e device id, j uid, h session key, g language,
// d channel, c app id, f extras, a builds.
package com.zentezo.black.widow.config.module

class BWIDLHeaderRequest private constructor(builder: Builder) {
    val stage: Int = builder.stage
    val deviceId: String? = builder.deviceId
    val uid: Long = builder.uid
    val sessionKey: String? = builder.sessionKey
    val lang: String? = builder.lang
    val channel: String? = builder.channel
    val appId: String? = builder.appId
    val extras: Map<String, String>? = builder.extras

    class Builder {
        internal var stage: Int = 0
        internal var deviceId: String? = null
        internal var uid: Long = 0L
        internal var sessionKey: String? = null
        internal var lang: String? = null
        internal var channel: String? = null
        internal var appId: String? = null
        internal var extras: Map<String, String>? = null

        fun i(stage: Int) = apply { this.stage = stage }
        fun e(deviceId: String?) = apply { this.deviceId = deviceId }
        fun j(uid: Long) = apply { this.uid = uid }
        fun h(sessionKey: String?) = apply { this.sessionKey = sessionKey }
        fun g(lang: String?) = apply { this.lang = lang }
        fun d(channel: String?) = apply { this.channel = channel }
        fun c(appId: String?) = apply { this.appId = appId }
        fun f(extras: Map<String, String>?) = apply { this.extras = extras }
        fun a(): BWIDLHeaderRequest = BWIDLHeaderRequest(this)
    }
}
