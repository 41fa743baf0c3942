package com.zentezo.hy.live.component.roomFramework.main.manager

import app.storage2.UserPlusStorage
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.zentezo.hy.basic.temp.user.bean.UserPlus

/**
 * The logged-in user as the live room sees them: the room they are in and their stored profile.
 */
class UserManager private constructor() {

    companion object {

        private val instance by lazy {
            UserManager()
        }

        fun get(): UserManager {
            return instance
        }
    }

    /** 当前所在直播间id */
    val liveId: Long
        get() = LivePlayerHelper.getInstance().liveId

    /**
     * The stored profile of the logged-in user, or null when nobody is logged in or nothing is
     * stored yet.
     */
    fun getUserInfo(): UserPlus? {
        val uid = SessionManager.getSessionHelper()?.getUid() ?: return null
        if (uid <= 0) {
            return null
        }
        return UserPlusStorage.getInstance().getUserPlus(uid)
    }
}
