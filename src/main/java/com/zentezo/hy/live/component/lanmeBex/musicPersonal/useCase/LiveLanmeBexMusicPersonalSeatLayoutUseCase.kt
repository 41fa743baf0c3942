/*
 * Turns seat-layout state events into contract callbacks and exposure reports, using the main
 * handler for timing. A pending event notifies the contract at once and arms one timeout that
 * later resolves the layout as not virtual. A resolved event cancels that timeout and resolves
 * directly. Each resolution is reported unless it repeats the last report.
 */
package com.zentezo.hy.live.component.lanmeBex.musicPersonal.useCase

import android.os.Handler
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.lanvoTix.LiveLanmeBexMusicPersonalLanvoTixService
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.event.LiveLanmeBexMusicPersonalStateEvent
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.spider.core.SpiderCoreComponent

class LiveLanmeBexMusicPersonalSeatLayoutUseCase {
    interface Contract {
        fun onLayoutResolved(isVirtualVisible: Boolean)
        fun onLayoutPending()
    }

    private val mMainHandler: Handler by lazy { SpiderCoreComponent.get().getMainHandler() }

    /**
     * Non-null only while a timeout is armed; it also blocks posting a second one.
     */
    private var pendingRunnable: Runnable? = null
    /**
     * Last reported id and state, used to drop repeats; zero means nothing is reported yet.
     */
    private var lastReportedId: Long = 0
    private var lastReportedState: Int = 0

    /**
     * Clears the timeout and the repeat memory, so the next resolution is reported even if it
     * matches the last one.
     */
    fun reset() {
        cancelPending()
        lastReportedId = 0
        lastReportedState = 0
    }

    fun cancelPending() {
        pendingRunnable?.let(mMainHandler::removeCallbacks)
        pendingRunnable = null
    }

    fun handleStateEvent(
        event: LiveLanmeBexMusicPersonalStateEvent,
        id: Long,
        capacity: Long,
        contract: Contract,
    ) {
        if (event.state == LiveLanmeBexMusicPersonalStateEvent.SeatLayoutState.PENDING) {
            contract.onLayoutPending()
            schedulePending(id, capacity, contract)
            return
        }
        cancelPending()
        notifyLayoutResolved(event.isVirtualVisible, id, capacity, contract)
    }

    // If the layout stays pending too long, it is resolved as not virtual.
    private fun schedulePending(
        id: Long,
        capacity: Long,
        contract: Contract,
    ) {
        // Repeated pending events keep the first timer and its id, capacity and contract, so the
        // 3000 ms run from the first pending event.
        if (pendingRunnable != null) {
            return
        }
        pendingRunnable = Runnable {
            // Cleared before resolving so a later pending event can arm a new timer.
            pendingRunnable = null
            notifyLayoutResolved(false, id, capacity, contract)
        }.also {
            mMainHandler.postDelayed(it, PENDING_TIMEOUT_MS)
        }
    }

    private fun notifyLayoutResolved(
        isVirtualVisible: Boolean,
        id: Long,
        capacity: Long,
        contract: Contract,
    ) {
        contract.onLayoutResolved(isVirtualVisible)
        reportExposure(isVirtualVisible, id, capacity)
    }

    private fun reportExposure(
        isVirtualVisible: Boolean,
        id: Long,
        capacity: Long,
    ) {
        // Unless isModeTen holds and id and capacity are both positive, nothing is reported and
        // the repeat memory stays unchanged.
        if (!LiveRoomSeatManager.getInstance().isModeTen || id <= 0 || capacity <= 0) {
            return
        }
        val reportState = if (isVirtualVisible) 2 else 1
        // e.g. resolving id 7 as visible twice reports state 2 once; switching to not visible then
        // reports 1.
        if (lastReportedId == id && lastReportedState == reportState) {
            return
        }
        lastReportedId = id
        lastReportedState = reportState
        LiveLanmeBexMusicPersonalLanvoTixService.get().reportSeatLayoutElementExposure(id, reportState, capacity)
    }

    companion object {
        private const val PENDING_TIMEOUT_MS = 3000L
    }
}
