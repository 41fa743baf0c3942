/*
 * Response bean that extends LiveBaseNetworkResponse with two nullable parts: valueConfig holds
 * the list of card options, and valueInfo holds the room's current card state.
 */
package com.zentezo.hy.live.service.roomCp.bean.response

import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse
import com.zentezo.hy.live.service.roomCp.bean.LiveCpRoomChatValueConfig
import com.zentezo.hy.live.service.roomCp.bean.LiveCpRoomChatValueInfo

class LiveResponseCpChatCardInfo : LiveBaseNetworkResponse() {
    /**
     * 配置信息
     */
    private var valueConfig: LiveCpRoomChatValueConfig? = null

    /**
     * This field stays null unless setValueInfo is called, and valueConfig behaves the same way,
     * so callers must null-check both getters before use.
     */
    private var valueInfo: LiveCpRoomChatValueInfo? = null

    fun getValueConfig(): LiveCpRoomChatValueConfig? {
        return valueConfig
    }

    fun getValueInfo(): LiveCpRoomChatValueInfo? {
        return valueInfo
    }

    fun setValueConfig(valueConfig: LiveCpRoomChatValueConfig?) {
        this.valueConfig = valueConfig
    }

    fun setValueInfo(valueInfo: LiveCpRoomChatValueInfo?) {
        this.valueInfo = valueInfo
    }
}
