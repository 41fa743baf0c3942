package com.zentezo.itnet.lthrift.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine contexts lthrift's connections run in: CoroutineUtils' supervisor job and logging
 * handler, on the IO threads or the default ones.
 */
class CoroutineDispatchers private constructor() {

    /** For blocking network work. */
    fun context(): CoroutineContext = CoroutineUtils.coroutineContext + Dispatchers.IO

    /** For computation. */
    fun defaultContext(): CoroutineContext = CoroutineUtils.coroutineContext + Dispatchers.Default

    companion object {
        val instance = CoroutineDispatchers()
    }
}
