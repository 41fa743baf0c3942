/*
 * Holds one log provider, created on first access, whose tag marks each entry as coming from the
 * accompany home page.
 */
package com.zentezo.heiye.accompany.home.main.utils

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * 陪伴首页日志工具
 */
object AccompanyMainLogUtil {
    val accompanyMain: BasicAbstractLogProvider by lazy {
        object : BasicAbstractLogProvider() {
            override fun getLogTag(): String {
                return "【陪伴首页】"
            }
        }
    }
}
