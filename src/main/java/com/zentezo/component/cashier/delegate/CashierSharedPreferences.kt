/*
 * Stores the last cashier file MD5 string in the MMKV instance obtained through
 * MmkvSharedPreferences.
 */
package com.zentezo.component.cashier.delegate

import android.content.Context
import com.zentezo.component.mmkv.MmkvSharedPreferences
import com.tencent.mmkv.MMKV

private const val KEY_CASHIER_LAST_FILE_MD5 = "cashier_file_md5"

internal class CashierSharedPreferences(context: Context) {
    private val mmkv: MMKV = MmkvSharedPreferences.getSharedPreferences(context)

    fun getLastMd5(): String {
        // Returns an empty string when no value has been stored.
        return mmkv.getString(KEY_CASHIER_LAST_FILE_MD5, "") ?: ""
    }

    fun setLastMd5(value: String) {
        val editor = mmkv.edit()
        editor.putString(KEY_CASHIER_LAST_FILE_MD5, value)
        editor.apply()
    }
}
