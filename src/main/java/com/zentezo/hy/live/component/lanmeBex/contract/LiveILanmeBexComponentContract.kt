/*
 * Extends the shared room contract: callers open the seat setting page by room id and source, read
 * the play mode type, and register a provider.
 */
package com.zentezo.hy.live.component.lanmeBex.contract

import android.content.Context
import com.zentezo.hy.live.component.common.contract.LiveIRoomComponentContract

interface LiveILanmeBexComponentContract : LiveIRoomComponentContract {

    /**
     * 开启座位设置页面
     */
    fun startLiveFunSeatSettingPage(context: Context, liveId: Long, source: String)

    /**
     * 获取直播间的玩法模式类型
     */
    val liveFunModeType: Int

    /*
     * 注册小游戏提供器
     */
    fun registerFenvaNiaProvider()

}
