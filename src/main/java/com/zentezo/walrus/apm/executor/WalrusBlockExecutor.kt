/*
 * Hands each block to the shared WalrusExecutor through its execute2 call.
 */
package com.zentezo.walrus.apm.executor

import com.zentezo.walrus.common.executor.WalrusExecutor

class WalrusBlockExecutor{

    fun execute(block: () -> Unit){
        WalrusExecutor.execute2 {
            block.invoke()
        }
    }
}
