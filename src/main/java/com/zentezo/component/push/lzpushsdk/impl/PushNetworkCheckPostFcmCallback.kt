/*
 * Suspending block that hands the stored FCM service, push app id and device id to
 * network.postFcmCallback when run; the scope argument is ignored.
 */
package com.zentezo.component.push.lzpushsdk.impl

import kotlinx.coroutines.CoroutineScope

/**
 * 直接上传 Fcm Callback
 */
private class PushNetworkCheckPostFcmCallback(
    private val network: PushNetwork,
    private val fcmService: String,
    private val pushAppId: String,
    private val deviceId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        network.postFcmCallback(fcmService, pushAppId, deviceId)
    }
}
