package com.zentezo.bizarch.oceandl.api.constants

/**
 * Why a download failed. rawValue is the code reported for it and errorDescription a short text.
 */
enum class OceanDLError(val rawValue: Int, val errorDescription: String) {
    UNKNOWN(-1, "unknown error"),
    FILE_MISSING(1, "the download file is missing or cannot be opened"),
    HTTP_CLIENT_ERROR(2, "the server rejected the request (HTTP 4xx)"),
    HTTP_SERVER_ERROR(3, "the server failed to answer (HTTP 5xx)");

    companion object {
        /** The error for an HTTP status code that ends a download, or null for any other code. */
        fun fromHTTPStatusCode(statusCode: Int): OceanDLError? {
            return when (statusCode) {
                in 400..499 -> HTTP_CLIENT_ERROR
                in 500..599 -> HTTP_SERVER_ERROR
                else -> null
            }
        }
    }
}
