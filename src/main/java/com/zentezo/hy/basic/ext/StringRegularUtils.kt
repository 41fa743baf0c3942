/*
 * Regex cleanup of spaces and line breaks, plus GBK encoding helpers; toGBKArray supplies the byte
 * counts that subByteString in StringExt uses to cut by width.
 */
package com.zentezo.hy.basic.ext

import java.nio.charset.Charset

/**
 * 字符串是否以空格结尾
 */
fun String.endWithSpace(): Boolean = this.endsWith(" ")

/**
 * 过滤多余的换行符
 */
fun String.filterExtraNewLine(): String {
    // Any run of CR and LF chars collapses into one LF, so "\r\n\r\n" becomes "\n".
    return replace("(\\r|\\n)+".toRegex(), "\n")
}

/**
 * 过滤多余的空格
 */
fun String.filterExtraSpace(): String {
    // Only plain spaces are collapsed; tabs are left alone.
    return replace(" {2,}".toRegex(), " ")
}

/**
 * 用GBK编码转换字符串
 */
fun String.toGBKArray(): ByteArray = this.toByteArray(Charset.forName("GBK"))

/**
 * 获取GBK实际数组长度
 */
fun String.toGBKArraySize(): Int = this.toGBKArray().size
