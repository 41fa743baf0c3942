package com.zentezo.walrus.bridge.service

/**
 * Error codes of resource loading, shared by transformers, the request dispatcher and
 * WalrusIllegalStateException: where a load failed.
 */
object ErrorTransform {
    /** Nothing more is known. */
    const val UNKNOW = -1

    /** The transformer could not get the resource ready. */
    const val BASE_TRANSFORM_READY_ERROR = 1001

    /** The url could not be downloaded. */
    const val BASE_URL_DOWNLOAD_ERROR = 1002

    /** The download could not be written to a file. */
    const val BASE_URL_DOWNLOAD_WRITE_ERROR = 1003

    /** A local file could not be copied into the cache. */
    const val BASE_LOCAL_CP_ERROR = 1004
}
