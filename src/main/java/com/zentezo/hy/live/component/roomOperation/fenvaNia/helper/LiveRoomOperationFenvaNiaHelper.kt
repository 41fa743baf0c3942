/*
 * Drives the room's mini-game fragment from poll results. renderFenvaNia reads the cached model:
 * status 1 hands the bean to HYFenvaNiaManager, adds or re-shows the fragment and registers
 * listeners, while a transition to 0 or 2, or a missing bean, hides it after releasing the game.
 * The single fenvaNiaFragment is created on first render and afterwards only shown or hidden here.
 * Start reports go out on first load and in showFenvaNia, close reports on each real hide.
 */
package com.zentezo.hy.live.component.roomOperation.fenvaNia.helper

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.live.event.LiveRoomOperationFenvaNiaPollResultEvent
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.fenvaNia.lanvoTix.LiveRoomOperationFenvaNiaLanvoTixService
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager
import com.zentezo.hy.live.component.roomOperation.fenvaNia.util.LiveRoomOperationFenvaNiaLogUtil
import com.zentezo.hy.live.component.lanmeBex.fenvaNia.ui.fragment.LiveLanmeBexFenvaNiaMainFragment
import com.zentezo.hy.small.game.bean.HYFenvaNiaData
import com.zentezo.hy.small.game.bean.HYFenvaNiaRDSBasicData
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager
import com.zentezo.hy.small.game.util.HYFenvaNiaRdsUtil

class LiveRoomOperationFenvaNiaHelper {

    /**
     * Assigned once by renderFenvaNiaFragment and never cleared here; while null, hideFenvaNia and
     * showFenvaNia return at once.
     */
    private var fenvaNiaFragment: Fragment? = null

    /**
     * Acts only while the fragment is showing, so repeated calls release and report once;
     * closeGameFrom goes to releaseGame unchanged.
     */
    fun hideFenvaNia(
        fragmentManager: FragmentManager,
        fenvaNiaBean: HYFenvaNiaData?,
        closeGameFrom: Int
    ) {
        val fragment = fenvaNiaFragment ?: return
        if (!fragment.isHidden) {
            LiveRoomOperationFenvaNiaLogUtil.fenvaNia.logInfoWithArgs(
                "LiveRoomOperationFenvaNiaHelper",
                "hideFenvaNiaContainer",
                "释放游戏资源，隐藏游戏 fragment"
            )
            (fragment as LiveLanmeBexFenvaNiaMainFragment).releaseGame(closeGameFrom)
            // commitAllowingStateLoss lets the hide run after the host saved its state, though the
            // change can be lost on restore.
            fragmentManager.beginTransaction()
                .hide(fragment)
                .commitAllowingStateLoss()
            reportFenvaNiaRds(fenvaNiaBean)
        }
    }

    /**
     * Shows the game fragment again after render hid it, and reports the start of the game.
     * Does nothing if no fragment was ever added.
     */
    fun showFenvaNia(
        fragmentManager: FragmentManager,
        fenvaNiaBean: HYFenvaNiaData?,
        openGameFrom: Int
    ) {
        val fragment = fenvaNiaFragment ?: return
        if (fragment.isHidden) {
            LiveRoomOperationFenvaNiaLogUtil.fenvaNia.logInfoWithArgs(
                "LiveRoomOperationFenvaNiaHelper",
                "showFenvaNia",
                "显示小游戏 fragment, from=$openGameFrom"
            )
            fragmentManager.beginTransaction()
                .show(fragment)
                .commitAllowingStateLoss()
            // With a null bean the fragment is still shown but no start report is sent.
            fenvaNiaBean?.let { reportRdsWithSceneType(it) }
        }
    }

    /**
     * Statuses 0 and 2 both mean no running game; null or any other value matches neither helper,
     * so renderFenvaNia then changes nothing.
     */
    private fun isGameStatusIdle(status: Int?) =
        status == 0 || status == 2

    private fun isGameStatusOpen(status: Int?) =
        status == 1

