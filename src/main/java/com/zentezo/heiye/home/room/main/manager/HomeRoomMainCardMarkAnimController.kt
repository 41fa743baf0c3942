/*
 * Runs a main-thread polling loop while visible cards still show a mark banner or active up-mic
 * state. After attachRecyclerView, each switch to the idle scroll state schedules the check task,
 * and any other scroll state cancels it. The task scans visible grid positions and reposts itself
 * every 2.5 s while any matching card is active. When none is active, the loop stops until the
 * next idle state or scheduleAnim(true).
 */
package com.zentezo.heiye.home.room.main.manager

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.heiye.home.room.feed.activityResource.ui.adapter.widget.HomeRoomFeedActivityResourceCardItemView
import com.zentezo.heiye.home.room.feed.liveCard.adapter.ui.widget.HomeRoomFeedLiveCardShortItemView

class HomeRoomMainCardMarkAnimController {
    /**
     * This is the repeat interval; the first run after scheduling waits half of it, 1250 ms.
     */
    private val delayMillis = 2500L
    private val handler = Handler(Looper.getMainLooper())
    private var recyclerView: RecyclerView? = null

    fun attachRecyclerView(recyclerview: RecyclerView) {
        recyclerView = recyclerview
        recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Idle restarts the loop. Dragging or settling cancels pending runs, so no scan
                // happens mid-scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scheduleAnim(true)
                } else {
                    handler.removeCallbacks(markAnimTask)
                }
            }
        })
    }

    // 可见区域内仍有卡片需要动画时，延时重新执行
    private val markAnimTask: Runnable = object : Runnable {
        override fun run() {
            var shouldContinueAnim = false
            recyclerView?.apply {
                val startIndex: Int
                val endIndex: Int
                val layoutManager = layoutManager
                // Only GridLayoutManager supplies the visible range; any other manager gives -1,
                // which ends the run with no repost.
                if (layoutManager is GridLayoutManager) {
                    startIndex = layoutManager.findFirstVisibleItemPosition()
                    endIndex = layoutManager.findLastVisibleItemPosition()
                } else {
                    startIndex = -1
                    endIndex = -1
                }
                // An empty list also reports -1 here, so the loop stops.
                if (startIndex < 0 || endIndex < startIndex) {
                    return@apply
                }
                for (i in startIndex..endIndex) {
                    // Positions not yet laid out have no holder, so the null result is skipped.
                    val itemView = findViewHolderForAdapterPosition(i)?.itemView
                    if (itemView is HomeRoomFeedLiveCardShortItemView) {
                        if (itemView.isMarkBannerShowing()) {
                            shouldContinueAnim = true
                        }
                    }else if(itemView is HomeRoomFeedActivityResourceCardItemView){
                        if (itemView.isUpMicActive()) {
                            shouldContinueAnim = true
                        }
                    }
                }
            }
            if (shouldContinueAnim) {
                // Removing first keeps a queued copy and this repost from forming two loops.
                handler.removeCallbacks(this)
                handler.postDelayed(this, delayMillis)
            }
        }
    }


    fun scheduleAnim(enable: Boolean) {
        // At most one run stays pending; scheduleAnim(false) only stops the loop.
        handler.removeCallbacks(markAnimTask)
        if (enable) {
            handler.postDelayed(markAnimTask, delayMillis / 2)
        }
    }
}
