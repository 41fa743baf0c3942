package com.zentezo.component.paylauncher.util

import com.zentezo.component.basetool.common.Statistic

/**
 * Reports of the pay launcher, through the components' Statistic output.
 */
object PayRdsUtil {

    // event id not given in the tree
    private const val EVENT_PRE_ORDER = ""

    /**
     * One pre-order: goodsId (-1 when not numeric), the channel code, the server's rCode (0 on
     * success, -1 when there was none) and its message.
     */
    fun postPreOrderEvent(goodsId: Long, channel: String, rCode: Int, msg: String) {
        Statistic.out.stat(
            EVENT_PRE_ORDER,
            mapOf("goodsId" to goodsId, "channel" to channel, "rCode" to rCode, "msg" to msg)
        )
    }
}
