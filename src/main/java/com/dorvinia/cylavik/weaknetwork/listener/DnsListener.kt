package com.dorvinia.cylavik.weaknetwork.listener

/**
 * 一次域名解析的结果：解析到的地址、是否成功、是否来自缓存、解析来源及起止时间
 */
interface DnsListener {
    fun mark(
        host: String?,
        address: String?,
        success: Boolean,
        fromCache: Boolean,
        source: String?,
        beginTimeStamp: Long,
        endTimeStamp: Long
    )
}
