package com.zentezo.walrus.download.walrusdownloader.control

/**
 * The status changes that apply to every task at once.
 */
interface TaskBatchTransform {

    fun startAll()

    fun suspendAll()

    fun removeAll()
}
