/*
 * A unit of work run through execute or on a given executor, exposing its URL and XCall.
 */
package com.zentezo.component.net.xquic.listener

import java.util.concurrent.ExecutorService

interface XRunnable {

    fun execute()

    fun executeOn(executorService: ExecutorService?)

    fun cancel()

    fun url():String

    fun get():XCall
}
