package com.zentezo.walrus.apm.executor

object ExecutorDispatcher {

    /**
     * Created eagerly, so the first access to this object starts the HandlerThread.
     */
    val handlerExecutor = HandlerExecutor()
    val blockExecutor = WalrusBlockExecutor()

    // 1: run on the APM handler thread, 2: run on the shared walrus executor
    fun dispatch(type: Int, block: () -> Unit) {
        // Any other type is ignored and the block never runs.
        when (type) {
            1 -> handlerExecutor.post(block)
            2 -> blockExecutor.execute(block)
        }

    }

}
