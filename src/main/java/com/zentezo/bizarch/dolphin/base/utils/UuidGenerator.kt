/*
 * Returns a random UUID as 32 hex characters with its hyphens removed.
 */
package com.zentezo.bizarch.dolphin.base.utils

import java.util.UUID

/**
 * UUID生成器
 */
object UuidGenerator {

    /**
     * 生成唯一ID
     * @return 不带横线的UUID字符串
     */
    fun generateId(): String {
        return UUID.randomUUID().toString().replace("-", "")
    }
}
