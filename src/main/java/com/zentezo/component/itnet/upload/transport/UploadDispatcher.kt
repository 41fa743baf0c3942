/*
 * Runs upload requests through a dispatcher of their own, tagged by header as uploads, and builds
 * each app's chain list. A context chain is created once per appId and hostApp and then reused.
 * The timeout and network-unavailable chains are single instances placed in every list, and the
 * timeout chain cancels through this same dispatcher.
 */
package com.zentezo.component.itnet.upload.transport

import com.zentezo.component.itnet.base.ITNet
import com.zentezo.component.itnet.base.ITNetIdentity
import com.zentezo.component.itnet.base.policyTowerBridge
import com.zentezo.component.itnet.dispatch.Dispatcher
import com.zentezo.component.itnet.dispatch.strategy.identity.ITNetContextChain
import com.zentezo.component.itnet.dispatch.strategy.status.NetworkUnavailableChain
import com.zentezo.component.itnet.dispatch.strategy.timeout.TimeoutChain
import com.zentezo.component.itnet.transport.RealCall
import com.zentezo.component.itnet.transport.interfaces.chain.Chain
import com.zentezo.component.itnet.transport.interfaces.protocol.Request
import com.zentezo.component.itnet.transport.interfaces.protocol.Response
import com.zentezo.component.itnet.transport.interfaces.protocol.http.HttpRequest

internal object UploadDispatcher {

    // 上传专用的 Dispatcher
    private val dispatcher by lazy {
        Dispatcher(RealCall.Config())
    }
    private val itNetContextChainMap: MutableMap<String, Chain> = mutableMapOf()
    /**
     * Runs when a request times out and cancels that request's originalRequest on the upload
     * dispatcher.
     */
    private val timeoutChain = TimeoutChain {
        dispatcher.cancel(it.originalRequest)
    }
    private val networkUnavailableChain = NetworkUnavailableChain()

    suspend fun execute(
        request: HttpRequest,
    ): Result<Response> {
        // Adds requestType UPLOAD_HTTP to a rebuilt request, and only that rebuilt request is
        // dispatched.
        val uploadRequest = request
            .newBuilder()
            .addHeader("requestType", "UPLOAD_HTTP")
            .build()
        return dispatcher.execute(uploadRequest)
    }

    fun cancel(request: Request) {
        dispatcher.cancel(request)
    }

    @Synchronized
    fun getChain(appId: String, hostApp: String?): MutableList<Chain> {
        // A null hostApp appears as the text null in this key, while the identity and the ITNet
        // lookup get an empty string.
        val chain = "$appId$hostApp"
        var contextChain = itNetContextChainMap[chain]
        if (contextChain == null) {
            contextChain = ITNetContextChain(ITNetIdentity(appId, hostApp ?: ""), ITNet.get(appId, hostApp ?: "").policyTowerBridge)
            itNetContextChainMap[chain] = contextChain
        }
        // Each call returns a new list, ordered context, timeout, network-unavailable, so callers
        // may change it without touching the cached chains.
        return mutableListOf(contextChain, timeoutChain, networkUnavailableChain)
    }
}
