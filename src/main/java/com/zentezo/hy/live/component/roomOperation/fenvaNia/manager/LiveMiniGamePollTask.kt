/*
 * Polls game info for the current room on LiveJobManager's interval scheduler and turns each
 * response into a change event. Each response is compared with the previous one held by the poll
 * manager to derive a status-changed flag and a selected-game-changed flag, which are posted with
 * the mini-game-mode flag only while the cache manager is enabled. The interval follows the
 * server's pollingInterval, and polling stops once the game type is invalid or the status is not
 * 1.
 */
package com.zentezo.hy.live.component.roomOperation.fenvaNia.manager

import app.common.MainThread2
import app.live.event.LiveRoomOperationFenvaNiaPollResultEvent
import app.text.JsonUtils2
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.fenvaNia.define.LiveRoomOperationFenvaNiaBizGameType
import com.zentezo.hy.live.component.roomOperation.fenvaNia.util.LiveRoomOperationFenvaNiaLogUtil
import com.zentezo.hy.live.service.common.intervalTask.manager.LiveJobManager
import com.dorvinia.cylavik.lzlogan.Logz
import org.greenrobot.eventbus.EventBus

/**
 * Each run fetches game info, posts a LiveRoomOperationFenvaNiaPollResultEvent and may stop polling.
 */
class LiveMiniGamePollTask(liveId: Long) :
    LiveJobManager.WeakReferenceTask<String>("", liveId) {

    override fun runOnTarget(target: String) {
        // Queries the room currently held by LivePlayerHelper, not the liveId given at construction.
        val liveId = LivePlayerHelper.getInstance().liveId
        // A null response does nothing: no event, no interval change and no stop, so polling
        // continues.
        LiveRoomOperationFenvaNiaPollManager.get().requestGameInfo(liveId) { data, oldData ->
            data?.let {
                // Only a positive pollingInterval replaces the interval; 0 or a negative value
                // keeps the current one.
                this@LiveMiniGamePollTask.takeIf { data.pollingInterval > 0 }
                    ?.setInterval(data.pollingInterval)

                // True if either the new or the old response is SMALL_GAME, so leaving a small
                // game (old 3, new 1) still reaches the helper as mini-game mode and can close it.
                val isFenvaNiaModel = data.gameType ==
                        LiveRoomOperationFenvaNiaBizGameType.SMALL_GAME ||
                        oldData?.gameType == LiveRoomOperationFenvaNiaBizGameType.SMALL_GAME

                // a switch between status 0 and status 2 is not treated as a change
                val gameStatusChanged =
                    if (data.gameStatus != oldData?.gameStatus) {
                        // Example: old null and new 1 gives true, since null differs from 1 and
                        // neither exempt pair matches; old 1 and new 0 also gives true.
                        !(oldData?.gameStatus == 0 &&
                                data.gameStatus == 2
                                || oldData?.gameStatus == 2 &&
                                data.gameStatus == 0)

                    } else {
                        false
                    }
                // Any of the four identity fields differing counts; a first response with a bean
                // against a null oldData is true, while two null beans give false.
                val selectedGameChanged =
                    if (data.fenvaNiaBean?.gameId != oldData?.fenvaNiaBean?.gameId ||
                        data.fenvaNiaBean?.gameRoomId != oldData?.fenvaNiaBean?.gameRoomId ||
                        data.fenvaNiaBean?.bizId != oldData?.fenvaNiaBean?.bizId ||
                        data.fenvaNiaBean?.channel != oldData?.fenvaNiaBean?.channel
                    ) {
                        true
                    } else {
                        false
                    }

                LiveRoomOperationFenvaNiaLogUtil.fenvaNia.logDebugWithArgs(
                    "LiveMiniGamePollTask",
                    "run",
                    "liveId = $liveId, isGameStatusChange = ${gameStatusChanged || selectedGameChanged} " +
                            "isFenvaNia = $isFenvaNiaModel, old status = ${oldData?.gameStatus}, new status = ${data.gameStatus}"
                )

                // When disabled, no event is posted and the cache for this room is cleared
                // instead; the stop checks below still run.
                if (LiveRoomOperationFenvaNiaInfoCacheManager.get().isEnabled()) {
                    EventBus.getDefault().post(
                        LiveRoomOperationFenvaNiaPollResultEvent(
                            liveId,
                            isFenvaNiaModel,
                            gameStatusChanged || selectedGameChanged,
                            data.gameStatus ?: 0
                        )
                    )
                } else {
                    LiveRoomOperationFenvaNiaInfoCacheManager.get().clearIfRoom(liveId)
                }
                // A null gameType is checked as 0, the UNKNOWN code.
                if (!LiveRoomOperationFenvaNiaPollManager.get().isValidGameType(data.gameType ?: 0)) {
                    LiveRoomOperationFenvaNiaPollManager.get().stopPolling()
                }
                // Only status 1 keeps polling; null or any other status stops it, so one run may
                // call stopPolling twice.
                if (data.gameStatus != 1) {
                    LiveRoomOperationFenvaNiaPollManager.get().stopPolling()
                }
                if (MainThread2.isEnabled) {
                    Logz.tag("LiveMiniGamePollTask").d("gamePollInfo ${JsonUtils2.toJson(data)}")
                }
            }
        }
    }

    companion object {
    }
}
