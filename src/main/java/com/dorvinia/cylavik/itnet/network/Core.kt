/*
 * Process-wide nullable holders for the network components; each stays null until a caller assigns
 * it.
 */
package com.dorvinia.cylavik.itnet.network

object Core {
    @JvmStatic
    var netWorker: NetWorker? = null

    @JvmStatic
    var netWatchDog: NetStatWatch? = null

    @JvmStatic
    var networkEvent: NetworkEvent? = null

    @JvmStatic
    var netWorkState: NetWorkState? = null

    @JvmStatic
    var IDNSValidateListener: IDNSValidateListener? = null
}
