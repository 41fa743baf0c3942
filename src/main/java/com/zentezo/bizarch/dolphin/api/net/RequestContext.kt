package com.zentezo.bizarch.dolphin.api.net

/**
 * What a dolphin IDL request is about, carried into its logs and failure reports. A silent
 * request is still logged on success but reports no failures.
 */
data class RequestContext(
    val interfaceName: String = "",
    val traceID: String = "",
    val bizID: String? = null,
    val fetchSource: String? = null,
    val isSilent: Boolean = false,
)
