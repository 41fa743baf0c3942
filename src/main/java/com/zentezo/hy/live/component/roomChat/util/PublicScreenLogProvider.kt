/*
 * Supplies the log tag used for public screen chat logging.
 */
package com.zentezo.hy.live.component.roomChat.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

class PublicScreenLogProvider : BasicAbstractLogProvider() {

    override fun getLogTag(): String {
        return "【公屏】"
    }

}
