/*
 * Delegates start-of-connect work to MyIpUtils.reportMyip and suspends until it returns.
 */
package com.dorvinia.tcp.proxy

import com.dorvinia.myip.MyIpUtils

private suspend fun reportMyIpOnStartConnect() {
    MyIpUtils.reportMyip()
}
