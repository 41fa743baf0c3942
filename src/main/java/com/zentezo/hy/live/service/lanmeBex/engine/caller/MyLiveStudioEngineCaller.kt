/*
 * Engine caller for the user's own live session, supplying MyLiveStudioInteractiveEventHandlerImpl
 * as its handler. It tracks a liveActive flag, which isLive reads. Joining a channel sets the flag
 * and starts LiveBeInLivingService. clearSession performs a wider teardown: it leaves the channel,
 * resets state and player data, stops music, unregisters the network flag, and notifies observers
 * before clearing liveActive.
 */
package com.zentezo.hy.live.service.lanmeBex.engine.caller

import com.zentezo.hy.live.service.lanmeBex.engine.impl.MyLiveStudioInteractiveEventHandlerImpl
import com.zentezo.hy.live.service.lanmeBex.engine.service.LiveBeInLivingService
import com.dorvinia.cylavik.itnet.network.NetWorkChangeListener
import com.dorvinia.cylavik.liveinteractive.IInteractiveEventHandler
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import app.manager.ActivityStack
import app.notification.NotificationCenter

class MyLiveStudioEngineCaller : BaseLiveEngineCaller() {

    private val eventHandler: MyLiveStudioInteractiveEventHandlerImpl by lazy {
        MyLiveStudioInteractiveEventHandlerImpl()
    }

    val eventHandlerImpl get() = eventHandler

    /**
     * Set true in onChannelJoined and set false at the end of clearSession.
     */
    private var liveActive = false
    fun isLive(): Boolean = liveActive

    override fun getInteractiveHandler(): IInteractiveEventHandler = eventHandlerImpl

    override fun clearSession() {
        super.clearSession()
        // Skipped when there is no current activity; the rest of the teardown still runs.
        ActivityStack.getInstance().getCurrentActivity()?.let {
            LiveBeInLivingService.stopService(it)
        }
        // Teardown order: stop the service, leave, reset state, pause music (persisting not
        // playing), clear the listener's registered flag, then post false to "update_my_live_state".
        leaveChannel4()
        resetState()
        LivePlayerHelper.getInstance().resetLiveData()
        musicCaller.stopMusic()
        NetWorkChangeListener.registered = false
        NotificationCenter.getInstance().post("update_my_live_state", false)
        // Cleared last, after every teardown step above has run.
        liveActive = false
    }

    override fun onChannelJoined(channelId: Long) {
        super.onChannelJoined(channelId)
        // Set before the service start, so isLive is true even when no activity is available to
        // start it.
        liveActive = true
        ActivityStack.getInstance().getCurrentActivity()?.let {
            LiveBeInLivingService.startService(it)
        }
    }

    override fun onLeft() {
        super.onLeft()
        liveActive = true
    }
}
