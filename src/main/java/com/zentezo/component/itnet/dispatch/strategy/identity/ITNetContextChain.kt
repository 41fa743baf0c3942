/*
 * Stores the tenant identity and its policy source on the task under fixed keys before passing
 * control on, so later chains and stats can read them from the task.
 */
package com.zentezo.component.itnet.dispatch.strategy.identity

import com.zentezo.component.itnet.base.ITNetIdentity
import com.zentezo.component.itnet.base.PolicyTowerBridge
import com.zentezo.component.itnet.transport.interfaces.Task
import com.zentezo.component.itnet.transport.interfaces.chain.Chain
import com.zentezo.component.itnet.transport.interfaces.chain.NextChainHandler
import com.zentezo.component.itnet.transport.interfaces.protocol.Response

/**
 * 把租户身份与其策略挂到任务上，供后面的环节与统计读取
 */
class ITNetContextChain(
    private val identity: ITNetIdentity,
    private val policyTowerBridge: PolicyTowerBridge?
) : Chain() {
    override suspend fun requestToResponse(task: Task, nextChainHandler: NextChainHandler): Result<Response> {
        task.addProperty("itNetIdentity", identity)
        task.addProperty("policyTowerBridge", policyTowerBridge)
        return super.requestToResponse(task, nextChainHandler)
    }
}

/**
 * Null when the property is missing or not an ITNetIdentity, e.g. for a task that never passed
 * this chain.
 */
fun Task.getItNetIdentity(): ITNetIdentity? = getProperty("itNetIdentity") as? ITNetIdentity
