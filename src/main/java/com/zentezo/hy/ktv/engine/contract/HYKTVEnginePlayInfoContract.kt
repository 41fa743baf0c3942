/*
 * Specifies a play-info provider: updates arrive through updatePlayInfo, a shared flow publishes
 * them, a state flow holds the latest value, and a nullable liveId is kept alongside.
 */
package com.zentezo.hy.ktv.engine.contract

import com.zentezo.hy.ktv.component.bean.HYKTVSingingInfoBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * 播放信息提供者的统一接口定义
 */
interface HYKTVEnginePlayInfoContract {

    val playInfoSharedFlow: SharedFlow<HYKTVSingingInfoBean>

    val playInfoLatestCacheFlow: MutableStateFlow<HYKTVSingingInfoBean>

    /**
     * 直播id
     */
    var liveId: Long?

    fun release()

    fun updatePlayInfo(playState: HYKTVSingingInfoBean)
}
