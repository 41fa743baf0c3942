/*
 * Gives app-wide key-value storage through the SharedPreferences interface. The store comes from
 * an MMKV instance named by the app's prefs prefix plus "_common". That instance is looked up
 * again each time prefs is read.
 */
package common.prefs

import android.content.Context
import android.content.SharedPreferences
import app.common.AppContextHolder
import app.util5.MmkvCache

object CommonPrefs {

    /**
     * Lets Java callers use CommonPrefs.instance instead of CommonPrefs.INSTANCE.
     */
    @JvmField
    val instance: CommonPrefs = this

    // 获取SharedPreferences实例
    val prefs: SharedPreferences
        get() = MmkvCache.getMmkv(AppContextHolder.getPrefsPrefix() + "_common", Context.MODE_PRIVATE)

    /**
     * Each put helper opens its own editor and applies a single value, so several puts are not
     * grouped into one batch.
     */
    fun openEditor(): SharedPreferences.Editor = prefs.edit()

    // Int操作
    fun putInt(key: String?, value: Int) = openEditor().putInt(key, value).apply()
    fun getInt(key: String?, default: Int) = prefs.getInt(key, default)

    // Long操作
    fun putLong(key: String?, value: Long) = openEditor().putLong(key, value).apply()
    fun getLong(key: String?, default: Long) = prefs.getLong(key, default)

    // String操作
    fun putString(key: String?, value: String?) = openEditor().putString(key, value).apply()
    /**
     * Unlike the other getters, this one takes no default and falls back to an empty string.
     */
    fun getString(key: String?) = prefs.getString(key, "")

    // Boolean操作
    fun putBoolean(key: String?, value: Boolean) = openEditor().putBoolean(key, value).apply()
    fun getBoolean(key: String?, default: Boolean) = prefs.getBoolean(key, default)
}
