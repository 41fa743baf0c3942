/*
 * Returns a failure handler for the take-a-shot request that discards the error without action.
 */
package com.zentezo.hy.live.service.lanmeBex.network

import com.zentezo.hy.common.mvvm.v2.helper.ResponseThrowable

import kotlinx.coroutines.CoroutineScope

internal fun LiveSeatNetworkServiceFetchTakeAShotAsync2(): suspend CoroutineScope.(ResponseThrowable) -> Unit =
    { _: ResponseThrowable ->
    }
