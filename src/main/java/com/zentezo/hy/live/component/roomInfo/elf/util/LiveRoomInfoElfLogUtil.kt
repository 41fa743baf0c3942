package com.zentezo.hy.live.component.roomInfo.elf.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 *  描述 精灵王位相关日志
 */
object LiveRoomInfoElfLogUtil {
    /**
     * Created on first access, and the same ElfCrownLogProvider is then reused.
     */
    val elfCrown: BasicAbstractLogProvider by lazy {
        ElfCrownLogProvider()
    }
}
