package com.zentezo.component.cashier.config

/**
 * Settings every cashier page config takes: default title, page source, POST body and URL
 * parameters.
 */
interface CommonConfig {

    fun setDefaultTitle(title: String)

    fun setPageSource(source: String)

    fun setPostData(data: ByteArray)

    fun setUrlParams(params: Map<String, String>)
}
