package session

import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper

/**
 * Keeps the logged-in session for the compose screens; BootInitWithAppConfigTask hands it over once
 * the app config is in.
 */
class AppContextHolderComposeImpl private constructor() {

    companion object {
        @get:JvmName("instanceLazy")
        private val instance: AppContextHolderComposeImpl by lazy { AppContextHolderComposeImpl() }

        @JvmStatic
        fun getInstance(): AppContextHolderComposeImpl = instance
    }

    @Volatile
    private var session: SessionDBHelper? = null

    fun setSession(session: SessionDBHelper?) {
        this.session = session
    }
}
