/*
 * Gives the KTV log provider one constant tag through its getLogTag override.
 */
package com.zentezo.hy.ktv.component.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

class KtvLogProvider: BasicAbstractLogProvider() {

    override fun getLogTag(): String {
        return "【KTV 中间件】"
    }
}
