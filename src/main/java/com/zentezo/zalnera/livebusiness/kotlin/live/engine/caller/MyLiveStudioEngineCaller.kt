package com.zentezo.zalnera.livebusiness.kotlin.live.engine.caller

import com.zentezo.hy.live.service.lanmeBex.engine.impl.MyLiveStudioInteractiveEventHandlerImpl
import com.zentezo.zalnera.livebusiness.kotlin.live.service.BeInLivingService
import com.dorvinia.cylavik.common.base.utils.LivePlayerHelper
import com.dorvinia.cylavik.common.managers.ActivityTaskManager
import app.notification.NotificationCenter
import com.dorvinia.cylavik.itnet.network.NetWorkChangeListener
import com.dorvinia.cylavik.liveinteractive.IInteractiveEventHandler
import com.dorvinia.cylavik.sdk.platformtools.PlatformLiveUtils

class MyLiveStudioEngineCaller : BaseLiveEngineCaller() {
    /**
     * 电台音乐
     */
    val musicCaller: LivePlayMusicCaller by lazy {
        LivePlayMusicCaller()
    }

    /**
     * 互动
     */
    private val eventHandler: MyLiveStudioInteractiveEventHandlerImpl by lazy {
        MyLiveStudioInteractiveEventHandlerImpl()
    }

    /**
     * 获得互动模块事件处理者
     */
    override fun getEventHandler(): IInteractiveEventHandler? {
        return eventHandler
    }

    private var mIsLiving = false

    fun isLiving(): Boolean {
        return mIsLiving
    }

    override fun onJoinLiveSuccess(uid: Long) {
        super.onJoinLiveSuccess(uid)
        // Set only after the base join handling has run, so isLiving is still false during it.
        mIsLiving = true
        //开启message收集的服务
        ActivityTaskManager.getInstance().topActivity?.let {
            BeInLivingService.start(it)
        }
    }

    override fun onExitLive() {
        super.onExitLive()
        //退出直播间，停止message收集的服务
        ActivityTaskManager.getInstance().topActivity?.let {
            BeInLivingService.stop(it)
        }
        //退了进入直播间，恢复初始数据
        resetLiveData()
        PlatformLiveUtils.releasePlayer()
        PlatformLiveUtils.releaseBeauty()
        musicCaller.onExitLive()
        LivePlayerHelper.getInstance().release()
        NetWorkChangeListener.isRemindJockeyLiveMobileNetwork = false
        // Observers of "update_my_live_state" receive false once the live has ended.
        NotificationCenter.getInstance().postNotification("update_my_live_state", false)
        // Cleared last, so isLiving stays true while the player, beauty, music and helper are
        // being released.
        mIsLiving = false
    }

    override fun onMiniLive() {
        super.onMiniLive()
        // Minimizing keeps the live counted as running; only onExitLive clears the flag.
        mIsLiving = true
    }

    override fun onMusicPlayFinished() {
        super.onMusicPlayFinished()
        // The music caller is told only after the base handling has finished.
        musicCaller.onMusicPlayFinished()
    }

    override fun onSpeakingByMySelf() {
        super.onSpeakingByMySelf()
        musicCaller.onSpeakingByMySelf()
    }

}
