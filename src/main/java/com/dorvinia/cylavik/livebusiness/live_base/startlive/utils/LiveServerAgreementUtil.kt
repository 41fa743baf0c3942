/*
 * Keeps one device-wide flag for whether the live server agreement was accepted, in the app's
 * shared preferences file named by AppContextHolder. The key carries no user id, so every account
 * on the device shares the answer. Each companion function goes through a lazily created
 * Preferences helper, which looks the preferences up again on each call.
 */
package com.dorvinia.cylavik.livebusiness.live_base.startlive.utils

import android.content.Context
import android.content.SharedPreferences
import app.common.AppContextHolder

class LiveServerAgreementUtil private constructor() {
    companion object {
        const val agreementKey = "key_is_agreed_live_server_agreement"

        private val preferences = lazy {
            LiveServerAgreementUtil.Preferences()
        }

        private fun getPreferencesValue(): LiveServerAgreementUtil.Preferences {
            return preferences.value
        }

        /**
         * 重置协议同意状态
         */
        fun resetAgreement() {
            // Writes false instead of removing the key; reads give false in both cases.
            getPreferencesValue().saveBoolean(agreementKey, false)
        }

        fun isAgreed(): Boolean {
            return getPreferencesValue().getBoolean2(agreementKey)
        }

        fun agreeServerAgreement() {
            getPreferencesValue().saveBoolean(agreementKey, true)
        }
    }

    class Preferences {
        private fun getSharedPreferences(): SharedPreferences {
            // Fetched on every call rather than kept in a field.
            return AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getPreferencesName(), Context.MODE_PRIVATE)
        }

        private fun getEditor(): SharedPreferences.Editor {
            return getSharedPreferences().edit()
        }

        fun saveBoolean(key: String?, value: Boolean) {
            // apply() writes to disk in the background, but the in-memory value changes at once,
            // so a following isAgreed() sees it.
            getEditor().putBoolean(key, value).apply()
        }

        fun getBoolean2(key: String?): Boolean {
            // A missing key reads as false, so a fresh install counts as not agreed.
            return getSharedPreferences().getBoolean(key, false)
        }
    }

}
