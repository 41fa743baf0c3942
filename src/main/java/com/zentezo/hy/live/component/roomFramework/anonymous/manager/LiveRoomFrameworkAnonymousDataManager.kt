/*
 * Keeps one shared, process-wide record of anonymity for a live room: a room-level flag and a
 * per-user map fetched from the network. handleFunData is the usual entry point. It starts
 * requestAnonymousData when the fun data asks for it, and posts an entrance refresh event when the
 * room flag changes. requestAnonymousData allows one fetch at a time on its own coroutine scope.
 * It replaces the map, then recomputes whether the current user is anonymous and posts a
 * mic-switch refresh event only when that differs from the last value it saw. resetData clears the
 * map, the request guard and the room flag, and cancels the scope.
 */
package com.zentezo.hy.live.component.roomFramework.anonymous.manager

import com.zentezo.hy.live.component.roomFramework.anonymous.network.LiveRoomFrameworkAnonymousNetworkService
import com.zentezo.hy.live.component.roomFramework.anonymous.network.model.LiveRoomFrameworkAnonymousDataBizModel
import com.zentezo.hy.live.component.roomFramework.anonymous.network.model.LiveRoomFrameworkAnonymousUserInfoBizModel
import com.zentezo.hy.live.component.roomFramework.anonymous.util.LiveRoomFrameworkAnonymousLogUtil
import com.zentezo.hy.live.component.roomFramework.main.useCase.ScopeManager
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import app.event2.EventBusHelper
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import live.seating.LiveLanmeBexWaitEntranceRefreshEvent
import live.seating.LiveLanmeBexWaitMicSwitchRefreshEvent
import app.session.SessionUserChecker

/**
 * 匿名数据管理器
 */
class LiveRoomFrameworkAnonymousDataManager private constructor() {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent get() calls still create just
         * one instance.
         */
        private val instance: LiveRoomFrameworkAnonymousDataManager by lazy {
            LiveRoomFrameworkAnonymousDataManager()
        }

