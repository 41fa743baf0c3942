/*
 * Copies the session user's profile from a user-plus response into session storage, run as a
 * database query. writeUserInfo acts only when the response's user id equals the session uid. It
 * then stores extended counts and type 1 and 3 levels when an extended property is present, builds
 * portrait URLs, and stores band and name, also passing the band to the log and report agents.
 */
package com.zalnera.common.mvvm.repository

import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserPlusInfo
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.rds.RDSAgent
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import common.StringUtils
import app.storage2.UserPlusKeys

class SessionUserInfoWriter(private val info: ResponsePPUserPlusInfo) : RxDB.DbQuery<Any?>() {
    override fun queryData(): Any {
        return writeUserInfo()
    }

    /**
     * Returns true whether or not anything was written, so a caller cannot tell a uid mismatch
     * from a finished write.
     */
    fun writeUserInfo(): Boolean {
        val helper = SessionManager.getSessionHelper()
        if (helper.uid == info.userPlus.user.userId) {
            val user = info.userPlus.user
            if (info.userPlus.hasExProperty()) {
                val exPro = info.userPlus.exProperty
                // Levels are read only inside the extended-property branch. A level of zero or
                // less leaves the stored value untouched, and if two entries share a type, the
                // later positive one wins.
                if (info.hasUserLevels() && info.userLevels.levelsList != null) {
                    val levels = info.userLevels.levelsList
                    for (level in levels) {
                        if (level.type == 1) {
                            if (level.level > 0) {
                                helper.storeValue(UserPlusKeys.LEVEL_TYPE1, level.level)
                                helper.storeValue(UserPlusKeys.LEVEL_TYPE1_COVER, level.cover)
                            }
                        }
                        if (level.type == 3) {
                            if (level.level > 0) {
                                helper.storeValue(UserPlusKeys.LEVEL_TYPE3, level.level)
                                helper.storeValue(UserPlusKeys.LEVEL_TYPE3_COVER, level.cover)
                            }
                        }
                    }
                }
                helper.storeValue(UserPlusKeys.REWARD_COUNT, exPro.rewardCount)
                helper.storeValue(68, exPro.fansCount)
                helper.storeValue(69, exPro.followCount)
                // Optional counts are stored only when present, so an older session value survives
                // a response that omits them.
                if (exPro.hasCrossCount()) {
                    helper.storeValue(1000, exPro.crossCount)
                }
                if (exPro.hasBizRole()) {
                    helper.storeValue(1001, exPro.bizRole)
                }
                if (exPro.hasRegisterDays()) {
                    helper.storeValue(1003, exPro.registerDays)
                }
                if (exPro.hasCustomCount()) {
                    helper.storeValue(1004, exPro.customCount)
                }
            }
            val cdnHost = user.portrait.url
            val thumbfile = user.portrait.thumb.file
            val originalfile = user.portrait.original.file
            // Each URL is the host followed directly by the file, with no separator added: host
            // "H/" and file "a.jpg" give "H/a.jpg".
            if (!StringUtils.isEmpty(cdnHost) && !StringUtils.isEmpty(thumbfile)) {
                val thumbNail = String.format("%s%s", cdnHost, thumbfile)
                helper.storeValue(4, thumbNail)
            }
            if (!StringUtils.isEmpty(cdnHost) && !StringUtils.isEmpty(originalfile)) {
                val portraitOriginal = String.format("%s%s", cdnHost, originalfile)
                helper.storeValue(7, portraitOriginal)
            }
            // The band is stored as read even when absent, while the log and report ids fall back
            // to an empty string when hasBand is false.
            helper.storeValue(70, info.userPlus.band)
            helper.storeValue(2, info.userPlus.user.name)
            Logz.bizld = if (info.userPlus.hasBand()) info.userPlus.band else ""
            RDSAgent.setBizId(if (info.userPlus.hasBand()) info.userPlus.band else "")
        }
        return true
    }
}
