/*
 * ITNetIdentity names a tenant by app id and host app, and ITNet keeps one instance per identity
 * in a shared concurrent map. Capabilities attach to an instance by storing values in its
 * synchronized properties map, while CommonProperty holds device and channel ids shared by all
 * tenants.
 */
package com.zentezo.component.itnet.base

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * 租户身份：业务 appId 与宿主应用
 */
data class ITNetIdentity(val appId: String, val hostApp: String = "") {
    /**
     * With an empty host app the identity prints as just the app id, e.g. "app1"; otherwise as
     * "app1@host".
     */
    override fun toString(): String = if (hostApp.isEmpty()) appId else "$appId@$hostApp"
}

/**
 * itnet 的租户实例，每个身份一个。各能力（push、upload、url center、策略……）以扩展的形式挂在 properties 上。
 */
class ITNet private constructor(val identity: ITNetIdentity) {

    /**
     * 各扩展能力的存放处
     */
    val properties: MutableMap<String, Any?> = Collections.synchronizedMap(HashMap<String, Any?>())

    /**
     * 所有租户共用的设备属性
     */
    object CommonProperty {
        @JvmField
        var deviceID: String? = null

        @JvmField
        var channelID: String? = null

        fun setDeviceID(deviceID: String?) {
            this.deviceID = deviceID
        }

        fun setChannelID(channelID: String?) {
            this.channelID = channelID
        }
    }

    companion object {
        private val instances = ConcurrentHashMap<ITNetIdentity, ITNet>()

        /**
         * 取得（必要时创建）该身份的实例
         */
        @JvmStatic
        @JvmOverloads
        fun get(appId: String, hostApp: String = ""): ITNet {
            val identity = ITNetIdentity(appId, hostApp)
            // ITNetIdentity is a data class, so equal appId and hostApp pairs find the same map
            // entry and get the same instance back.
            return instances.getOrPut(identity) { ITNet(identity) }
        }
    }

    override fun toString(): String = "ITNet($identity)"

}
