package com.dorvinia.cylavik.itnet.services.coreservices.connpool

/**
 * What a Validator found: whether the connection passed, and the time its answer took.
 */
data class ValidateRecvData(val boolean: Boolean, val recvTime: Long)
