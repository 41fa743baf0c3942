/*
 * Remembers whether the user has agreed to the live server agreement, as one boolean in the app's
 * named private preferences file. markAgreed stores true, and isAgreed reads it back. Nothing here
 * clears the flag.
 */
package com.zentezo.zalnera.livebusiness.kotlin.startlive.utils

import android.content.Context
import android.content.SharedPreferences
import com.dorvinia.cylavik.sdk.platformtools.ApplicationContext

class LiveServerAgreementUtil private constructor() {

    companion object {
        private const val KEY_IS_AGREED = "key_is_agreed_live_server_agreement"

        /**
         * Created on first use. Preferences keeps no state and fetches the SharedPreferences on
         * each call.
         */
        private val mPreferences: Preferences by lazy {
            Preferences()
        }

        fun isAgreed() = mPreferences.getBoolean2(KEY_IS_AGREED)

        fun markAgreed() {
            mPreferences.putBoolean2(KEY_IS_AGREED, true)
        }
    }

    private class Preferences {

        private fun getEditor(): SharedPreferences.Editor {
            return getSharedPreferences2().edit()
        }

        private fun getSharedPreferences2(): SharedPreferences {
            return ApplicationContext.getContext().getSharedPreferences(ApplicationContext.getPreferencesName(), Context.MODE_PRIVATE)
        }

        fun putBoolean2(key: String?, value: Boolean) {
            // apply() updates memory at once and writes to disk in the background, so isAgreed
            // sees true right after markAgreed.
            getEditor().putBoolean(key, value).apply()
        }

        fun getBoolean2(key: String?): Boolean {
            // The default is false, so a key that was never written counts as not agreed.
            return getSharedPreferences2().getBoolean(key, false)
        }

    }
}
