package com.zentezo.bizarch.conch.exceptions

/**
 * A failed Conch request with the code the server or the client gave (ConchErrorCode.fromCode
 * reads it).
 */
class ConchErrorException(val code: Int, message: String?) : Exception(message)
