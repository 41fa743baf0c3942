package com.zentezo.bizarch.dolphin.api.net

import com.zentezo.itnet.lthrift.service.IHeader

/**
 * The idl client's request header, read from the app's DolphinHeaderProvider at each request; the
 * provider stays reachable for the token refresh of DolphinNetHelper.
 */
class ApiCall(val headerProvider: DolphinHeaderProvider) : IHeader {
    override fun getAppId(): String = headerProvider.appId ?: ""
    override fun getDeviceId(): String = headerProvider.deviceId ?: ""
    override fun getSessionKey(): String = headerProvider.sessionKey ?: ""
    override fun getChannel(): String = headerProvider.channel ?: ""
    override fun getUid(): Long = headerProvider.uid
    override fun getStage(): Int = headerProvider.stage
    override fun getLang(): String = headerProvider.lang ?: ""
    override fun getExtra(): Map<String, String> = headerProvider.extraHeaders ?: emptyMap()
}
