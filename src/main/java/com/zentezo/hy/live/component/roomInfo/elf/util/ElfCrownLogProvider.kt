/*
 * Log provider whose only override returns a fixed log tag string.
 */
package com.zentezo.hy.live.component.roomInfo.elf.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

class ElfCrownLogProvider : BasicAbstractLogProvider() {
    override fun getLogTag(): String {
        return "精灵王位 TAG"
    }
}
