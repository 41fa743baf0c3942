/*
 * Returns a failure handler for the call-mode request that ignores the error entirely.
 */
package com.zentezo.hy.live.service.lanmeBex.network

import com.zentezo.hy.common.mvvm.v2.helper.ResponseThrowable

import kotlinx.coroutines.CoroutineScope

internal fun LiveSeatNetworkServiceFetchLiveSeatCallModeOperate2(): suspend CoroutineScope.(ResponseThrowable) -> Unit =
    { _: ResponseThrowable ->
    }
