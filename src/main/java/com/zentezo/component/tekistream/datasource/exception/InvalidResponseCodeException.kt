package com.zentezo.component.tekistream.datasource.exception

/**
 * The server answered with a status outside 2xx (统一Code：102)
 */
class InvalidResponseCodeException(
    val url: String,
    val responseCode: Int,
    val responseMessage: String?
) : HttpDataSourceException(102, "response code $responseCode $responseMessage, url=$url")
