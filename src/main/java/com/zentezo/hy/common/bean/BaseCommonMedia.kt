/*
 * Open media base class whose fields default to zero or empty strings.
 */
package com.zentezo.hy.common.bean

/**
 * 基础结构体数据类
 */
open class BaseCommonMedia {
    var id: Long = 0
    var url: String = ""

    var duration: Int = 0
    var thumbnail: String = ""
}
