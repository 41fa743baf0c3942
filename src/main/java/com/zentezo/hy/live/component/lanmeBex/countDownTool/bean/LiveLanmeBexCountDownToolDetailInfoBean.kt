/*
 * Holds one countdown tool's detail, built from the network business model; from() copies all six
 * fields one for one and runs that work inside MethodTracer.aop.
 */
package com.zentezo.hy.live.component.lanmeBex.countDownTool.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.lanmeBex.countDownTool.network.model.LiveLanmeBexCountDownToolDetailInfoBizModel

class LiveLanmeBexCountDownToolDetailInfoBean {

    /** 倒计时时长 */
    var countDownTime: Int = 0

    /** 直播间ID */
    var liveId: Long = 0L

    /** 详情ID */
    var detailId: Long = 0

    /** 状态 */
    var state: Int = 0

    /** 提醒时间 */
    var toWarnTime: Int = 0

    /** 结束后距离隐藏的时间 */
    var endToInvisibleTime: Int = 0

    companion object {

        const val TAG = "LiveLanmeBexCountDownToolDetailInfoBean"

        /**
         * Builds a new bean on each call and keeps no reference to the model, so later changes to
         * the model's fields do not reach the bean.
         */
        fun from(
            data: LiveLanmeBexCountDownToolDetailInfoBizModel
        ): LiveLanmeBexCountDownToolDetailInfoBean = MethodTracer.aop {
            LiveLanmeBexCountDownToolDetailInfoBean().also {p->
                p.liveId = data.liveId
                p.detailId = data.detailId
                p.state = data.state
                p.countDownTime = data.countDownTime
                p.toWarnTime = data.toWarnTime
                p.endToInvisibleTime = data.endToInvisibleTime
            }
        }
    }
}
