/*
 * Request header data whose constructor and setters are private, so values can only be filled
 * through the nested Builder. The Builder's chained setters all write into one lazily created
 * header, which build returns.
 */
package com.zentezo.beeper.config.model

class BeeIDLHeaderRequest private constructor() {
    var platform: Int = 0                 //平台类型
        private set
    var userId: Long = 0L                 //发起用户Id
        private set
    var appVersion: String? = null        //App版本
        private set
    var channel: String? = null           //渠道号
        private set
    var deviceId: String? = null          //设备号
        private set
    var sessionToken: String? = null      //用户会话Token
        private set
    var clientIp: String? = null          //客户端IP
        private set
    var extras: Map<String, Any>? = null  //拓展字段
        private set

    class Builder {

        /**
         * No header exists until the first setter or build call; with no setters, build returns
         * platform 0, userId 0 and null for every other field.
         */
        private val headerLazy = lazy { BeeIDLHeaderRequest() }

        private fun getHeader(): BeeIDLHeaderRequest {
            return headerLazy.value
        }

        /**
         * apply returns this Builder, allowing chains such as
         * Builder().setPlatform(1).setUserId(2).build().
         */
        fun setPlatform(platform: Int) = apply {
            getHeader().platform = platform
        }

        fun setUserId(userId: Long) = apply {
            getHeader().userId = userId
        }

        fun setAppVersion(appVersion: String?) = apply {
            getHeader().appVersion = appVersion
        }

        fun setChannel(channel: String?) = apply {
            getHeader().channel = channel
        }

        fun setDeviceId(deviceId: String?) = apply {
            getHeader().deviceId = deviceId
        }

        fun setSessionToken(sessionToken: String?) = apply {
            getHeader().sessionToken = sessionToken
        }

        fun setClientIp(clientIp: String?) = apply {
            getHeader().clientIp = clientIp
        }

        fun setExtras(extras: Map<String, Any>?) = apply {
            getHeader().extras = extras
        }

        /**
         * Each call returns the same instance, so a setter called after build still changes the
         * header already handed out; for example, build() followed by setUserId(5) makes that
         * header's userId 5.
         */
        fun build() = getHeader()
    }
}
