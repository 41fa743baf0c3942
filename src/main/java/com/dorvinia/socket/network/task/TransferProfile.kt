package com.dorvinia.socket.network.task

/**
 * Times (ms) and sizes (bytes) of one task's transfer on its link.
 */
class TransferProfile {
    var startSendTime = 0L
    var lastReceivePkgTime = 0L
    var loopStartTaskTime = 0L
    var loopEndTaskTime = 0L
    var sendDataSize = 0
    var receiveDataSize = 0
    /** Sizes on the wire, headers included. */
    var sentSize = 0
    var receivedSize = 0
    var readWriteTimeout = 0L
    var errorType = 0
    var errorCode = 0
}
