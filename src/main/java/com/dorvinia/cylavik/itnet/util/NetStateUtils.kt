package com.dorvinia.cylavik.itnet.util

import java.net.InetAddress

/**
 * Whether the network reaches the outside, for telling a failed connect on a working network
 * from one without network.
 */
object NetStateUtils {
    /** Whether host answers an echo within timeout ms; false when it does not resolve. */
    @JvmStatic
    fun ping(host: String, timeout: Int): Boolean {
        return try {
            InetAddress.getByName(host).isReachable(timeout)
        } catch (e: Exception) {
            false
        }
    }
}
