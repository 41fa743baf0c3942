package com.dorvinia.socket.network.task

/**
 * One connect attempt of the long link: when it started and when its addresses were resolved
 * (ms), why it was made, and the code the last disconnect left.
 */
class ConnectProfile {
    var startTime = 0L
    var dnsTime = 0L
    var connReason = 0
    var disconnErrCode = 0
}
