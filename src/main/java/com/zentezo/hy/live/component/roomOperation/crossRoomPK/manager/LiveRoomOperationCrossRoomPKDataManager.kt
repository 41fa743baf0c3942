/*
 * Answers cross-room PK state questions for the room now being played, reading per-room values
 * from lazily created key-value caches keyed by the live id that LivePlayerHelper reports. The
 * process-state cache holds an Int flow state, and the polling cache holds the latest poll model,
 * from which the PK status, inviter role and invite-wait duration are read. The checks build on
 * each other: isPkFinishing feeds isInPk, which feeds isPkActive and isIdle, and isInviteWaiting
 * feeds isPkInviteWaiting. With empty caches the getters return 0, the role and wait checks return
 * false and isIdle returns true. One shared instance is reached through get or getManager.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKPollBizModel
import com.zentezo.spider.data.cache.contract.SpiderDataIKVCacheContract
import com.zentezo.spider.data.cache.provider.SpiderDataKVCacheProvider

/**
 * 连麦PK数据管理类
 */
class LiveRoomOperationCrossRoomPKDataManager private constructor() {

    /**
     * 存储PK Id
     */
    val pkIdDataCache: SpiderDataIKVCacheContract<Any, Any> by lazy {
        MethodTracer.i(4812)
        SpiderDataKVCacheProvider().also {
            MethodTracer.o(4812)
        }
    }

    /**
     * 存储PK流程状态
     */
    val pkProcessStateCache: SpiderDataIKVCacheContract<Any, Any> by lazy {
        MethodTracer.i(4810)
        SpiderDataKVCacheProvider().also {
            MethodTracer.o(4810)
        }
    }

    /**
     * 存储轮询数据模型
     */
    val pollingDataCache: SpiderDataIKVCacheContract<Any, Any> by lazy {
        MethodTracer.i(4814)
        SpiderDataKVCacheProvider().also {
            MethodTracer.o(4814)
        }
    }
    var callback: ((String) -> Unit)? = null

    companion object {

        /**
         * Kotlin lazy initializes under a lock by default, so the private constructor runs once
         * and get and getManager both return that same instance.
         */
        private val instance by lazy {
            MethodTracer.i(4806)
            LiveRoomOperationCrossRoomPKDataManager().also {
                MethodTracer.o(4806)
            }
        }

        @JvmStatic
        fun getManager(): LiveRoomOperationCrossRoomPKDataManager = get()

        @JvmStatic
        fun get(): LiveRoomOperationCrossRoomPKDataManager {
            MethodTracer.i(4809)
            return instance.also {
                MethodTracer.o(4809)
            }
        }

    }

    /**
     * 是否在PK中或PK邀请中
     */
    fun isPkActive(): Boolean {
        MethodTracer.i(4819)
        // Active covers an invite (process state 1 or PK status 1) as well as isInPk; for example,
        // process state 0 with PK status 5 is active through isPkFinishing.
        return (1 == getProcessState() || 1 == getPkStatus() || isInPk()).also {
            MethodTracer.o(4819)
        }
    }

    /**
     * 当前是空闲的（未PK、未邀等）
     */
    fun isIdle(): Boolean {
        MethodTracer.i(4820)
        // A room in PK, including a PK whose flow is still ending (status 3 or 5), is not idle.
        return (isPkInviteWaiting().not() && isInPk().not()).also {
            MethodTracer.o(4820)
        }
    }

    /**
     * 是否已发起PK邀请
     */
    fun isPkInviteWaiting(): Boolean {
        MethodTracer.i(4821)
        val pkStatus = getPkStatus()
        // Status 1 alone is not enough, because the polled model must also report a waiting
        // duration above zero; status 1 with duration 0 returns false.
        return (1 == pkStatus && isInviteWaiting()).also {
            MethodTracer.o(4821)
        }
    }

    fun getPollDataMap() = pollingDataCache

    /**
     * 是否在PK中，包含PK已结束但未流程结束的情况
     */
    fun isInPk(): Boolean {
        MethodTracer.i(4823)
        // Process state 2 counts as in PK, and PK statuses 3 and 5 from the polled model count as
        // well.
        return (2 == getProcessState() || isPkFinishing()).also {
            MethodTracer.o(4823)
        }
    }

    /**
     * 是否PK已结束，但流程未结束
     */
    fun isPkFinishing(): Boolean {
        MethodTracer.i(4822)
        val pkStatus = getPkStatus()
        return (3 == pkStatus || 5 == pkStatus).also {
            MethodTracer.o(4822)
        }
    }

    /**
     * 当前房间是否为PK邀请方
     */
    fun isInviterRole(): Boolean {
        MethodTracer.i(4826)
        val roomId = getRoomId()
        // A missing entry casts to null and yields false, while a non-null value of another type
        // would make the cast throw ClassCastException.
        val roomPollingBizModel = pollingDataCache.get(roomId) as LiveRoomOperationCrossRoomPKPollBizModel?
        return (roomPollingBizModel?.isInviterRole == true).also {
            MethodTracer.o(4826)
        }
    }

    /**
     * 是否在邀请等待中
     */
    fun isInviteWaiting(): Boolean {
        MethodTracer.i(4827)
        val roomId = getRoomId()
        val roomPollingBizModel = pollingDataCache.get(roomId) as LiveRoomOperationCrossRoomPKPollBizModel?
        val duration = roomPollingBizModel?.pkInviteWaitingData?.inviteWaitingDuration ?: 0
        return (duration > 0).also {
            MethodTracer.o(4827)
        }
    }

    /**
     * 获取PK流程状态
     */
    fun getProcessState(): Int {
        MethodTracer.i(4828)
        val roomId = getRoomId()
        // Values stored here must be Int, and a missing entry reads as 0.
        return ((pkProcessStateCache.get(roomId) as Int?) ?: 0).also {
            MethodTracer.o(4828)
        }
    }

    /**
     * 获取PK状态
     */
    fun getPkStatus(): Int {
        MethodTracer.i(4829)
        val roomId = getRoomId()
        val roomPollingBizModel = pollingDataCache.get(roomId) as LiveRoomOperationCrossRoomPKPollBizModel?
        return (roomPollingBizModel?.pkStatus ?: 0).also {
            MethodTracer.o(4829)
        }
    }

    /**
     * 获取房间Id
     */
    private fun getRoomId(): Long {
        MethodTracer.i(4830)
        // Every lookup keys the caches by this live id, so all answers follow whichever room
        // LivePlayerHelper currently reports.
        return LivePlayerHelper.getInstance().getLiveId().also {
            MethodTracer.o(4830)
        }
    }

}
