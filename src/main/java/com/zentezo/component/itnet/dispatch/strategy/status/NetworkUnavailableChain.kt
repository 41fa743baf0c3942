/*
 * Checks connectivity before the rest of the chain runs, failing at once with
 * NetworkUnavailableException so nothing is sent offline; RetryWithUrlsHandler does not retry that
 * error.
 */
package com.zentezo.component.itnet.dispatch.strategy.status

import com.zentezo.component.itnet.base.isNetAvailable
import com.zentezo.component.itnet.dispatch.exception.NetworkUnavailableException
import com.zentezo.component.itnet.transport.interfaces.Task
import com.zentezo.component.itnet.transport.interfaces.chain.Chain
import com.zentezo.component.itnet.transport.interfaces.chain.NextChainHandler
import com.zentezo.component.itnet.transport.interfaces.protocol.Response

/**
 * 没有网络时不发出请求，直接以 [NetworkUnavailableException] 失败
 */
class NetworkUnavailableChain : Chain() {
    override suspend fun requestToResponse(task: Task, nextChainHandler: NextChainHandler): Result<Response> {
        if (!isNetAvailable()) {
            // The check is a snapshot taken as the task passes here, so a connection lost
            // afterwards is not caught by this chain.
            return Result.failure(NetworkUnavailableException())
        }
        return super.requestToResponse(task, nextChainHandler)
    }
}
