package com.zentezo.bizarch.dolphin.base.report

/**
 * Who is at fault for a failure: the SDK itself, the network, the dore server or the host app.
 * value is the name sent as "faultDomain".
 */
enum class DolphinFaultDomain(val value: String) {
    SDK("sdk"),
    NETWORK("network"),
    DORE("dore"),
    HOST("host")
}
