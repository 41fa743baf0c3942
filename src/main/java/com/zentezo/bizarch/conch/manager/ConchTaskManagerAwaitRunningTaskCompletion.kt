/*
 * Suspends until the given deferred completes; an exceptional completion is rethrown here.
 */
package com.zentezo.bizarch.conch.manager

import kotlinx.coroutines.CompletableDeferred

internal suspend fun <T> ConchTaskManager<T>.awaitRunningTaskCompletion(done: CompletableDeferred<Unit>) {
    done.await()
}