    fun renderFenvaNia(
        fragmentManager: FragmentManager,
        liveId: Long,
        container: Int,
        markView: View,
        event: LiveRoomOperationFenvaNiaPollResultEvent,
        playerStatusListener: HYFenvaNiaPlayerStatusListener,
        fenvaNiaStatusListener: HYFenvaNiaStatusListener
    ) {

        // The model comes from the cache for this liveId; the event only says whether the state
        // changed.
        val model = LiveRoomOperationFenvaNiaInfoCacheManager.get().getCachedModel(liveId)
        model?.fenvaNiaBean?.let {
            // setGameData runs before rendering so a reload or a newly added fragment sees the
            // current bean.
            if (isGameStatusOpen(model.gameStatus)) {
                HYFenvaNiaManager.get().setGameData(it)
                // On a change (status 1 after 0, or a new gameRoomId) this counts as a first load
                // and sends mode-dialog and start reports; a repeat poll of the same game only
                // re-renders, which may reload it.
                if (event.isGameStateChange) {
                    LiveRoomOperationFenvaNiaLogUtil.fenvaNia.logInfoWithArgs(
                        "LiveRoomOperationFenvaNiaHelper",
                        "renderFenvaNia",
                        "小游戏首次加载"
                    )
                    renderFenvaNiaFragment(fragmentManager, container, markView)
                    reportModeDialogView(it)
                    reportRdsWithSceneType(it)
                } else {
                    renderFenvaNiaFragment(fragmentManager, container, markView)
                }
                // Listeners are added again on every status-1 poll result, not only on first load.
                HYFenvaNiaManager.get().addPlayerStatusListener(playerStatusListener)
                HYFenvaNiaManager.get().addStatusListener(fenvaNiaStatusListener)
            }
            // Hides only on a real transition: a poll going from 1 to 0 carries the change flag
            // and closes with source 6, while a 0 to 2 switch does not.
            if (isGameStatusIdle(model.gameStatus)
                && event.isGameStateChange
            ) {
                markView.setGone()
                LiveRoomOperationFenvaNiaLogUtil.fenvaNia.logInfoWithArgs(
                    "LiveRoomOperationFenvaNiaHelper",
                    "renderFenvaNia",
                    "小游戏正常关闭"
                )
                // Close uses the game data held by HYFenvaNiaManager, not the cached bean.
                hideFenvaNia(fragmentManager, HYFenvaNiaManager.get().getCurrentGameData(), 6);
            }
        } ?: run {
            // Runs only when the model or its bean is null; the let block otherwise yields Unit,
            // so this never follows the status branches.
            markView.setGone()
            LiveRoomOperationFenvaNiaLogUtil.fenvaNia.logInfoWithArgs(
                "LiveRoomOperationFenvaNiaHelper",
                "renderFenvaNia",
                "数据为空，小游戏关闭"
            )
            hideFenvaNia(fragmentManager, HYFenvaNiaManager.get().getCurrentGameData(), 6);
        }
    }

    /**
     * Shows an existing hidden fragment without reporting, reloads the game when HYFenvaNiaManager
     * reports an ok status, or adds a new fragment when none exists; a new fragment is not
     * reloaded in that pass.
     */
    private fun renderFenvaNiaFragment(fragmentManager: FragmentManager, container: Int, markView: View) {
        fenvaNiaFragment?.let {
            if (it.isAdded && !it.isVisible) {
                markView.setVisible()
                LiveRoomOperationFenvaNiaLogUtil.fenvaNia.logInfoWithArgs(
                    "LiveRoomOperationFenvaNiaHelper",
                    "renderFenvaNiaFragment",
                    "显示小游戏 fragment"
                )
                fragmentManager.beginTransaction().show(it).commitAllowingStateLoss()
            }
            if (HYFenvaNiaManager.get().isGameStatusOk()) {
                markView.setVisible()
                LiveRoomOperationFenvaNiaLogUtil.fenvaNia.logInfoWithArgs(
                    "LiveRoomOperationFenvaNiaHelper",
                    "renderFenvaNiaFragment",
                    "小游戏重载"
                )
                (it as LiveLanmeBexFenvaNiaMainFragment).reloadGame()
            }
        }
        fenvaNiaFragment ?: run {
            markView.setVisible()
            LiveLanmeBexFenvaNiaMainFragment().apply {
                fragmentManager.beginTransaction().add(
                    container,
                    this,
                    "HY_SMALL_GAME_FRAGMENT_TAG"
                ).commitAllowingStateLoss()
                // Stored right after the commit is scheduled, so later calls take the
                // existing-fragment path even before the add executes.
                fenvaNiaFragment = this
            }
        }
    }

    /**
     * Ids come from LivePlayerHelper, not the bean; channelId fills the service call's third
     * argument.
     */
    private fun reportModeDialogView(fenvaNiaBean: HYFenvaNiaData) {
        LiveRoomOperationFenvaNiaLanvoTixService.get()
            .reportFenvaNiaModeDialogViewScreen(
                fenvaNiaBean.gameName,
                LivePlayerHelper.getInstance().liveId,
                LivePlayerHelper.getInstance().channelId
            )
    }

    /**
     * A null bean yields 0 ids and empty strings; the literal 1 sits where start reports pass
     * sceneType.
     */
    private fun reportFenvaNiaRds(fenvaNiaBean: HYFenvaNiaData?) {
        HYFenvaNiaRdsUtil.reportCloseGame(HYFenvaNiaRDSBasicData(
            fenvaNiaBean?.gameRoomId ?: 0L,
            fenvaNiaBean?.bizId ?: 0L,
            1,
            fenvaNiaBean?.gameName ?: "",
            fenvaNiaBean?.channel ?: ""
        ), HYFenvaNiaManager.get().getGameSet())
    }

    private fun reportRdsWithSceneType(fenvaNiaBean: HYFenvaNiaData) {
        HYFenvaNiaRdsUtil.reportStartGame(HYFenvaNiaRDSBasicData(
            fenvaNiaBean.gameRoomId,
            fenvaNiaBean.bizId,
            fenvaNiaBean.sceneType,
            fenvaNiaBean.gameName,
            fenvaNiaBean.channel
        ), HYFenvaNiaManager.get().getGameSet())
    }

    companion object
}
