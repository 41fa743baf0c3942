package com.dorvinia.cylavik.lzlogan.config

/**
 * Disk side of the log files: where they are cached, how long and how many are kept, how big they
 * grow, the write buffer, encryption and flush interval. The remote config may change these values
 * at init.
 */
class DiskConfig private constructor(
    var cachePath: String?,
    /** Days a log file is kept. */
    var maxAge: Long,
    var maxFileSizeMb: Long,
    var maxDirSizeMb: Long,
    var maxFileCount: Int,
    /** Bytes buffered before they are written out. */
    var maxBufferSize: Long,
    var encryptEnabled: Boolean,
    /** Milliseconds between flushes of the buffer. */
    var flushInterval: Long
) {

    class Builder {
        var cachePath: String? = null
        var maxAge: Long = 7L
        var maxFileSizeMb: Long = 10L
        var maxDirSizeMb: Long = 50L
        var maxFileCount: Int = 10
        var maxBufferSize: Long = 2 * 1024 * 1024L
        var encryptEnabled: Boolean = true
        var flushInterval: Long = 500L

        fun build(): DiskConfig {
            return DiskConfig(
                cachePath = cachePath,
                maxAge = maxAge,
                maxFileSizeMb = maxFileSizeMb,
                maxDirSizeMb = maxDirSizeMb,
                maxFileCount = maxFileCount,
                maxBufferSize = maxBufferSize,
                encryptEnabled = encryptEnabled,
                flushInterval = flushInterval
            )
        }
    }

    override fun toString(): String {
        return "DiskConfig(cachePath=$cachePath, maxAge=$maxAge, maxFileSizeMb=$maxFileSizeMb, " +
            "maxDirSizeMb=$maxDirSizeMb, maxFileCount=$maxFileCount, maxBufferSize=$maxBufferSize, " +
            "encryptEnabled=$encryptEnabled, flushInterval=$flushInterval)"
    }
}
