/*
 * Supplies a log provider whose tag marks each log line as a network-state message.
 */
package com.zentezo.hy.common.architecture.network.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

internal class NetworkStateLogProvider : BasicAbstractLogProvider() {
    override fun getLogTag(): String {
        return "【网络状态】"
    }
}
