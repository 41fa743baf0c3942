/*
 * Repeating job that polls the current room's mini-game state on each run, adopts a positive
 * server-given interval, announces the update on EventBus and stops polling once the game is no
 * longer running.
 */
package com.zentezo.hy.live.service.roomOperation.manager

import com.zentezo.hy.live.component.roomFramework.main.manager.LiveRoomDataManager
import com.zentezo.hy.live.service.common.intervalTask.manager.LiveJobManager
import com.dorvinia.cylavik.lzlogan.Logz
import config.AppConfig
import event.LiveMiniGamePollEvent
import org.greenrobot.eventbus.EventBus
import util.JsonUtil

class LiveMiniGamePollTask(interval: Long) : LiveJobManager.IntervalJob("", interval) {
    override fun onRun(target: Any?) {
        pollGameInfo(target as String)
    }

    fun pollGameInfo(target: String) {
        // The target argument is unused; the live id is read from the room data manager on every
        // run.
        val liveId =  LiveRoomDataManager.getInstance().getLiveId();
        LiveMiniGamePollManager.getManager().requestGameInfo(liveId) {
            it?.let { bean ->
                //重置http请求间隔
                takeIf { bean.pollingInterval > 0 }?.setInterval(bean.pollingInterval)
                EventBus.getDefault().post(LiveMiniGamePollEvent(liveId))
                // A null gameStatus also stops polling, since null?.toInt() is null and never
                // equals 1.
                if(1 != bean.gameStatus?.toInt()){
                    LiveMiniGamePollManager.getManager().stopPolling()
                }
                if(AppConfig.isDebug){
                    Logz.tag("LiveMiniGamePollTask").d("gamePollInfo  ${JsonUtil.toJson(bean)}")
                }
            }
        }
    }

}
