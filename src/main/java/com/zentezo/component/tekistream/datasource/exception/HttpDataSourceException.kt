package com.zentezo.component.tekistream.datasource.exception

/**
 * The HTTP request could not be made or read (统一Code：101)
 */
open class HttpDataSourceException(
    code: Int = 101,
    errorMsg: String? = null,
    cause: Throwable? = null
) : DataSourceException(code, errorMsg ?: cause?.message, cause)
