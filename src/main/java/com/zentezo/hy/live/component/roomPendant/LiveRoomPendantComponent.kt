/*
 * Owns at most one LiveActivitiesView and forwards the room's pendant calls to it, doing nothing
 * when none exists. Calls that take an activity act only when the view is bound to that activity,
 * so one room activity cannot change or release another's pendant. startTimerToDestroyH5 posts a
 * main-thread task that releases the view and sets h5Destroyed. activationH5 and onH5Restart first
 * cancel that task, and onH5Restart runs its callback only if the release already happened.
 */
package com.zentezo.hy.live.component.roomPendant

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep

import com.zentezo.hy.live.component.common.base.BaseStability
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager
import com.zentezo.hy.live.component.roomPendant.activity.ui.widget.LiveActivitiesView
import com.zentezo.hy.live.component.roomPendant.contract.LiveIRoomPendantComponentContract

/**
 * Holds the room's H5 activity pendant: one LiveActivitiesView, bound to the room activity that
 * built it. A hidden activity's pendant is destroyed by a timer; onH5Restart rebuilds it then.
 */
@Keep
class LiveRoomPendantComponent : BaseStability(), LiveIRoomPendantComponentContract {

    companion object {
        /** Delay before a hidden activity's pendant is destroyed: not given in the tree, so 0. */
        private const val DESTROY_H5_DELAY = 0L
    }

    private var activitiesView: LiveActivitiesView? = null
    private var liveId = 0L
    /**
     * True only between a timed release and the next onH5Restart or initH5ActivitiesView.
     */
    private var h5Destroyed = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the pending destroy task so it can be removed; it is null when nothing is scheduled.
     */
    private var destroyTask: Runnable? = null

    override fun initH5ActivitiesView(activity: Activity, type: Int, listener: LiveActivitiesView.LiveActivitiesListener) {
        // Any earlier pendant is released before the new one replaces it.
        activitiesView?.release2()
        val view = LiveActivitiesView(activity, type)
        view.bindListener(listener, false)
        // The id from an earlier setLiveId is applied here, so setLiveId and initH5ActivitiesView
        // may be called in either order.
        view.setLiveId(liveId)
        view.requestActivities()
        activitiesView = view
        h5Destroyed = false
    }

    override fun setLiveId(liveId: Long) {
        this.liveId = liveId
        activitiesView?.setLiveId(liveId)
    }

    override fun sendSceneIfNeeded() {
        activitiesView?.requestActivities()
    }

    override fun setActivityPendantVisible(visible: Boolean) {
        activitiesView?.setVisible(visible)
    }

    override fun refreshActivityPendantViewVisible() {
        activitiesView?.refreshVisibility()
    }

    override fun getFenvaNiaPlaying(): Boolean = LiveRoomOperationFenvaNiaInfoCacheManager.get().isFenvaNiaShowing()

    override fun setActivityState(activity: Activity, state: Boolean) {
        activitiesView?.takeIf { it.isBoundTo(activity) }?.setActivityState2(state)
    }

    override fun resetBlank() {
        activitiesView?.resetWebView()
    }

    override fun activationH5(activity: Activity, onActivated: () -> Unit) {
        cancelDestroy()
        onActivated()
    }

    override fun startTimerToDestroyH5(activity: Activity) {
        cancelDestroy()
        val task = Runnable {
            // Cleared first so that a later cancelDestroy has no finished task to remove.
            destroyTask = null
            // If a pendant for another activity was built in the meantime, the task does nothing
            // and h5Destroyed stays false.
            if (activitiesView?.isBoundTo(activity) == true) {
                releaseH5ActivitiesManager(activity)
                h5Destroyed = true
            }
        }
        destroyTask = task
        // Even with a delay of 0 the task runs on a later main-loop pass, not right away, so a
        // cancel made before then still stops it.
        handler.postDelayed(task, DESTROY_H5_DELAY)
    }

    override fun onH5Restart(activity: Activity, onRestarted: () -> Unit) {
        cancelDestroy()
        // If the destruction was cancelled in time, the pendant still exists and onRestarted is
        // skipped.
        if (h5Destroyed) {
            h5Destroyed = false
            onRestarted()
        }
    }

    override fun releaseH5ActivitiesManager(activity: Activity) {
        activitiesView?.takeIf { it.isBoundTo(activity) }?.let {
            it.release2()
            activitiesView = null
        }
    }

    private fun cancelDestroy() {
        destroyTask?.let { handler.removeCallbacks(it) }
        destroyTask = null
    }
}
