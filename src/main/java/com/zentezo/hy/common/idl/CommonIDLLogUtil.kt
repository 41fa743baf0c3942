/*
 * Lazily builds one shared log provider tagged for IDL results, which the IDL callback helpers use
 * for their debug logs.
 */
package com.zentezo.hy.common.idl

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object CommonIDLLogUtil {

    // IDL 反序列化最终结果
    private val idlResult: Lazy<BasicAbstractLogProvider> =
        lazy {
            object : BasicAbstractLogProvider() {
                override fun getLogTag(): String = "【IDL 结果】"
            }
        }

    fun getLogProvider(): BasicAbstractLogProvider = idlResult.value
}
