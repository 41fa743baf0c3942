/*
 * Holds the request and task properties used by the retry chain, exposed to Java as class
 * RetryRequestChainKt; the handler lives under the key retry_handler and the retry count under
 * retryTime.
 */
@file:JvmName("RetryRequestChainKt")

package com.zentezo.component.itnet.dispatch.strategy.retry

import com.zentezo.component.itnet.transport.interfaces.Task
import com.zentezo.component.itnet.transport.interfaces.protocol.Request
import com.zentezo.component.itnet.transport.interfaces.protocol.http.HttpRequest

val Request.retryHandler
    get() = properties["retry_handler"] as? RetryRequestChain.RetryHandler

var HttpRequest.Builder.retryHandler
    get() = properties["retry_handler"] as? RetryRequestChain.RetryHandler
    set(value) {
        properties["retry_handler"] = value
    }

/**
 * Reads 0 until the chain sets a retry number.
 */
var Task.retryTime: Int
    get() = getProperty("retryTime") as Int? ?: 0
    set(value) {
        addProperty("retryTime", value)
    }
