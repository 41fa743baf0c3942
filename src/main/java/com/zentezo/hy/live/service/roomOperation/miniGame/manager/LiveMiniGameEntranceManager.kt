/*
 * Lazily created singleton that decides whether a user id refers to the signed-in session user.
 */
package com.zentezo.hy.live.service.roomOperation.miniGame.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

class LiveMiniGameEntranceManager {

    companion object {
        private val instance: LiveMiniGameEntranceManager by lazy {
            LiveMiniGameEntranceManager()
        }

        @JvmStatic
        fun get(): LiveMiniGameEntranceManager {
            MethodTracer.i(12310)
            val instance = instance
            MethodTracer.o(12310)
            return instance
        }
    }

    fun isCurrentGameUser( userId: Long): Boolean {
        MethodTracer.i(12311)
        // True only when a session helper exists with a positive user id and either userId equals
        // it or the player's channelId equals it. That second case holds whatever userId is
        // passed, and a session id of 0 always yields false.
        val isCurrentUser = SessionManager.getSessionHelper() != null && SessionManager.getSessionHelper()!!.getUserId() > 0 && ((userId == SessionManager.getSessionHelper()!!.getUserId())
                || (LivePlayerHelper.getInstance().channelId == SessionManager.getSessionHelper()!!.getUserId()))
        MethodTracer.o(12311)
        return isCurrentUser
    }
}
