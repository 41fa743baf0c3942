package com.zentezo.component.tekiapm.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The APM module's own small store of values kept across launches (the "tekiapm" preferences
 * file); each put is applied at once.
 */
class ApmPrefs private constructor(private val prefs: SharedPreferences) {

    fun getLong(key: String, defValue: Long): Long = prefs.getLong(key, defValue)

    fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    companion object {
        private const val NAME = "tekiapm"

        @Volatile
        private var instance: ApmPrefs? = null

        fun getInstance(context: Context): ApmPrefs =
            instance ?: synchronized(this) {
                instance ?: ApmPrefs(
                    (context.applicationContext ?: context).getSharedPreferences(NAME, Context.MODE_PRIVATE)
                ).also { instance = it }
            }
    }
}
