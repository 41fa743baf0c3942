package com.dorvinia.cylavik.socialbusiness.user_business.repository

import common.StringUtils
import storage.ActivityPermissionChecker
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserTargetInfo
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB

/**
 * 当前登录用户的目标信息存入 Session 数据库
 */
class SaveUserTargetTask (private val info: ResponsePPUserTargetInfo) : RxDB.DbQuery<Any?>() {

    /**
     * Always reports true, whether or not anything was stored.
     */
    override fun queryData(): Any {
        return saveUserToSessionDb()
    }

    fun saveUserToSessionDb(): Boolean {
        val sessionHelper = SessionManager.getSessionHelper()
        // Writes happen only when the response describes the current session user. Other users are
        // skipped silently.
        if (sessionHelper.uid == info.user.user.userId) {
            val userPlus = info.user
            val ppUser = userPlus.user
            // Level and counter values are written only when exProperty is present. Portrait, band
            // and name below are written either way.
            if (userPlus.hasExProperty()) {
                val exProperty = userPlus.exProperty
                if (info.hasUserLevels() && info.userLevels.levelsList != null) {
                    for (iterator in info.userLevels.levelsList) {
                        // Only types 1 and 3 with a positive level are stored, so a zero level
                        // leaves the previous value in place. A later entry of the same type
                        // overwrites an earlier one.
                        if (iterator.type == 1 && iterator.level > 0) {
                            sessionHelper.storeValue(ActivityPermissionChecker.tag, iterator.level)
                            sessionHelper.storeValue(ActivityPermissionChecker.appContext, iterator.cover)
                        }
                        if (iterator.type == 3 && iterator.level > 0) {
                            sessionHelper.storeValue(ActivityPermissionChecker.audioSource, iterator.level)
                            sessionHelper.storeValue(ActivityPermissionChecker.typeThreeLevelCover, iterator.cover)
                        }
                    }
                }
                sessionHelper.storeValue(ActivityPermissionChecker.engine, exProperty.rewardCount)
                sessionHelper.storeValue(
                    68, exProperty
                        .fansCount
                )
                sessionHelper.storeValue(
                    69, exProperty
                        .followCount
                )
                // These optional counters are written only when set. An absent field keeps
                // whatever value was stored before.
                if (exProperty.hasCrossCount()) {
                    sessionHelper.storeValue(
                        1000,
                        exProperty.crossCount
                    )
                }
                if (exProperty.hasRegisterDays()) {
                    sessionHelper.storeValue(
                        1003,
                        exProperty.registerDays
                    )
                }
                if (exProperty.hasCustomCount()) {
                    sessionHelper.storeValue(
                        1004,
                        exProperty.customCount
                    )
                }
            }
            val picUrl = ppUser.portrait.url
            val thumbFile = ppUser.portrait.thumb.file
            val originalFile = ppUser.portrait.original.file
            var portrait: String
            // The thumb url goes to key 4 and the original to key 7. Each is written only when
            // both its url and file are non-empty, for example "u/" and "t.png" give "u/t.png".
            if (!StringUtils.isEmpty(picUrl) && !StringUtils.isEmpty(thumbFile)) {
                portrait = java.lang.String.format("%s%s", picUrl, thumbFile)
                sessionHelper.storeValue(4, portrait)
            }
            if (!StringUtils.isEmpty(picUrl) && !StringUtils.isEmpty(originalFile)) {
                portrait = java.lang.String.format("%s%s", picUrl, originalFile)
                sessionHelper.storeValue(7, portrait)
            }
            sessionHelper.storeValue(70, info.user.band)
            sessionHelper.storeValue(2, info.user.user.name)
        }
        return true
    }
}
