/*
 * Mutable holder for an ssid and bssid, compared by both fields.
 */
package com.dorvinia.cylavik.itnet.util

data class WIFIInfo(
    var ssid: String,
    var bssid: String
)
