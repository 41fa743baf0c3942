/*
 * Holds the ordered upload hosts; a Builder left unset gives an empty list.
 */
package com.zentezo.component.itnet.upload.model

/**
 * 上传配置：按顺序尝试的上传域名
 */
class UploadConfig private constructor(val defaultHosts: List<String>) {

    class Builder {
        private var hosts: List<String> = emptyList()

        fun defaultHosts(hosts: List<String>): Builder {
            // The list is copied, so the caller's later edits don't change the config.
            this.hosts = hosts.toList()
            return this
        }

        fun build(): UploadConfig = UploadConfig(hosts)
    }
}
