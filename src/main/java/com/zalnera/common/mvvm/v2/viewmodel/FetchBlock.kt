/*
 * Returns the given Deferred unchanged, without awaiting it.
 */
package com.zalnera.common.mvvm.v2.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

suspend inline fun CoroutineScope.fetchBlock(block: Deferred<Any?>) = block
