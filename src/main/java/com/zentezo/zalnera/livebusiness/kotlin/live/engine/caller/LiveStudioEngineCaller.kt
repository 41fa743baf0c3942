/*
 * Extends BaseLiveEngineCaller with a lazily built interactive event handler and starts or stops
 * BeInLivingService from the current top activity as a live room is joined or left. On exit and
 * before a room switch it calls resetLiveData. The two check methods compare a requested channel
 * or uid against the inherited joinedChannelInfo and joinUid.
 */
package com.zentezo.zalnera.livebusiness.kotlin.live.engine.caller

import com.zentezo.hy.live.service.lanmeBex.engine.impl.LiveStudioInteractiveEventHandlerImpl
import com.zentezo.zalnera.livebusiness.kotlin.live.service.BeInLivingService
import com.dorvinia.cylavik.common.managers.ActivityTaskManager
import com.zentezo.hy.live.component.common.bean.CallChannel
import com.dorvinia.cylavik.liveinteractive.IInteractiveEventHandler

class LiveStudioEngineCaller : BaseLiveEngineCaller() {


    /**
     * 互动
     */
    private val eventHandler: LiveStudioInteractiveEventHandlerImpl by lazy {
        LiveStudioInteractiveEventHandlerImpl()
    }

    /**
     * 获得互动模块事件处理者
     */
    override fun getEventHandler(): IInteractiveEventHandler? {
        return eventHandler
    }

    override fun onJoinLiveSuccess(uid: Long) {
        super.onJoinLiveSuccess(uid)
        //开启message收集的服务
        val topActivity = ActivityTaskManager.getInstance().topActivity
        // With no top activity the service is simply not started.
        topActivity?.let {
            BeInLivingService.start(it)
        }
    }

    /**
     * True for a non-null valid channel when nothing is joined, the joined channel is invalid, or
     * the ids differ; e.g. joined valid id 5 and request 5 gives false, request 6 gives true.
     */
    fun needSwitchChannel(callChannel: CallChannel?): Boolean {
        return (null != callChannel
                && callChannel.isValid()
                && ((null == joinedChannelInfo
                || !(joinedChannelInfo!!.isValid() && callChannel.channelId == joinedChannelInfo!!.channelId))))
    }

    /**
     * A uid of 0 never counts as a change.
     */
    fun checkJoinUidChangeOrNot(uid: Long): Boolean {
        return uid != 0L && uid != joinUid
    }

    override fun onExitLive() {
        super.onExitLive()
        //退了进入直播间，恢复初始数据
        resetLiveData()
        //退出直播间，停止message收集的服务
        val topActivity = ActivityTaskManager.getInstance().topActivity
        topActivity?.let {
            BeInLivingService.stop(it)
        }
    }

    override fun onMiniLive() {
        super.onMiniLive()
    }


    /**
     * 切换直播间前，清除一些数据
     */
    fun onSwitchLive() {
        // Same reset as onExitLive, but the service keeps running.
        resetLiveData()
    }

}
