package com.zentezo.bizarch.oceandl.api.model

/**
 * What the server answered for a download: its status, the total size (-1 when unknown),
 * whether ranged resume is supported, and the ETag if any.
 */
data class OceanDLNetworkResponseInfo(
    val taskID: String,
    val totalSize: Long,
    val supportsResume: Boolean,
    val statusCode: Int,
    val etag: String?
)
