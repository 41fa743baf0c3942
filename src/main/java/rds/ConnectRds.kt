/*
 * Reports one long-connection attempt by passing every argument, unchanged and in the same order,
 * to RDStatUtils.postPushStatus.
 */
package rds

import com.dorvinia.socket.network.util.RDStatUtils

/**
 * 长连接建连结果上报
 */
object ConnectRds {
    fun reportConnect(
        appId: String,
        deviceId: String,
        transactionId: String,
        host: String,
        connStatus: Int,
        errorCode: Int,
        errorMsg: String?,
        isRetry: Boolean,
        connCost: Long
    ) {
        RDStatUtils.postPushStatus(appId, deviceId, transactionId, host, connStatus,
            errorCode, errorMsg, isRetry, connCost)
    }
}
