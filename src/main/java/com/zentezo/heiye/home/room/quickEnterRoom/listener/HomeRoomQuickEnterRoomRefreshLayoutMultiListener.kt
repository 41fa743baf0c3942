/*
 * Translates the refresh layout's state changes into two simpler signals for subclasses:
 * onPullStarted when a pull begins from rest, and onRefreshIdle when the layout settles or
 * finishes. Every other OnMultiListener callback has an empty body, so a subclass must implement
 * only the two abstract methods and can override any other hook it needs. Each state change is
 * logged before it is checked.
 */
package com.zentezo.heiye.home.room.quickEnterRoom.listener

import com.zentezo.heiye.home.room.main.utils.HomeRoomMainLogUtil
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnMultiListener

abstract class HomeRoomQuickEnterRoomRefreshLayoutMultiListener : OnMultiListener {

    companion object {}

    /**
     * Called on any change into None, RefreshFinish or LoadFinish; a refresh that goes to
     * RefreshFinish and then to None calls it once for each.
     */
    abstract fun onRefreshIdle()
    /**
     * Called only when the layout leaves None and goes straight into a pull-down or pull-up state.
     */
    abstract fun onPullStarted()

    override fun onFooterFinish(footer: RefreshFooter?, isSuccess: Boolean) {

    }

    override fun onHeaderFinish(header: RefreshHeader?, isSuccess: Boolean) {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    override fun onFooterMoving(
        footer: RefreshFooter?,
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        extendHeight: Int
    ) {
    }

    override fun onFooterReleased(footer: RefreshFooter?, height: Int, extendHeight: Int) {
    }

    override fun onFooterStartAnimator(footer: RefreshFooter?, height: Int, extendHeight: Int) {
    }

    override fun onHeaderMoving(
        header: RefreshHeader?,
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        extendHeight: Int
    ) {
    }

    override fun onHeaderReleased(header: RefreshHeader?, height: Int, extendHeight: Int) {
    }

    override fun onHeaderStartAnimator(header: RefreshHeader?, height: Int, extendHeight: Int) {
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        HomeRoomMainLogUtil.getLogProvider().log(
            "HomeRoomQuickEnterRoomRefreshLayoutMultiListener",
            "onStateChanged",
            "oldState = $oldState, newState = $newState"
        )
        // Example: a change from None to PullDownToRefresh fires onPullStarted, but a change from
        // ReleaseToRefresh back to PullDownToRefresh does not, because the old state is not None.
        if(oldState == RefreshState.None
            && (newState == RefreshState.PullDownToRefresh
                    || newState == RefreshState.PullUpToLoad)){
            onPullStarted()
        }

        if (newState == RefreshState.None
            || newState == RefreshState.RefreshFinish
            || newState == RefreshState.LoadFinish
        ) {
            onRefreshIdle()
        }
    }
}
