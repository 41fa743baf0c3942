/*
 * Holds the addresses a push connection tries in order. The builder copies the given list, and an
 * unset list is empty.
 */
package com.zentezo.component.itnet.push.model

/**
 * 长连接的配置：按顺序尝试的地址
 */
class ConnConfig private constructor(val urls: List<String>) {

    class ConfigBuilder {
        private var urls: List<String> = emptyList()

        fun setUrls(urls: List<String>): ConfigBuilder {
            this.urls = urls.toList()
            return this
        }

        fun build(): ConnConfig = ConnConfig(urls)
    }
}
