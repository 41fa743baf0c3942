package com.zentezo.component.mmkv

import android.content.Context
import com.tencent.mmkv.MMKV

/**
 * MMKV stores in place of SharedPreferences files: the store of a name is opened with MMKV's
 * process mode for the Context mode, and while it is still empty it takes in what the
 * SharedPreferences file of that name holds.
 */
object MmkvSharedPreferences {

    @Volatile
    private var initialized = false

    /** The store named like the app's default SharedPreferences file. */
    @JvmStatic
    fun getSharedPreferences(context: Context): MMKV =
        getSharedPreferences(context, context.packageName + "_preferences", Context.MODE_PRIVATE)

    @JvmStatic
    fun getSharedPreferences(context: Context, name: String, mode: Int): MMKV {
        ensureInitialized(context)
        val processMode = if (mode and Context.MODE_MULTI_PROCESS != 0) {
            MMKV.MULTI_PROCESS_MODE
        } else {
            MMKV.SINGLE_PROCESS_MODE
        }
        val mmkv = MMKV.mmkvWithID(name, processMode)
        if (mmkv.count() <= 0) {
            synchronized(MMKV::class.java) {
                if (mmkv.count() <= 0) {
                    mmkv.importFromSharedPreferences(context.getSharedPreferences(name, mode))
                }
            }
        }
        return mmkv
    }

    private fun ensureInitialized(context: Context) {
        if (initialized) return
        synchronized(this) {
            if (!initialized) {
                MMKV.initialize(context)
                initialized = true
            }
        }
    }
}
