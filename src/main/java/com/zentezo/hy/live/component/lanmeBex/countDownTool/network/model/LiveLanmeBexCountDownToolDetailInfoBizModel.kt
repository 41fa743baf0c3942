/*
 * Holds count-down tool details converted from the protocol's LiveCountDownDetailInfo, with every
 * field starting at 0.
 */
package com.zentezo.hy.live.component.lanmeBex.countDownTool.network.model

import fm.lizhi.hy.live.protocol.LiveCountDownDetailInfo

class LiveLanmeBexCountDownToolDetailInfoBizModel {

    var liveId: Long = 0 // 所属直播间id

    var detailId: Long = 0 // 工具id

    var state: Int = 0 // 当前状态

    var countDownTime: Int = 0 // 倒计时时长

    var toWarnTime: Int = 0 // 警告时间

    var endToInvisibleTime: Int = 0 // 结束到不可见时间

    companion object {
        const val TAG = "LiveLanmeBexCountDownToolDetailInfoBizModel"

         /**
          * Always returns a new model. A null input gives all zeros, and any null field maps to 0:
          * a null toWarnTime gives toWarnTime = 0 while the other listed fields are copied.
          */
         fun from(data: LiveCountDownDetailInfo?): LiveLanmeBexCountDownToolDetailInfoBizModel {
            val modeInfo = LiveLanmeBexCountDownToolDetailInfoBizModel()

            data?.let {
                modeInfo.detailId = it.detailId ?: 0
                modeInfo.state = it.state ?: 0
                modeInfo.countDownTime = it.countDownTime ?: 0
                modeInfo.toWarnTime = it.toWarnTime ?: 0
                modeInfo.endToInvisibleTime = it.endToInvisibleTime ?: 0
            }
            return modeInfo
        }
    }
}
