/*
 * Holds the settings for one request: the caller's timestamp, callback and requester, plus values
 * copied out of a ClientConfig when the object is built. Each copied property is set once in init
 * from idlConfig, and the ClientConfig itself is not kept. Reassigning a property here therefore
 * leaves the ClientConfig unchanged.
 */
package com.zentezo.itnet.lthrift.service

import com.zentezo.component.itnet.dispatch.strategy.mushroom.EncryptAlgoType
import com.zentezo.itnet.lthrift.ClientConfig
import com.zentezo.itnet.lthrift.TransferProtocol
import com.zentezo.itnet.lthrift.protocol.LProtocol
import com.zentezo.itnet.lthrift.transport.LTransport

class RequestConfig(
    /**
     * 请求的时间戳
     */
    var timestamp: Long,
    /**
     *  idl 配置
     */
    idlConfig: ClientConfig,
    /**
     * 方法回调
     */
    var callback: MethodCallback<Any?>? = null,
    /**
     * 请求发起对象
     */
    val requester: Requester
) {
    /**
     * 应用 id
     */
    var appId: String
    var protocol: LProtocol
    var transport: LTransport
    var header: IHeader
    var dispatcher: Dispatcher
    var transferProtocol: TransferProtocol
    var interceptor: ITInterceptor?
    var maxRetry: Int

    /**
     * 加密方式
     */
    val encryptAlgoType: EncryptAlgoType

    /**
     * 加密秘钥
     */
    var encryptKey: String?
    init {
        // appId is read from the header, so at construction it always equals header.appId.
        appId =idlConfig.header.appId
        protocol = idlConfig.protocol
        transport = idlConfig.transport
        header = idlConfig.header
        dispatcher = idlConfig.dispatcher
        transferProtocol = idlConfig.transferProtocol
        interceptor = idlConfig.interceptor
        maxRetry = idlConfig.timeOut
        encryptAlgoType = idlConfig.encryptAlgoType
        encryptKey = idlConfig.encryptKey
    }
}
