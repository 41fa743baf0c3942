/*
 * Supplies the request header for IDL clients and a helper that configures a client with it. Each
 * header getter calls RequestHeaderBuilder.buildHead at call time, so the values follow the
 * current settings rather than a stored snapshot. withConfig installs this header and the shared
 * logging interceptor, and fills in defaults for encryption, transfer protocol and timeout.
 */
@file:JvmName("IDLHeaderHelperKt")

package com.zentezo.hy.common.idl

import com.zentezo.component.itnet.dispatch.strategy.mushroom.EncryptAlgoType
import com.zentezo.itnet.lthrift.ClientConfig
import com.zentezo.itnet.lthrift.ITClient
import com.zentezo.itnet.lthrift.TransferProtocol
import com.zentezo.itnet.lthrift.service.IHeader
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.session2.RequestHeaderBuilder

val defaultHeader: IHeader = object : IHeader {
    override fun getAppId(): String {
        return RequestHeaderBuilder.buildHead().appID.toString()
    }

    override fun getChannel(): String {
        return RequestHeaderBuilder.buildHead().channelID
    }

    override fun getDeviceId(): String {
        return RequestHeaderBuilder.buildHead().deviceID
    }

    override fun getLang(): String {
        return RequestHeaderBuilder.buildHead().lang
    }

    override fun getSessionKey(): String {
        return RequestHeaderBuilder.buildHead().sessionKey
    }

    override fun getStage(): Int {
        return RequestHeaderBuilder.buildHead().stage
    }

    // Returns 0 when there is no session helper or when it has no active session.
    override fun getUid(): Long {
        val session = SessionManager.getSessionHelper()
        return if (session != null && session.hasSession()) session.sessionUid else 0L
    }

    // A new map is built on each call, and both entries come from one buildHead result.
    override fun getExtra(): Map<String, String> {
        return HashMap<String, String>().also { map ->
            val data = RequestHeaderBuilder.buildHead()
            map["subAppId"] = data.subAppID.toString()
            map["token"] = data.token
        }
    }
}


fun <T : ITClient> T.withConfig(
    encryptStatus: EncryptAlgoType? = null,
    transferProtocol: TransferProtocol? = null,
    timeOut: Int? = null,
): T {
    // For example, withConfig() with no arguments uses EncryptAlgoType.NONE, TransferProtocol.HTTP
    // and a timeout of 60.
    this.setConfig(ClientConfig.Builder().withHeader(defaultHeader)
        .withInterceptor(idlInterceptors)
        .withEncryptAlgoType(encryptStatus ?: EncryptAlgoType.NONE).withTransferProtocol(
                transferProtocol ?: TransferProtocol.HTTP
            ).withTimeOut(timeOut ?: 60).build())
    // Returning the receiver as T lets calls keep chaining on the concrete client type.
    return this
}
