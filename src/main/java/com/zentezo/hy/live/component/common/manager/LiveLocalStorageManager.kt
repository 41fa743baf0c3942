package com.zentezo.hy.live.component.common.manager

import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import common.prefs.CommonPrefs
import kotlin.jvm.JvmStatic

/**
 * Singleton that keeps a boolean flag in CommonPrefs per user, by adding the current session's uid
 * to the key.
 */
class LiveLocalStorageManager private constructor() {

    companion object {

        private val instanceLazy = lazy { LiveLocalStorageManager() }

        private fun getInstance() = instanceLazy.value

        @JvmStatic
        fun get() = getInstance()

    }

    /**
     * Nothing in this class ever sets the flag back to false.
     */
    fun setApiiFlag() {
        CommonPrefs.instance.putBoolean(appendUserId("apii"), true)
    }

    fun hasApiiFlag(): Boolean {
        return CommonPrefs.instance.getBoolean(appendUserId("apii"), false)
    }

    /** Scopes the key to the current session's user id, or 0 when there is no session. */
    fun appendUserId(key:String):String {
        // For example, "apii" with uid 1001 becomes "apii_1001"; without a session, every caller
        // shares "apii_0".
        return "${key}_${SessionManager.getSessionHelper()?.getUid() ?:0L}"
    }

}
