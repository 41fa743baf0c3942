/*
 * Keeps the login page's permission-agreement flag in the app's private shared preferences.
 * getPrefs opens that store on each call, and setPermissionAgreed writes the flag through it.
 * Legacy permission mode always reports false.
 */
package app.privacy

import android.content.Context
import android.content.SharedPreferences
import app.common.AppContextHolder
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 登录页权限协议相关持久化。
 */
object LoginPermissionPrefs {

    @JvmStatic
    fun isLegacyPermissionMode(): Boolean = false

    fun getPrefs(): SharedPreferences {
        MethodTracer.i(24424)
        val p = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getSharedPrefsName(), Context.MODE_PRIVATE)
        MethodTracer.o(24424)
        return p
    }

    fun setPermissionAgreed(agree: Boolean) {
        MethodTracer.i(24423)
        // apply() commits to memory at once and writes to disk in the background, so the caller
        // does not wait on file I/O.
        getPrefs().edit().putBoolean("key_login_page_permission_agree", agree).apply()
        MethodTracer.o(24423)
    }

}
