/*
 * Log provider whose only override returns a fixed string as the log tag.
 */
package com.zentezo.hy.live.component.lanmeBex.musicPersonal.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

class MusicPersonalLogProvider : BasicAbstractLogProvider() {
    override fun getLogTag(): String =
        "【音乐个播】"
}
