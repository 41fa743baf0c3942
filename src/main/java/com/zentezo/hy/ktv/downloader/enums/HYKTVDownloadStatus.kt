package com.zentezo.hy.ktv.downloader.enums

/**
 * The states a KTV download reports: started, in progress, already on disk, or failed.
 */
enum class HYKTVDownloadStatus {
    START,
    DOWNLOADING,
    EXISTED,
    FAILED
}
