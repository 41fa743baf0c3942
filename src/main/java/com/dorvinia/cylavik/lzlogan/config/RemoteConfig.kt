package com.dorvinia.cylavik.lzlogan.config

/**
 * The log settings served by the cloud config (JSON). A value left out stays null and keeps the
 * local setting.
 */
data class RemoteConfig(
    val maxAge: Long? = null,
    val logLevel: Int? = null,
    val maxBufferSize: Long? = null,
    val maxFileCount: Int? = null,
    val consoleEnabled: Boolean? = null,
    val uploadEnabled: Boolean? = null,
    val encryptEnabled: Boolean? = null,
    val flushInterval: Long? = null,
    val timeout: Long? = null
)
