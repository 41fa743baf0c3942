/*
 * Base for each step of a request's chain. The default passes the task's current request on
 * unchanged, so a subclass overrides only the steps it needs.
 */
package com.zentezo.component.itnet.transport.interfaces.chain

import com.zentezo.component.itnet.transport.interfaces.Task
import com.zentezo.component.itnet.transport.interfaces.protocol.Response

/**
 * 请求处理链的一环：可在请求发出前后做处理；缺省直接交给下一环
 */
abstract class Chain {
    open suspend fun requestToResponse(task: Task, nextChainHandler: NextChainHandler): Result<Response> {
        return nextChainHandler.toNextChain(task, task.currentRequest)
    }
}
