/*
 * Turns each fun-data push for a live room into chorus state. It parses the chorus info into a
 * bean, accepts only types 0 and 1, updates the chorus data manager with the seats, and reports a
 * start when the manager was not initialized beforehand. It then ends the chorus if the manager
 * counts no one playing, or else posts a refresh event. A push without chorus info ends the
 * chorus, and endChorus reports, resets and posts an end event only while the manager is
 * initialized. Personal music data is synced either in the refresh branch or after the try block,
 * and an unsupported type returns before either.
 */
package com.zentezo.hy.live.component.lanmeBex.chorus.useCase

import live.chorus.ChorusEndEvent
import live.chorus.ChorusRefreshEvent
import com.zentezo.hy.ktv.component.manager.HYKTVManager
import com.zentezo.hy.ktv.downloader.HYKTVConchDownloader
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.lanmeBex.chorus.bean.LiveLanmeBexChorusInfoBean
import com.zentezo.hy.live.component.lanmeBex.chorus.bean.LiveLanmeBexChorusType
import com.zentezo.hy.live.component.lanmeBex.chorus.manager.LiveLanmeBexChorusDataManager
import com.zentezo.hy.live.component.lanmeBex.chorus.util.LiveLanmeBexChorusLogUtil
import com.zentezo.hy.live.component.lanmeBex.chorus.util.LiveLanmeBexChorusRdsUtil
import com.zentezo.hy.live.component.lanmeBex.main.lanvoTix.LiveLanmeBexMainLanvoTixService
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.manager.LiveLanmeBexMusicPersonalDataManager
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import app.event2.EventBusHelper

/**
 * 直播间合唱数据处理用例
 * 负责解析和处理 FunData 中的合唱数据，管理合唱状态
 */
class LiveLanmeBexChorusDataUseCase {

    /**
     * 处理合唱数据
     *
     * @param liveId 直播间ID
     * @param data 直播功能数据
     * @param seatList 麦位列表
     */
    fun handleChorusData(liveId: Long, data: LZModelsPtlbuf.liveFunData, seatList: List<LiveFunSeat>) {
        // Tracks whether the refresh branch already synced personal music data, so the sync after
        // the try block is skipped.
        var shouldUpdateMusicPersonal = false
        try {
            // 检查是否包含合唱数据
            if (data.hasChorusInfo()) {
                val chorusBean = LiveLanmeBexChorusInfoBean.from(data.chorusInfo)
                val chorusType = chorusBean.chorusType

                // 仅处理类型 1 和类型 0 的合唱，其余类型直接返回
                if (chorusType != 1 && chorusType != 0) {
                    LiveLanmeBexChorusLogUtil.getChorusLogProvider().error("LiveLanmeBexChorusDataUseCase",
                        "handleData", "出现不符合预期的合唱类型 $chorusType")
                    return
                }

                LiveLanmeBexChorusLogUtil.getChorusLogProvider().info(
                    "LiveLanmeBexChorusDataUseCase",
                    "handleData",
                    "合唱类型：${LiveLanmeBexChorusType.getTypeName(chorusType)}"
                )

                // 处理 KTV 数据
                val ktvSingingInfoBean = chorusBean.ktvInfo
                // With no KTV info the try block does nothing more: no update, no end and no
                // refresh, only the personal music sync afterwards.
                ktvSingingInfoBean?.let { ktvSingingInfo ->
                    // 初始化 KTV 管理器
                    HYKTVManager.get().init {
                        downloader = HYKTVConchDownloader()
                        retryCount = 0
                    }
                    LiveLanmeBexChorusLogUtil.getChorusLogProvider().info(
                        "LiveLanmeBexChorusDataUseCase", "handleData",
                        "演唱用户数量: ${ktvSingingInfo.singingUserList.size} transactionId: ${ktvSingingInfo.transactionId}"
                    )
                    // 标记是否需要上报埋点
                    val shouldReport = !LiveLanmeBexChorusDataManager.get().isInitialized() &&
                        ktvSingingInfo.singingUserList.isNotEmpty()

                    // 更新合唱数据管理器
                    LiveLanmeBexChorusDataManager.get().update(chorusBean, seatList)

                    if (shouldReport) {
                        LiveLanmeBexMainLanvoTixService.get().reportChorusAppViewScreen(
                            liveId,
                            ktvSingingInfo.singingUserList.size,
                            LivePlayerHelper.getInstance().channelId
                        )
                        LiveLanmeBexChorusRdsUtil.reportChorusStart(
                            liveId,
                            chorusType,
                            ktvSingingInfo
                        )
                    }

                    // 演唱用户数量为空时结束合唱，否则刷新合唱数据
                    if (LiveLanmeBexChorusDataManager.get().getPlayingCount() == 0) {
                        LiveLanmeBexChorusLogUtil.getChorusLogProvider().info("LiveLanmeBexChorusDataUseCase", "handleData", "演唱用户数量为空")
                        // endChorus runs before the exception report, and it resets only if the
                        // manager is initialized.
                        endChorus(liveId, "演唱用户数量为空")
                        LiveLanmeBexChorusRdsUtil.reportChorusException(
                            liveId,
                            chorusType,
                            ktvSingingInfo
                        )
                    } else {
                        // 发送合唱数据刷新事件
                        LiveLanmeBexChorusLogUtil.getChorusLogProvider().info("LiveLanmeBexChorusDataUseCase", "handleData", "post LiveLanmeBexChorusDataRefreshEvent")
                        // The sync comes before the flag is set, so if it throws, the flag stays
                        // false and the sync is tried again after the try block.
                        LiveLanmeBexMusicPersonalDataManager.get().updateFromFunData(data)
                        shouldUpdateMusicPersonal = true
                        EventBusHelper.post(ChorusRefreshEvent(liveId, chorusBean, seatList))
                    }
                }
            } else {
                // No chorus info in the push is treated as the end of the chorus.
                endChorus(liveId, "无合唱信息")
            }
        } catch (e: Throwable) {
            // Any Throwable is logged and swallowed, and execution continues to the personal music
            // sync.
            LiveLanmeBexChorusLogUtil.getChorusLogProvider().error("LiveLanmeBexChorusDataUseCase", "handleData", "发生异常 ${e.message}")
        }
        // 此前未同步时，同步个人音乐数据
        if (!shouldUpdateMusicPersonal) {
            LiveLanmeBexMusicPersonalDataManager.get().updateFromFunData(data)
        }
    }

    /**
     * 结束合唱
     */
    fun endChorus(liveId: Long, endReason: String) {
        // 检查合唱数据管理器是否已初始化，如果未初始化则不需要重置
        if (LiveLanmeBexChorusDataManager.get().isInitialized()) {
            // The type is read before reset, so the report and the end event both carry the type
            // that was active.
            val currentChorusType = LiveLanmeBexChorusDataManager.get().getChorusType()
            LiveLanmeBexChorusLogUtil.getChorusLogProvider().info(
                "LiveLanmeBexChorusDataUseCase", "handleEndChorus",
                "重置合唱数据，当前类型：${LiveLanmeBexChorusType.getTypeName(currentChorusType)}, 结束原因 $endReason"
            )
            // 上报合唱结束
            LiveLanmeBexChorusRdsUtil.reportChorusEnd(
                liveId, currentChorusType
            )
            // Reset runs before posting, so the manager is already cleared when ChorusEndEvent is
            // posted. Calling endChorus again then does nothing until the manager is initialized
            // again.
            LiveLanmeBexChorusDataManager.get().reset()

            // 发布合唱结束事件
            EventBusHelper.post(ChorusEndEvent(liveId, currentChorusType))
        }
    }

    companion object
}
