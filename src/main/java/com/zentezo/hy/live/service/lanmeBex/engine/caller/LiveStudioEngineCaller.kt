/*
 * Studio-side engine caller built on BaseLiveEngineCaller, supplying a lazily created
 * LiveStudioInteractiveEventHandlerImpl as its interactive handler. Joining a channel starts
 * LiveBeInLivingService on the current activity. clearSession reports play duration, leaves the
 * channel and stops that service.
 */
package com.zentezo.hy.live.service.lanmeBex.engine.caller

import com.zentezo.hy.live.component.common.bean.CallChannel
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveDurationLanvoTix
import com.zentezo.hy.live.service.lanmeBex.engine.impl.LiveStudioInteractiveEventHandlerImpl
import com.zentezo.hy.live.service.lanmeBex.engine.service.LiveBeInLivingService
import com.dorvinia.cylavik.liveinteractive.IInteractiveEventHandler
import app.manager.ActivityStack

class LiveStudioEngineCaller : BaseLiveEngineCaller() {

    /**
     * Created on first use; eventHandlerImpl and getInteractiveHandler hand out this same
     * instance.
     */
    private val eventHandler: LiveStudioInteractiveEventHandlerImpl by lazy {
        LiveStudioInteractiveEventHandlerImpl()
    }

    val eventHandlerImpl get() = eventHandler

    // 传入的频道有效且与当前频道不同时返回 true
    fun isDifferentChannel(callChannel: CallChannel?): Boolean {
        // Example: incoming null or inactive → false; incoming active, current null or inactive →
        // true; both active → true unless both channelId and appKey match.
        return callChannel?.isActiveChannel == true && !(getCallChannel()?.isActiveChannel == true && callChannel.channelId == getCallChannel()?.channelId && callChannel.appKey == getCallChannel()?.appKey)
    }

    fun exitChannel() {
        leaveChannel4()
    }

    override fun getInteractiveHandler(): IInteractiveEventHandler = eventHandlerImpl


    override fun clearSession() {
        super.clearSession()
        // The duration report runs before leaving the channel.
        LiveDurationLanvoTix.reportPlayDuration(false)
        leaveChannel4()
        // The service is stopped only when a current activity exists; otherwise this step is
        // skipped.
        ActivityStack.getInstance().getCurrentActivity()?.let {
            LiveBeInLivingService.stopService(it)
        }
    }

    override fun onChannelJoined(channelId: Long) {
        super.onChannelJoined(channelId)
        ActivityStack.getInstance().getCurrentActivity()?.let {
            LiveBeInLivingService.startService(it)
        }
    }

    override fun onLeft() {
        super.onLeft()
    }

}
