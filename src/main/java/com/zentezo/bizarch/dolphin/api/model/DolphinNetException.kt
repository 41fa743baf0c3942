package com.zentezo.bizarch.dolphin.api.model

/**
 * A failed dolphin IDL request: the server's (or the SDK's) response code and its message. The
 * message is also the exception message.
 */
class DolphinNetException(
    val responseCode: Int,
    val responseMessage: String,
) : Exception(responseMessage)
