package com.zalnera.loach.bridge.service

/**
 * Error codes of resource loading, shared by the transformers and the request dispatcher: where a
 * load failed.
 */
object ErrorCodes {

    /** Nothing more is known. */
    fun unknown(): Int = -1

    /** No transformer can get the request's resource ready. */
    fun transformNotFound(): Int = 1001

    /** The download stream or its size could not be had. */
    fun invalidState(): Int = 1002

    /** The download could not be written to a file. */
    fun downloadFailed(): Int = 1003

    /** A local file or asset could not be copied into the cache. */
    fun copyFailed(): Int = 1004

    /** The request carries no url. */
    fun invalidUrl(): Int = 1005
}
