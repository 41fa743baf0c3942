package com.dorvinia.cylavik.itnet.services.coreservices.connpool

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel

/**
 * Checks a freshly opened long link connection by a request and answer over its channels, each
 * within timeout ms.
 */
interface Validator {
    suspend fun validate(
        input: ByteReadChannel,
        output: ByteWriteChannel,
        inAddr: InAddress,
        timeout: Long,
    ): ValidateRecvData
}
