/*
 * Builds the full header with HeaderBuilder and copies every pair into a new map, turning each
 * value into text with toString.
 */
package com.zentezo.itnet.lthrift.service

/**
 * 由 HeaderBuilder 生成完整请求头，值统一转为字符串交给 transport
 */
fun IHeader.toHashMap(): HashMap<String, String?> {
    val result = HashMap<String, String?>()
    HeaderBuilder.buildHeaders(this).forEach { (key, value) ->
        result[key] = value.toString()
    }
    return result
}
