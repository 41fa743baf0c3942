/*
 * Retry step that, when run, calls network.checkPostFcmCallback again with the stored FCM service,
 * app id and device id, passing null last.
 */
package com.zentezo.component.push.lzpushsdk.impl

import kotlinx.coroutines.CoroutineScope

internal class PushNetworkPostFcmResponseRetry(
    private val network: PushNetwork,
    private val fcmService: String,
    private val appId: String,
    private val deviceId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        network.checkPostFcmCallback(fcmService, appId, deviceId, null)
    }
}
