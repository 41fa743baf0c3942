package com.zentezo.hy.live.component.roomPendant.contract

import android.app.Activity
import com.zentezo.hy.live.component.common.contract.LiveIRoomComponentContract
import com.zentezo.hy.live.component.roomPendant.activity.ui.widget.LiveActivitiesView

/**
 * The room-pendant component as other components reach it through LiveComponentProvider: the
 * room's H5 activity pendant (LiveActivitiesView) and its life with the room activity.
 */
interface LiveIRoomPendantComponentContract : LiveIRoomComponentContract {

    /** Builds the activity pendant for the room activity and requests its entry. */
    fun initH5ActivitiesView(activity: Activity, type: Int, listener: LiveActivitiesView.LiveActivitiesListener)

    fun setLiveId(liveId: Long)

    /** Requests the activity entry again (on a role change, after a room change). */
    fun sendSceneIfNeeded()

    fun setActivityPendantVisible(visible: Boolean)

    /** Re-applies the pendant's visibility, which hides while the small game shows. */
    fun refreshActivityPendantViewVisible()

    /** True while the room's small game (fenvaNia) shows over the room. */
    fun getFenvaNiaPlaying(): Boolean

    fun setActivityState(activity: Activity, state: Boolean)

    /** Releases the pendant web view and hides it, keeping the pendant itself. */
    fun resetBlank()

    /** Activates the H5 pendant: a pending destruction is dropped and onActivated runs. */
    fun activationH5(activity: Activity, onActivated: () -> Unit)

    /** Schedules the pendant of a hidden activity for destruction. */
    fun startTimerToDestroyH5(activity: Activity)

    /** On restart: a pending destruction is dropped; when it already ran, onRestarted runs. */
    fun onH5Restart(activity: Activity, onRestarted: () -> Unit)

    fun releaseH5ActivitiesManager(activity: Activity)
}
