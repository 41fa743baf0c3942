/*
 * Stores the page source, POST body, URL parameters and default title passed through the
 * CommonConfig setters. Subclasses read them through public getters.
 */
package com.zentezo.component.cashier.config

abstract class BaseCommonConfig : CommonConfig {
    /**
     * Each value stays null until its setter runs, and a later call replaces the earlier value.
     */
    var source: String? = null
        private set
    var postData: ByteArray? = null
        private set
    var urlParams: Map<String, String>? = null
        private set
    var defaultTitle: String? = null
        private set

    override fun setDefaultTitle(title: String) {
        defaultTitle = title
    }

    override fun setPageSource(source: String) {
        this.source = source
    }

    override fun setPostData(data: ByteArray) {
        postData = data
    }

    override fun setUrlParams(params: Map<String, String>) {
        urlParams = params
    }
}
