/*
 * Gives out one shared instance holding a fixed, ordered list of six fun-process managers. Its
 * queries scan that list in order. isAnyPlaying reports whether any manager is playing.
 * getCurrentShowPage asks the first playing manager for its page. getStartUpPageByGameType asks
 * the first manager whose gameType matches. Because of this, list order decides which manager
 * answers when several are playing or share a type.
 */
package com.zentezo.hy.live.component.roomOperation.main.manager

import android.content.Context
import androidx.fragment.app.Fragment
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomOperation.contract.LiveRoomOperationFunProcessManagerContract
import com.zentezo.hy.live.component.roomOperation.main.ui.widget.FunFragmentHolder
import operation.pk.functions.CrossRoomPkFunProcessManager
import operation.pk.functions.GrabCrownFunProcessManager
import operation.pk.functions.HeartbeatMomentFunProcess
import operation.pk.functions.LandMineFunProcessManager
import operation.pk.functions.TeamWarFunProcess
import operation.pk.functions.VoteFunProcessManager

class LiveRoomOperationFunProcessCheckManager {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to get() still create a
         * single instance.
         */
        private val instance by lazy {
            MethodTracer.onMethodEnter(5508)
            val liveRoomOperationFunProcessCheckManager = LiveRoomOperationFunProcessCheckManager()
            MethodTracer.onMethodExit(5508)
            liveRoomOperationFunProcessCheckManager
        }

        @JvmStatic
        fun get(): LiveRoomOperationFunProcessCheckManager {
            MethodTracer.onMethodEnter(5510)
            val instance = this.instance
            MethodTracer.onMethodExit(5510)
            return instance
        }
    }

    /**
     * Built on first access and kept for the instance's lifetime. The order of the add calls sets
     * the priority for the first-match lookups below.
     */
    val funProcessCheckList: List<LiveRoomOperationFunProcessManagerContract> by lazy {
        MethodTracer.onMethodEnter(5512)
        val funProcesses = ArrayList<LiveRoomOperationFunProcessManagerContract>().apply {
            add(TeamWarFunProcess())
            add(HeartbeatMomentFunProcess())
            add(LandMineFunProcessManager())
            add(GrabCrownFunProcessManager())
            add(CrossRoomPkFunProcessManager())
            add(VoteFunProcessManager())
        }
        MethodTracer.onMethodExit(5512)
        funProcesses
    }

    fun isAnyPlaying(): Boolean {
        MethodTracer.onMethodEnter(5514)
        val anyGameOpen = funProcessCheckList.any { it.isPlaying() }
        MethodTracer.onMethodExit(5514)
        return anyGameOpen
    }

    /**
     * Only the first playing manager is consulted. The result is null if none is playing, or if
     * that manager itself returns null, even when a later one is playing.
     */
    fun getCurrentShowPage(context: Context?): FunFragmentHolder? {
        MethodTracer.onMethodEnter(5515)
        val firstOrNull = funProcessCheckList.firstOrNull {
            it.isPlaying()
        }
        val currentShowPage = firstOrNull?.getCurrentShowPage(context)
        MethodTracer.onMethodExit(5515)
        return currentShowPage
    }

    /**
     * Returns null when no manager reports this gameType.
     */
    fun getStartUpPageByGameType(gameType: Int): Fragment? {
        MethodTracer.onMethodEnter(5516)
        val firstOrNull = funProcessCheckList.firstOrNull {
            it.gameType() == gameType
        }
        val startUpPage = firstOrNull?.getStartUpPage()
        MethodTracer.onMethodExit(5516)
        return startUpPage
    }
}
