/*
 * Wraps a context, a name and a default value of type T, with private SharedPreferences opened
 * lazily.
 */
package com.brimetra.weatherapp.extensions

import android.content.Context
import android.content.SharedPreferences

class Preference<T>(private val context: Context, private val prefsName: String, private val defaultValue: T) {
    /**
     * Lazy, so the context is not used until prefs is first read.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("default", Context.MODE_PRIVATE)
    }

}
