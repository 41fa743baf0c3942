/*
 * Runs the block directly in the receiver scope and suspends until it returns.
 */
package com.zalnera.common.mvvm.v2.viewmodel

import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.launchMainBlock(
    crossinline block: suspend CoroutineScope.() -> Unit
) {
    block.invoke(this)
}
