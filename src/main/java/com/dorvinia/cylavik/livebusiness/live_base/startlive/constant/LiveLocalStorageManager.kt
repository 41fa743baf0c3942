/*
 * Stores a per-user flag in CommonPrefs recording agreement to the personal income introduction,
 * through a lazily created singleton. Each key joins the prefix and the session user id, for
 * example "apii_42" for user 42. This lets several accounts on one device keep separate answers.
 */
package com.dorvinia.cylavik.livebusiness.live_base.startlive.constant

import common.prefs.CommonPrefs
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

/**
 *
 * 直播本地存储管理
 * 1.sp 存储，会根据userId隔离，如果用户存储数据非共享数据，多用户共用改类可做隔离。
 */
class LiveLocalStorageManager private constructor() {

    companion object {
        //apii 代表 agreePersonalIncomeIntroduce 的首字母
        const val keyPrefix = "apii"

        @JvmStatic
        fun getInstance(): LiveLocalStorageManager {
            return instance.value
        }

        private val instance = lazy {
            LiveLocalStorageManager()
        }
    }

    /**
     * 直播协议说明 - 同意收益说明
     */

    fun isAgreePersonalIncomeIntroduce(): Boolean {
        // An unset key reads as false, the same as after a clear.
        return CommonPrefs.instance.getBoolean(formatKeyWithUserId(keyPrefix), false)
    }

    fun agreePersonalIncomeIntroduce() {
        CommonPrefs.instance.putBoolean(formatKeyWithUserId(keyPrefix), true)
    }

    fun clearPersonalIncomeIntroduce() {
        CommonPrefs.instance.putBoolean(formatKeyWithUserId(keyPrefix), false)
    }

    private fun formatKeyWithUserId(key: String): String {
        // If no user id is available the suffix falls back to 0, so all such calls share the key
        // "apii_0".
        return "${key}_${SessionManager.getSessionHelper()?.getUserId() ?: 0}"
    }

}
