package com.zentezo.component.itnet.upload.transport

/**
 * Told while a request body is written: the bytes written so far out of totalSize.
 */
interface TransportProgress {
    fun onProgress(currentSize: Long, totalSize: Long)
}
