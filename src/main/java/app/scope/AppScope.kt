/*
 * A coroutine scope that runs on the main thread's immediate dispatcher. Its SupervisorJob keeps
 * one failing child from cancelling the others.
 */
package app.scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The internal constructor limits creation to this module.
 */
class AppScope internal constructor() : CoroutineScope {

    override val coroutineContext: CoroutineContext

    init {
        coroutineContext =
            SupervisorJob().plus(Dispatchers.Main.immediate)
    }
}
