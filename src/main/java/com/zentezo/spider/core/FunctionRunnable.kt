/*
 * Adapts a no-argument Kotlin lambda into a Runnable that simply invokes it.
 */
package com.zentezo.spider.core

class FunctionRunnable(private val function: () -> Unit) : Runnable {
    override fun run() {
        function()
    }
}