        @JvmStatic
        fun get(): LiveRoomFrameworkAnonymousDataManager = instance
    }

    /**
     * 匿名用户信息列表，key为userId
     */
    private var anonymousUserInfoMap: MutableMap<Long, LiveRoomFrameworkAnonymousUserInfoBizModel>? = null

    /**
     * 房间匿名状态
     */
    private var anonymousState: Boolean = false

    /**
     * 上一次通知的当前用户匿名状态
     */
    private var lastAnonymousState: Boolean = false

    private val coroutineScopeUseCase: ScopeManager by lazy {
        ScopeManager("LiveRoomFrameworkAnonymousDataManager")
    }

    private val networkService: LiveRoomFrameworkAnonymousNetworkService by lazy {
        LiveRoomFrameworkAnonymousNetworkService()
    }

    /**
     * Set from the moment a fetch is accepted until that coroutine's finally block, so overlapping
     * calls are dropped rather than queued; resetData also clears it.
     */
    private val requesting = AtomicBoolean(false)

    /**
     * 获取房间匿名状态
     */
    fun isAnonymousState(): Boolean = anonymousState

    /**
     * 更新房间匿名状态
     */
    fun setAnonymousState(state: Boolean) {
        this.anonymousState = state
    }

    /**
     * 根据传入的userID来判断其的匿名状态，如果有则是匿名状态、反之为实名状态；
     * 座位管理未开启匿名时一律为实名状态
     */
    @Synchronized
    fun isUserAnonymous(userID: Long): Boolean {
        // Outside mode nine (the anonymous seat mode, as LiveFunSeat.isAnonymous reads it) the map is ignored.
        if (!LiveRoomSeatManager.getInstance().isModeNine()) {
            return false
        }
        // A null map, before any fetch or after resetData, makes every user non-anonymous.
        val users = anonymousUserInfoMap
        val isAnonymous = users?.containsKey(userID) ?: false
        LiveRoomFrameworkAnonymousLogUtil.main.debug("LiveRoomFrameworkAnonymousDataManager", "isAnonymous") {
            "userID:$userID ${if (isAnonymous) "已匿名" else "未匿名"}"
        }
        return isAnonymous
    }

    /**
     * 获取匿名用户信息
     */
    @Synchronized
    fun getAnonymousUserInfo(userID: Long): LiveRoomFrameworkAnonymousUserInfoBizModel? {
        val anonymousUserInfo = anonymousUserInfoMap?.get(userID)
        LiveRoomFrameworkAnonymousLogUtil.main.debug("LiveRoomFrameworkAnonymousDataManager", "getAnonymousUserInfo") {
            "userID:$userID ${if (anonymousUserInfo != null) "已匿名" else "未匿名"}"
        }
        return anonymousUserInfo
    }

    /**
     * 请求匿名数据
     */
    fun requestAnonymousData(liveID: Long) {
        // Zero or negative ids return before the guard is touched, so they never block a valid
        // request.
        if (liveID <= 0) {
            LiveRoomFrameworkAnonymousLogUtil.main.error(
                "LiveRoomFrameworkAnonymousDataManager",
                "getAnonymousData",
                "liveID 非法：$liveID"
            )
            return
        }
        // compareAndSet claims the slot atomically: if two fun data messages in a row both ask for
        // data, only the first starts a network call.
        if (!requesting.compareAndSet(false, true)) {
            LiveRoomFrameworkAnonymousLogUtil.main.info(
                "LiveRoomFrameworkAnonymousDataManager",
                "getAnonymousData",
                "liveID:$liveID 正在请求中，丢弃重复请求"
            )
            return
        }
        coroutineScopeUseCase.getScope()?.launch {
            try {
                val anonymousData: LiveRoomFrameworkAnonymousDataBizModel? = networkService.getAnonymousData(liveID)
                // A null response keeps the previous map, but the current user's state below is
                // still recomputed and compared.
                if (anonymousData != null) {
                    setAnonymousUserInfoMap(anonymousData.anonymousUserInfoMap)
                }
                val userIsAnonymous = isUserAnonymous(SessionUserChecker.currentUserId())
                // Posts only on change: if the last value was false and the new one is true, it
                // posts true; a later fetch that yields true again posts nothing.
                if (lastAnonymousState != userIsAnonymous) {
                    EventBusHelper.post6(
                        LiveLanmeBexWaitMicSwitchRefreshEvent(liveID, userIsAnonymous)
                    )
                }
                lastAnonymousState = userIsAnonymous
            } catch (e: CancellationException) {
                // Rethrown so that cancellation, for example from cancelScope in resetData, ends
                // the coroutine instead of being logged as a request error.
                throw e
            } catch (e: Throwable) {
                LiveRoomFrameworkAnonymousLogUtil.main.error(
                    "LiveRoomFrameworkAnonymousDataManager",
                    "getAnonymousData",
                    "liveID:$liveID 请求匿名数据异常：${e.message}"
                )
            } finally {
                // Runs after success, error or cancellation, so the guard is always released once
                // the coroutine ends.
                requesting.set(false)
            }
        }
    }

    /**
     * 重置全部匿名数据
     */
    @Synchronized
    fun resetData() {
        LiveRoomFrameworkAnonymousLogUtil.main.info(
            "LiveRoomFrameworkAnonymousDataManager",
            "resetData",
            "重置全部匿名数据"
        )
        anonymousUserInfoMap?.clear()
        anonymousUserInfoMap = null
        requesting.set(false)
        // Cancelling the scope stops a fetch still in flight, so its result cannot repopulate the
        // map after the reset.
        coroutineScopeUseCase.cancelScope()
        anonymousState = false
    }

    /**
     * 更新用户匿名数据
     */
    @Synchronized
    private fun setAnonymousUserInfoMap(anonymousUserInfoMap: Map<Long, LiveRoomFrameworkAnonymousUserInfoBizModel>?) {
        // Stores a mutable copy of the response map; null input leaves no user anonymous.
        this.anonymousUserInfoMap = anonymousUserInfoMap?.toMutableMap()
    }

    /**
     * 处理房间玩法数据：按需请求匿名数据，房间匿名状态变化时通知刷新
     */
    fun handleFunData(funData: LZModelsPtlbuf.liveFunData, liveId: Long) {
        // Checking hasNeedGetAnonymousData as well as the value 1 means a message that omits the
        // field never starts a fetch.
        if (funData.hasNeedGetAnonymousData() && funData.needGetAnonymousData == 1) {
            requestAnonymousData(liveId)
        }
        if (funData.hasAnonymousState()) {
            // The change is computed before the flag is overwritten: with the stored flag false
            // and an incoming 1, needRefreshSeat is true and the event carries true; an incoming 0
            // posts nothing.
            val needRefreshSeat = (funData.anonymousState == 1) != anonymousState
            anonymousState = funData.anonymousState == 1
            if (needRefreshSeat) {
                EventBusHelper.post6(LiveLanmeBexWaitEntranceRefreshEvent(liveId, anonymousState))
            }
        }
    }
}
