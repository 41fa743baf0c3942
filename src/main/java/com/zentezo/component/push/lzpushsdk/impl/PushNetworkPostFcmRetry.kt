/*
 * Does the same as PushNetworkPostFcmResponseRetry: reruns network.checkPostFcmCallback with its
 * stored service, app id and device id and null.
 */
package com.zentezo.component.push.lzpushsdk.impl

import kotlinx.coroutines.CoroutineScope

internal class PushNetworkPostFcmRetry(
    private val network: PushNetwork,
    private val fcmService: String,
    private val appId: String,
    private val deviceId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        network.checkPostFcmCallback(fcmService, appId, deviceId, null)
    }
}
