/*
 * Subclasses the shared log provider base, overriding only the returned tag.
 */
package com.zentezo.hy.call.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * 自定义日志提供者
 */
class CallLogProvider : BasicAbstractLogProvider() {
    override fun getLogTag(): String {
        return "【语音通话】"
    }

}
