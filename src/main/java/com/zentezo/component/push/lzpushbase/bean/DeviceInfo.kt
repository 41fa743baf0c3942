package com.zentezo.component.push.lzpushbase.bean

/**
 * What the device allowed when a push message came in, as reported with it: whether
 * notifications are on, the do-not-disturb filter, power saving, background restriction and
 * battery optimisation, and the system build's display id. Null where not known.
 */
data class DeviceInfo(
    val notification: Boolean? = null,
    val notificationFilter: Int? = null,
    val powerSaveMode: Boolean? = null,
    val bkgRestricted: Boolean? = null,
    val batteryOpt: Boolean? = null,
    val buildDisplay: String? = null
)
