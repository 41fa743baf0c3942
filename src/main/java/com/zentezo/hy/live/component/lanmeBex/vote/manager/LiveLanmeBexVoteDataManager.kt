/*
 * Holds the current vote's data in one shared instance, reached through `get()`. `setVoteInfo`
 * stores the latest vote model and also records its remaining time. Getters read ids, permission
 * type and voting state from that model and fall back to defaults when it is absent. The remaining
 * countdown is kept per live room, keyed by the live id playing when it is written or read.
 * `clear` drops all of this state at once.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVoteInfoBizModel
import kotlin.jvm.JvmStatic

class LiveLanmeBexVoteDataManager {

    companion object {
        /**
         * `lazy` with its default mode is synchronized, so every caller of `get()` shares one
         * instance even across threads.
         */
        private val instanceLazy = lazy {
            LiveLanmeBexVoteDataManager()
        }

        private val instance: LiveLanmeBexVoteDataManager
            get() {
                MethodTracer.i(10494);
                val value = instanceLazy.value
                MethodTracer.o(10494);
                return value
            }

        @JvmStatic
        fun get(): LiveLanmeBexVoteDataManager {
            MethodTracer.i(10495);
            val manager = instance
            MethodTracer.o(10495);
            return manager
        }
    }

    /**
     * 投票基础信息
     */
    var voteInfo: LiveLanmeBexVoteInfoBizModel? = null
        private set

    /**
     * 同步时间戳
     */
    private var syncTime: Long = 0L

    /**
     * 投票剩余时间
     */
    private val remainTimeMap = mutableMapOf<Long, Int>()

    /**
     * 投票ID
     */
    val voteId: Long
        get() {
            MethodTracer.i(10499);
            // Falls back to 0L when no info or basic info is stored; the gift and polling managers
            // send this value on as the vote id.
            val voteId = voteInfo?.basicInfo?.voteId ?: 0L
            MethodTracer.o(10499);
            return voteId
        }

    /**
     * 节目ID
     */
    val performanceId: String?
        get() {
            MethodTracer.i(10497);
            val performanceId = voteInfo?.performanceId
            MethodTracer.o(10497);
            return performanceId
        }

    /**
     * 关闭投票权限，默认为 1
     */
    val closeVotePermissionType: Int
        get() {
            MethodTracer.i(10501);
            // With no stored info this is 1, not 0.
            val closeVotePermissionType = voteInfo?.basicInfo?.closeVotePermissionType ?: 1
            MethodTracer.o(10501);
            return closeVotePermissionType
        }

    /**
     * 设置数据
     */
    fun setVoteInfo(voteInfo: LiveLanmeBexVoteInfoBizModel) {
        MethodTracer.i(10496);
        this.voteInfo = voteInfo
        // The remaining time is saved under the live id playing when this runs, and is 0 when the
        // state info or its time is missing.
        setRemainTime(voteInfo.stateInfo?.remainTime ?: 0)
        MethodTracer.o(10496);
    }

    /**
     * 判断是否处于投票中
     */
    fun isVoting(): Boolean {
        MethodTracer.i(10500);
        var isVoting = false
        this.voteInfo?.stateInfo?.let { stateInfo ->
            // 1 = 投票中
            isVoting = stateInfo.voteState == 1
        }
        MethodTracer.o(10500);
        return isVoting
    }

    /**
     * 获取投票剩余倒计时
     */
    val remainTime: Int get() {
        MethodTracer.i(10502);
        // Reads by the current live id, so after a room change this gives 0 until a time is set
        // for the new room.
        val remainTime = remainTimeMap[LivePlayerHelper.getInstance().liveId] ?: 0
        MethodTracer.o(10502);
        return remainTime
    }

    /**
     * 更新投票剩余倒计时
     */
    fun setRemainTime(remainTime: Int) {
        MethodTracer.i(10503);
        // Only the current room's entry is replaced; entries for other rooms stay until `clear`.
        this.remainTimeMap[LivePlayerHelper.getInstance().liveId] = remainTime
        MethodTracer.o(10503);
    }

    /**
     * Resets the vote info, the sync time and every room's remaining time together.
     */
    fun clear() {
        MethodTracer.i(10504);
        voteInfo = null
        syncTime = 0
        remainTimeMap.clear()
        MethodTracer.o(10504);
    }

    fun isNotRunning(): Boolean {
        MethodTracer.i(10506);
        val isNotRunning =
            voteInfo == null || voteInfo?.stateInfo?.voteState != 1
        MethodTracer.o(10506);
        return isNotRunning
    }

    /**
     * 当前不在投票中且新数据处于投票中时返回 true
     */
    fun isVoteStateChanged(voteInfo: LiveLanmeBexVoteInfoBizModel): Boolean {
        MethodTracer.i(10505);
        // True only on a move into voting: stored state 2 (or no stored info) with new state 1
        // gives true, but stored 1 with new 1 gives false.
        val isStateChanged =
            (!(this.voteInfo?.let { this.voteInfo?.stateInfo?.voteState == 1 }
                ?: false)
                    && voteInfo.stateInfo?.voteState == 1)
        MethodTracer.o(10505);
        return isStateChanged
    }

    /**
     * Only stores the value; `clear` puts it back to 0.
     */
    fun setSyncTime(syncTime: Long) {
        this.syncTime = syncTime
    }
}
