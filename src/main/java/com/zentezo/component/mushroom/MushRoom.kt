/*
 * Holds the settings built by Builder: app id, context, key urls and sign key; any of them may be
 * left unset, and urls is then empty.
 */
package com.zentezo.component.mushroom

import android.content.Context

/**
 * 蘑菇房（请求加密服务）的配置：所属 appId、取密钥的地址与签名用的 signKey
 */
class MushRoom private constructor(
    val appId: String?,
    val context: Context?,
    val urls: List<String>,
    val signKey: String?
) {

    class Builder {
        private var appId: String? = null
        private var context: Context? = null
        private var urls: List<String> = emptyList()
        private var signKey: String? = null

        fun setAppId(appId: String?): Builder = apply { this.appId = appId }

        /**
         * Keeps the application context when one exists, so no activity is held.
         */
        fun setContext(context: Context?): Builder = apply { this.context = context?.applicationContext ?: context }

        /**
         * setUrl and setUpdateUrls each replace the whole list, so the last call wins.
         */
        fun setUrl(url: String): Builder = apply { this.urls = listOf(url) }

        fun setUpdateUrls(urls: List<String>): Builder = apply { this.urls = urls.toList() }

        fun setSignKey(signKey: String?): Builder = apply { this.signKey = signKey }

        fun build(): MushRoom = MushRoom(appId, context, urls, signKey)
    }
}
