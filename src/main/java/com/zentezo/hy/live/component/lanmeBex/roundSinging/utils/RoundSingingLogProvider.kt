/*
 * Supplies the fixed round-singing tag string as this log provider's getLogTag result.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.utils

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

class RoundSingingLogProvider : BasicAbstractLogProvider() {
    override fun getLogTag(): String {
        return "【轮唱】"
    }
}
