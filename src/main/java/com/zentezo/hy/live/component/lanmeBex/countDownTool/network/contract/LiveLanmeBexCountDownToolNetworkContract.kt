/*
 * Contract for fetching count-down tool details by tool and room id, reporting the model through
 * an optional callback.
 */
package com.zentezo.hy.live.component.lanmeBex.countDownTool.network.contract

import com.zentezo.hy.live.component.lanmeBex.countDownTool.network.model.LiveLanmeBexCountDownToolDetailInfoBizModel

interface LiveLanmeBexCountDownToolNetworkContract {
    fun fetchData(
        detailId: Long,
        liveId: Long,
        callback: ((LiveLanmeBexCountDownToolDetailInfoBizModel) -> Unit)?
    )
}
