// Stand-in for the app's shaded copy of the ktor-network socket library: see SelectorManager.kt.
package com.dorvinia.socket.network.selector

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class ActorSelectorManager(context: CoroutineContext) : SelectorManager {
    override val coroutineContext: CoroutineContext = context + SupervisorJob(context[Job]) + Dispatchers.IO

    @Volatile
    override var isClosed = false
        private set

    override fun close() {
        isClosed = true
        coroutineContext.cancel()
    }
}
