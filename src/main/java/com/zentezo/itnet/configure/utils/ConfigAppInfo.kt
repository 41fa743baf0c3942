package com.zentezo.itnet.configure.utils

import com.dorvinia.socket.network.util.TAGUtils

/**
 * What the config center's logs are tagged with.
 */
object ConfigAppInfo {
    val tag: String = TAGUtils.TAG_CONFIGURE
}
