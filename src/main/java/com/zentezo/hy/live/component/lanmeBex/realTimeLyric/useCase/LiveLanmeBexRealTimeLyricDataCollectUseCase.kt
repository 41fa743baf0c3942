package com.zentezo.hy.live.component.lanmeBex.realTimeLyric.useCase

import com.zentezo.hy.live.component.lanmeBex.realTimeLyric.manager.LiveLanmeBexRealTimeLyricDataManager
import com.zentezo.hy.live.component.lanmeBex.realTimeLyric.util.LiveLanmeBexRealTimeLyricLogUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class LiveLanmeBexRealTimeLyricDataCollectUseCase {
    /**
     * LiveLanmeBexRealTimeLyricDataCollectUseCase.Contract
     *
     * 用例契约
     */
    interface Contract {

        /**
         * 是否显示了歌词视图
         */
        fun isLyricViewVisible(): Boolean

        /**
         * 歌词开关回调
         */
        fun onShow4LyricView()

        /**
         * 歌词切换关闭回调
         */
        fun onHide4LyricView()

        /**
         * 座位布局样式发生变化
         */
        fun onChange4SeatLayoutStyle(isChangeHorizontalStyle: Boolean)
    }

    companion object {
        private const val TAG = "LiveLanmeBexRealTimeLyricDataCollectUseCase"
    }

    // 作用域
    private var scope: CoroutineScope? = null

    // 协程Job
    private var collectJob: Job? = null

    /**
     * 作用域激活
     */
    fun ensureScope() {
        // A new scope is built only when none exists or the previous one was cancelled, so work
        // can start again after cancelScope.
        if (scope?.isActive != true) {
            // SupervisorJob keeps one failing child coroutine from cancelling its siblings or the
            // scope.
            val context = b0_2.c() + SupervisorJob()
            scope =  CoroutineScope(context + CoroutineExceptionHandler { _, exception ->
                LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().error(
                    TAG,
                    "checkMainCoroutineScopeActive",
                    "协程作用域内发生异常 ${exception.message}"
                )
            })
        }
    }

    /**
     * 获取作用域
     */
    fun getScope(): CoroutineScope? {
        ensureScope()
        return scope
    }

    /**
     * 取消作用域内协程
     */
    fun cancelScope() {
        scope?.cancel()
    }

    /**
     * 开始数据收集
     */
    fun startCollectFlow(contract: Contract) {
        // Prevents a second pair of collectors while the first is running; after cancelScope the
        // job is inactive and collection can restart.
        if (collectJob?.isActive == true) return
        collectJob = getScope()?.launch {
            // Each flow gets its own child so both are collected at once; the parent job stays
            // active until the scope is cancelled.
            launch {
                // collectLatest drops unfinished handling of an older value when a newer one
                // arrives.
                LiveLanmeBexRealTimeLyricDataManager.get().lyricVisibilitySharedFlow.collectLatest { isVisible ->
                    LiveLanmeBexRealTimeLyricLogUtil.getLogProvider()
                        .info(TAG, "collectFlow", "是否展示歌词视图:$isVisible")
                    if (isVisible) {
                        // Show only when not already shown; hiding is requested on every false
                        // value.
                        if (contract.isLyricViewVisible().not()) {
                            contract.onShow4LyricView()
                        }
                    } else {
                        contract.onHide4LyricView()
                    }
                }
            }
            launch {
                // Plain collect handles every layout change in order, none skipped.
                LiveLanmeBexRealTimeLyricDataManager.get().getLyricSwitchSharedFlow().collect { isChangeHorizontalStyle ->
                    LiveLanmeBexRealTimeLyricLogUtil.getLogProvider()
                        .info(TAG, "collectFlow", "坐席布局样式有变动")
                    contract.onChange4SeatLayoutStyle(isChangeHorizontalStyle)
                }
            }
        }
    }
}
