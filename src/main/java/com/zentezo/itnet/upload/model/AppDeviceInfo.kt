/*
 * Plain holder of app and device identity; only deviceId must be given.
 */
package com.zentezo.itnet.upload.model

class AppDeviceInfo(
    val appId: String = "",
    val optionalId: String? = null,
    val deviceId: String,
    val tags: List<String>? = null,
    val flags: Int = 0,
)
