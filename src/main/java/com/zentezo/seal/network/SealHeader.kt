/*
 * Supplies header values for network requests: subclasses give the uid, channel type, environment
 * and extra entries, while the app id is fixed.
 */
package com.zentezo.seal.network

import com.zentezo.itnet.lthrift.service.IHeader
import com.zentezo.seal.config.SealEnvType

abstract class SealHeader : IHeader {
    var token: String = ""
    final override fun getAppId(): String = "YOUR_APP_ID"
    abstract override fun getUid(): Long
    abstract val channelType: Int
    abstract val extraParams: Map<String, String>
    abstract fun getEnvType(): SealEnvType
    /**
     * Entries from extraParams are added last, so any that share a key with the token or version
     * entries replace them.
     */
    final override fun getExtra(): Map<String, String> {
            return mapOf("sealtoken" to token, "sealversion" to "1.9.3.0", "sealversioncode" to "10903",) + extraParams }
    abstract fun setCallback(callback: (String?) -> Unit)
}
