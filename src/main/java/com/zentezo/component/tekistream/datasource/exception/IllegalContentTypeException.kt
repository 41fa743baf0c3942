package com.zentezo.component.tekistream.datasource.exception

/**
 * The response's content type is one the strategy rejects (统一Code：103)
 */
class IllegalContentTypeException(
    val url: String,
    val contentType: String
) : HttpDataSourceException(103, "illegal content type $contentType, url=$url")
