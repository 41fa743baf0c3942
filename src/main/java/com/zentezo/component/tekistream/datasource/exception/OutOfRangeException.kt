package com.zentezo.component.tekistream.datasource.exception

import com.zentezo.component.tekistream.datasource.Range

/**
 * The server cannot serve the requested range (HTTP 416) (统一Code：104)
 */
class OutOfRangeException(
    val url: String,
    val range: Range
) : HttpDataSourceException(104, "range $range not satisfiable, url=$url")
