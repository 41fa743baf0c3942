/*
 * Records in app SharedPreferences whether the user has agreed to the live server agreement. The
 * companion lazily creates one AgreementPreferences helper, which looks up the preferences file
 * through AppContextHolder on every read or write. The flag can be set to true, but nothing here
 * clears it, and it reads false until it is set.
 */
package com.zentezo.hy.live.component.roomFramework.main.util.util

import android.content.Context
import android.content.SharedPreferences
import app.common.AppContextHolder

abstract class LiveServerAgreementUtil {

    companion object {

        private val preferencesLazy = lazy {
            AgreementPreferences()
        }


        private val mPreferences: AgreementPreferences
            get() = preferencesLazy.value


        fun isAgreedLiveServerAgreement(): Boolean {

            return mPreferences.getBoolean(
                "key_is_agreed_live_server_agreement"
            )
        }

        fun setAgreedLiveServerAgreement() {

            mPreferences.putBoolean(
                "key_is_agreed_live_server_agreement",
                true
            )

        }

    }


    class AgreementPreferences {

        fun getPreferences(): SharedPreferences {

            return AppContextHolder.getContext().getSharedPreferences(
                AppContextHolder.getPreferencesName(),
                Context.MODE_PRIVATE
            )
        }


        fun edit(): SharedPreferences.Editor {
            return getPreferences().edit()
        }


        fun putBoolean(
            key: String,
            value: Boolean
        ) {
            // apply() writes to disk asynchronously but updates the in-memory value at once, so an
            // immediate isAgreedLiveServerAgreement call returns true.
            edit().putBoolean(key, value).apply()
        }


        fun getBoolean(key: String): Boolean {
            return getPreferences().getBoolean(key, false)
        }

    }

}
