package com.zentezo.component.basetool.http

/**
 * Holds the HTTP client the app set at start.
 */
object HttpProxy {
    private var httpClient: IHttpClient? = null

    @JvmStatic
    fun setHttpClient(client: IHttpClient) {
        httpClient = client
    }
}
