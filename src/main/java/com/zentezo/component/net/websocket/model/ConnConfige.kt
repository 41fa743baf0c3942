package com.zentezo.component.net.websocket.model

/**
 * 长连接配置：appId 与 deviceId 必填（WSPushManager.checkConnConfig 校验），
 * defaultHosts 为调度中心无地址时使用的默认域名，retryTime 为已重连次数。
 */
class ConnConfige {
    var appId: String? = null
    var deviceId: String? = null
    var hostApp: String? = null
    var defaultHosts: List<String>? = null

    /**
     * 连接超时（秒）；默认值未在代码中给出，取类型默认值 0（不超时）
     */
    var socketTimeOut: Int = 0
    var retryTime: Int = 0

    override fun toString(): String {
        return "ConnConfige(appId=$appId, deviceId=$deviceId, hostApp=$hostApp, defaultHosts=$defaultHosts, socketTimeOut=$socketTimeOut, retryTime=$retryTime)"
    }

    class ConfigBuilder {
        private val config = ConnConfige()

        fun setAppId(appId: String?): ConfigBuilder = apply { config.appId = appId }

        fun setDeviceId(deviceId: String?): ConfigBuilder = apply { config.deviceId = deviceId }

        fun setHostApp(hostApp: String?): ConfigBuilder = apply { config.hostApp = hostApp }

        fun setDefaultHosts(hosts: List<String>?): ConfigBuilder = apply { config.defaultHosts = hosts }

        fun build(): ConnConfige = config
    }
}
