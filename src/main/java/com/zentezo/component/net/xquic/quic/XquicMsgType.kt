/*
 * Int codes for xquic message types; the values are not in declaration order, since HANDSHAKE is 1
 * and TOKEN is 2.
 */
package com.zentezo.component.net.xquic.quic

object XquicMsgType {
    const val INIT = 0

    const val TOKEN = 2

    const val HANDSHAKE = 1

    const val SESSION = 3
    const val TP = 4
    const val HEAD = 5
    const val PING = 6
    const val DESTROY = 7
}
