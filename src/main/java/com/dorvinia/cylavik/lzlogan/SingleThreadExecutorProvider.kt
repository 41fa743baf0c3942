/*
 * Each call returns a new single-thread executor, which runs its tasks in submission order.
 */
package com.dorvinia.cylavik.lzlogan

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object SingleThreadExecutorProvider : () -> ExecutorService {
    override fun invoke(): ExecutorService = Executors.newSingleThreadExecutor()
}
