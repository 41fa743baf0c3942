/*
 * Exposes one lazily created shared instance through get(). It also offers a single boolean check
 * that combines the session, the seat manager, the role checker and the player's live id.
 */
package com.zentezo.hy.live.service.roomCp.helper

import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import role.LiveRoomRoleChecker

class LiveCpHelper {

    companion object {
        /**
         * by lazy synchronizes its initialization by default, so the first get() from any thread
         * creates the single instance, and every later call returns that same instance.
         */
        private val instance: LiveCpHelper by lazy { LiveCpHelper() }

        fun get(): LiveCpHelper {
            return instance
        }
    }


    /**
     * 是否处于cp状态
     */
    fun isCpRoomEnabled(): Boolean {
        // The guards return false early. tryClearSelfSeat runs only with a session, a positive
        // uid, mode eight and no restriction.
        if (SessionManager.getSessionHelper() == null) return false
        if (SessionManager.getSessionHelper().getUid() <= 0L) return false
        if (!LiveRoomSeatManager.getInstance().isModeEight) return false
        if (LiveRoomRoleChecker.hasRestrictedRole()) return false
        return LiveRoomSeatManager.getInstance().tryClearSelfSeat(LivePlayerHelper.getInstance().liveId)
    }


}
