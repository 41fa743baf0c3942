/*
 * Suspends the caller until the given deferred completes, with no timeout.
 */
package com.zentezo.bizarch.conch.manager

import kotlinx.coroutines.CompletableDeferred

internal suspend fun <T> ConchTaskManager<T>.awaitAllRunningTasksCompletion(
    allComplete: CompletableDeferred<Unit>
) {
    allComplete.await()
}
