/*
 * Moves a request one step along its chain. Each step gets a handler for the next one, and after
 * the last step the terminal sends the request.
 */
package com.zentezo.component.itnet.transport.interfaces.chain

import com.zentezo.component.itnet.transport.interfaces.Task
import com.zentezo.component.itnet.transport.interfaces.TaskCancelledException
import com.zentezo.component.itnet.transport.interfaces.protocol.Request
import com.zentezo.component.itnet.transport.interfaces.protocol.Response

/**
 * 把请求交给链上的下一环；链走完后交给 [terminal]（真正发出请求的一方）
 */
class NextChainHandler(
    private val chains: List<Chain>,
    private val index: Int,
    private val terminal: suspend (Task, Request) -> Result<Response>
) {
    suspend fun toNextChain(task: Task, request: Request): Result<Response> {
        // The request is recorded before the cancel check, so currentRequest shows the latest
        // request even for a cancelled task.
        task.currentRequest = request
        if (task.isCancelled) {
            return Result.failure(TaskCancelledException())
        }
        return if (index < chains.size) {
            // With two chains, index 0 runs chains[0], index 1 runs chains[1], and index 2 calls
            // terminal. Handlers never change, so a step may call toNextChain more than once.
            chains[index].requestToResponse(task, NextChainHandler(chains, index + 1, terminal))
        } else {
            terminal(task, request)
        }
    }
}
