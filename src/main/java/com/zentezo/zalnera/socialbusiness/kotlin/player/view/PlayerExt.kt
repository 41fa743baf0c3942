/*
 * Resolves the gender filter used when finding players, reading it from app settings and filling
 * an unset value from the logged-in user's own gender. As an extension on Any it can be called
 * from any receiver, which it never reads.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view

import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.prefs.AppSettings
import app.storage2.UserPlusStorage

fun Any.getGender(): Int {
    var gender = AppSettings.getFindPlayerGender()
    // -2 表示尚未设置，按当前登录用户的性别取相反值作为默认
    if (gender == -2) {
        Logz.d("gender none generate default")
        // When nobody is logged in the value stays -2 and nothing is saved, so a later call tries
        // again.
        if (SessionManager.getInstance().isLoggedIn) {
            val userPlus =
                UserPlusStorage.getInstance().getUserPlus(SessionManager.getInstance().table)
            if (userPlus?.user != null && userPlus.user.gender == 0) {
                gender = 1
                AppSettings.setFindPlayerGender(gender)
            } else if (userPlus?.user != null && userPlus.user.gender == 1) {
                gender = 0
                AppSettings.setFindPlayerGender(gender)
            } else {
                gender = -1
                AppSettings.setFindPlayerGender(gender)
            }
        }
    }
    Logz.d("gender return :%s", gender)
    return gender
}
