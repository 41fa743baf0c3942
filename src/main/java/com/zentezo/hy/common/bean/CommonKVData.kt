package com.zentezo.hy.common.bean

/**
 * 目标通用数据类型
 */
class CommonKVData(
    /**
     * 来源于服务器下发的key，不一定是文本、链接、数字
     */
    var key: String,

    /**
     * 值，可为多种类型
     */
    var values: Any,

    /**
     * 值的类型标识
     */
    var valueType: String = "",
)
