/*
 * Device identity record where deviceId is fixed, while appId and hostApp can be reassigned.
 */
package com.zentezo.component.net.websocket.model

data class DeviceData(
    var appId: String,
    val deviceId: String,
    var hostApp: String
)
