package com.zentezo.component.tekistream.datasource.exception

import java.io.IOException

/**
 * A data source failure with its code: 1xx for the network, 2xx for the cache.
 */
open class DataSourceException(
    val code: Int,
    errorMsg: String?,
    cause: Throwable? = null
) : IOException(errorMsg, cause)
