/*
 * Holds the counters of one combo-send session and decides whether each further tap is accepted.
 * initialize must run first: it stores the room data, zeroes doubleHitCount and sets
 * remainingCount to the maximum. Until then, handleDoubleHitClick returns a ClickResult with
 * canContinue false and total 0. Each accepted tap adds one hit, spends one remaining slot and
 * sends a tracking event through LiveLanvoTixReporter. The total is baseCount plus hits times
 * stepCount, and reset puts the object back into the uninitialized state.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.doubleHit.business

import android.content.Context
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveLanvoTixReporter
import com.zentezo.hy.live.component.roomGift.sendGift.utils.LiveRoomGiftSendGiftLogUtil

/**
 * 连击业务逻辑管理器
 *
 * 负责所有数据管理、业务逻辑和参数验证
 * - 数据初始化
 * - 累计连击次数管理
 * - 连击校验逻辑
 * - 连击点击逻辑处理
 * - 埋点上报
 *
 */
class LiveRoomGiftSendGiftDoubleHitBusinessLogic {

    companion object {}

    /**
     * Held until reset; while it is null, reportLanvoTix only logs and sends nothing.
     */
    private var context: Context? = null

    private var liveId: Long = 0

    var roomId: Long = 0
        private set
    /**
     * 基础连击次数（外部传入）
     */
    var baseCount = 0
        private set

    /**
     * 当前累计点击次数
     */
    @Volatile
    var doubleHitCount = 0
        private set

    /**
     * 连击步长（每次连击增加的道具数量）
     */
    var stepCount = 0
        private set

    /**
     * 本次连击剩余连击次数
     */
    private var remainingCount = 0

    private var initialized = false

    /**
     * 数据初始化
     *
     * @param context 上下文
     * @param liveId 直播Id
     * @param roomId 房间Id
     * @param baseCount 基准数
     * @param stepCount 自增数
     * @param maxDoubleHitCount 最大连击数
     */
    fun initialize(context: Context, liveId: Long,
                   roomId: Long,baseCount: Int,
                   stepCount: Int,
                   maxDoubleHitCount: Int) {
        this.context = context
        this.liveId = liveId
        this.roomId = roomId
        this.baseCount = baseCount
        this.stepCount = stepCount
        // Calling initialize again starts a new session from zero hits.
        this.doubleHitCount = 0
        // A maximum of 0 or less makes the very first click return canContinue false.
        this.remainingCount = maxDoubleHitCount
        initialized = true

        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider()
            .i(
                "LiveRoomGiftSendGiftDoubleHitBusinessLogic",
                "init",
                "Initialized: " +
                        "base = $baseCount, " +
                        "step = $stepCount, " +
                        "max = $maxDoubleHitCount",
            )
    }

    /**
     * 计算总道具数量
     *
     * 公式：总数 = baseCount + (doubleHitCount * stepCount)
     *
     * @return 总道具数量
     */
    fun getTotalCount(): Int {
        // For example, base 1, step 10 and 3 accepted hits give 1 + 3 × 10 = 31; before any hit
        // the total is just baseCount.
        return baseCount + (doubleHitCount * stepCount)
    }

    /**
     * 处理连击点击
     *
     * 逻辑：
     * 1. 检查初始化状态
     * 2. 校验剩余次数
     * 3. 累计次数++，剩余次数--
     * 4. 上报埋点
     *
     * @return 数据包含是否可以继续、总数、错误原因
     */
    fun handleDoubleHitClick(): ClickResult {
        // Checked first, so after reset every click returns total 0 rather than the leftover
        // counts.
        if (!initialized) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider()
                .w(
                    "LiveRoomGiftSendGiftDoubleHitBusinessLogic",
                    "handleDoubleHitClick",
                    "Cannot handle click: not initialized",
                )
            return ClickResult(
                canContinue = false,
                totalCount = 0,
                message = "Not initialized",
            )
        }

        // 步骤 1：校验剩余次数
        if (remainingCount <= 0) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider()
                .i(
                    "LiveRoomGiftSendGiftDoubleHitBusinessLogic",
                    "handleDoubleHitClick",
                    "No more balance"
                    )
            // remainingCount reaches zero after max clicks: with max 3, clicks 1 to 3
            // continue and click 4 stops, with a total that counts 3 hits.
            return ClickResult(
                canContinue = false,
                totalCount = getTotalCount(),
                message = "Insufficient balance",
            )
        }

        // 步骤 2：累计次数++
        doubleHitCount++
        remainingCount--

        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider()
            .i(
                "LiveRoomGiftSendGiftDoubleHitBusinessLogic",
                "handleDoubleHitClick",
                "Click handled: doubleHitCount = $doubleHitCount, maxDoubleHitCount = $remainingCount",
            )
        // Reported after the remaining check, so only accepted clicks are reported and counted.
        reportLanvoTix()


        // totalCount already includes this click; for example, the first accepted click with base
        // 1 and step 10 reports 11.
        return ClickResult(
            canContinue = true,
            totalCount = getTotalCount(),
            message = "Success",
        )
    }

    /**
     * 上报埋点数据
     *
     */
    fun reportLanvoTix() {
        // Copied to a local so the null check and the report use the same value.
        val currentContext = context
        if (currentContext == null) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider()
                .e(
                    "LiveRoomGiftSendGiftDoubleHitBusinessLogic",
                    "reportLanvoTix",
                    "Context is null, cannot report buried point")
            return
        }
        // Passes stepCount, not getTotalCount, so each report carries the per-click step.
        LiveLanvoTixReporter.reportProductSize(
            currentContext,
            "EVENT_LIVE_TRANSITION_CLICK",
            liveId,
            stepCount,
            roomId,
            1,
            1,
        )
    }

    /**
     * 清空数据
     */
    fun reset() {
        // Drops the context reference so it is not held after the session.
        context = null
        liveId = 0
        roomId = 0
        baseCount = 0
        stepCount = 0
        doubleHitCount = 0
        remainingCount = 0
        // With this false, handleDoubleHitClick refuses clicks until initialize runs again.
        initialized = false
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider()
            .e(
                "LiveRoomGiftSendGiftDoubleHitBusinessLogic",
                "reset",
                "clear data"
            )
    }

    /**
     * 点击处理结果
     *
     * @property canContinue 是否可以继续动画
     * @property totalCount 总道具数量
     * @property message 处理消息
     */
    data class ClickResult(
        val canContinue: Boolean,
        val totalCount: Int,
        val message: String
    ) {
        /**
         * Unlike the generated data class toString, this one wraps message in single quotes.
         */
        override fun toString(): String {
            return "ClickResult(canContinue=$canContinue, totalCount=$totalCount, message='$message')"
        }
    }
}
