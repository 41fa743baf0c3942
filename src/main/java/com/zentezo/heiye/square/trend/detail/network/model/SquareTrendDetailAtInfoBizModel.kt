/*
 * Converts a protocol SquareTrendAtInfo into a mutable at-mention model; a null input gives null.
 */
package com.zentezo.heiye.square.trend.detail.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.asset.protocol.SquareTrendAtInfo

class SquareTrendDetailAtInfoBizModel {

    companion object {
        const val TAG = "SquareTrendDetailAtInfoBizModel"

        fun from(atInfo: SquareTrendAtInfo?): SquareTrendDetailAtInfoBizModel? {
            MethodTracer.i(35999)
            if (atInfo === null) {
                MethodTracer.o(35999)
                return null
            }
            val result = SquareTrendDetailAtInfoBizModel()
            result.text = atInfo.text
            // A missing userID becomes 0L and a missing operateType becomes 0, while text, action
            // and rule are copied as they are, null included.
            result.userID = atInfo.userID ?: 0L
            result.action = atInfo.action
            result.rule = atInfo.rule
            result.operateType = atInfo.operateType ?: 0
            MethodTracer.o(35999)
            return result
        }
    }


    /**
     * 显示文本
     */
    var text: String? = null

    /**
     * 被@用户ID
     */
    var userID: Long = 0L

    /**
     * 点击事件
     */
    var action: String? = null

    /**
     * 规则
     */
    var rule: String? = null

    /**
     * 操作类型
     */
    var operateType: Int = 0

}
