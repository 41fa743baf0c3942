/*
 * Exposes one shared network-state log provider, created lazily the first time logProvider is
 * read.
 */
package com.zentezo.hy.common.architecture.network.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object CommonArchitectureNetworkLogUtil {
    val logProvider: BasicAbstractLogProvider
        get() = networkState

    private val networkState by lazy { NetworkStateLogProvider() }
}
