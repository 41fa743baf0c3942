/*
 * Task that copies fields of a user-plus response into the session helper's key-value store, but
 * only when the session uid equals the response's user id. Inside the extended properties, level
 * entries of types 1 and 3 are stored first, then the reward, fans and follow counts, then the
 * optional counters. Portrait paths are built next by joining the base URL with file names,
 * followed by the band and name. The band also becomes the business id for Logz and RDSAgent.
 * setData returns true whether or not anything was written.
 */
package com.zentezo.heiye.user.flutter.observer

import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.rds.RDSAgent
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import app.storage2.UserPlusKeys
import common.StringUtils
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as UserSessionManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class UserPlusDbSaveTask(val info: ZalneRaBusiness.ResponsePPUserPlusInfo) : RxDB.RxDBTask<Boolean>() {
    override fun setData(): Boolean {
        MethodTracer.d(72024)
        //更新Session中的消息
        val sessionHelper = UserSessionManager.getSessionHelper()
        // When the ids differ, nothing is written to the session at all.
        if (sessionHelper.getUid() == info.userPlus?.user?.userId) {
            val user = info.userPlus.user

            if (info.userPlus.hasExProperty()) {
                val exProperty = info.userPlus.exProperty
                // Only levels above zero are stored, so a zero entry never overwrites a saved
                // value. If several positive entries share a type, the last one wins: type 1
                // entries with levels 2 then 0 leave 2 stored.
                if (info.hasUserLevels() && info.userLevels.levelsList != null) {
                    for (userLevel in info.userLevels.levelsList) {
                        if (userLevel.type == 1 && userLevel.level > 0) {
                            sessionHelper.putValue(UserPlusKeys.LEVEL_TYPE1, userLevel.level)
                            sessionHelper.putValue(
                                UserPlusKeys.LEVEL_TYPE1_COVER,
                                userLevel.cover
                            )
                        }
                        if (userLevel.type == 3 && userLevel.level > 0) {
                            sessionHelper.putValue(UserPlusKeys.LEVEL_TYPE3, userLevel.level)
                            sessionHelper.putValue(
                                UserPlusKeys.LEVEL_TYPE3_COVER,
                                userLevel.cover
                            )
                        }
                    }
                }
                // The reward, fans and follow counts are written whenever extended properties
                // exist, even when they are zero.
                sessionHelper.putValue(
                    UserPlusKeys.REWARD_COUNT,
                    exProperty.rewardCount
                )
                sessionHelper.putValue(68, exProperty.fansCount)
                sessionHelper.putValue(69, exProperty.followCount)
                // The next four counters are written only when their has*() check passes, so an
                // unset field keeps its previous session value.
                if (exProperty.hasCrossCount()) {
                    sessionHelper.putValue(1000, exProperty.crossCount)
                }
                if (exProperty.hasBizRole()) {
                    sessionHelper.putValue(1001, exProperty.bizRole)
                }
                if (exProperty.hasRegisterDays()) {
                    sessionHelper.putValue(1003, exProperty.registerDays)
                }
                if (exProperty.hasCustomCount()) {
                    sessionHelper.putValue(1004, exProperty.customCount)
                }
            }
            // The thumbnail and original paths share this base URL, and each is stored only when
            // both the base and its file name are non-empty.
            val portraitPath: String = user.portrait.url
            val portraitSessionKey: String = user.portrait.thumb.file
            val portraitSessionLagerKey: String = user.portrait.original.file
            if (!StringUtils.isEmpty(portraitPath) && !StringUtils.isEmpty(
                    portraitSessionKey
                )
            ) {
                // Plain concatenation with no separator: base "img/" and file "t.jpg" give
                // "img/t.jpg".
                val fullPortraitPath =
                    String.format("%s%s", portraitPath, portraitSessionKey)
                sessionHelper.putValue(
                    4,
                    fullPortraitPath
                )
            }
            // The original-size file produces a second path, stored under key 7 rather than the
            // thumbnail's key 4.
            if (!StringUtils.isEmpty(portraitPath) && !StringUtils.isEmpty(
                    portraitSessionLagerKey
                )
            ) {
                val fullPortraitPath =
                    String.format("%s%s", portraitPath, portraitSessionLagerKey)
                sessionHelper.putValue(
                    7,
                    fullPortraitPath
                )
            }
            // Band and name are written on every matching call, whether or not the band is set.
            sessionHelper.putValue(70, info.userPlus.band)
            sessionHelper.putValue(2, info.userPlus.user.name)
            // Without a band, both business ids are reset to an empty string rather than left
            // unchanged.
            Logz.bizld = if (info.userPlus.hasBand()) info.userPlus.band else ""
            RDSAgent.setBizId(if (info.userPlus.hasBand()) info.userPlus.band else "")
        }
        MethodTracer.e(72024)
        // True is returned on every path, including when the uid check skipped all writes.
        return true
    }
}
