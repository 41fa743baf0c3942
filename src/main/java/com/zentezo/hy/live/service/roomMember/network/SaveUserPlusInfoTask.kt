/*
 * RxDB query task that saves a user-plus info reply. It always stores the user-plus record in
 * UserPlusStorage. When the reply is about the logged-in user, it also copies levels, counts,
 * portrait addresses, band and name into the session store. Fields behind has-checks are written
 * only when present, so otherwise the earlier stored value stays.
 */
package com.zentezo.hy.live.service.roomMember.network

import common.StringUtils
import app.storage2.UserPlusKeys
import app.storage2.UserPlusStorage
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.rds.RDSAgent
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB

class SaveUserPlusInfoTask(private val info: ZalneRaBusiness.ResponsePPUserPlusInfo) : RxDB.DbQuery<Any?>() {
    override fun queryData(): Any {
        return saveUserPlusInfo()
    }

    fun saveUserPlusInfo(): Boolean {
        UserPlusStorage.getInstance().savePlus(info.userPlus)

        val sessionHelper = SessionManager.getSessionHelper()
        // Only the session's own user updates session values; replies about other users stop after
        // the storage write above.
        if (sessionHelper.getUid() == info.userPlus.user.userId) {
            val user = info.userPlus.user
            if (info.userPlus.hasExProperty()) {
                val exProperty = info.userPlus.exProperty
                // 保存类型 1 与类型 3 的等级及封面
                if (info.hasUserLevels() && info.userLevels.levelsList != null) {
                    // Only types 1 and 3 with a positive level are kept; if several entries share
                    // a type, the last one in the list wins.
                    for (pbLiveUserLevel in info.userLevels.levelsList) {
                        if (pbLiveUserLevel.type == 1 && pbLiveUserLevel.level > 0) {
                            sessionHelper.storeValue(UserPlusKeys.LEVEL_TYPE1, pbLiveUserLevel.level)
                            sessionHelper.storeValue(UserPlusKeys.LEVEL_TYPE1_COVER, pbLiveUserLevel.cover)
                        }
                        if (pbLiveUserLevel.type == 3 && pbLiveUserLevel.level > 0) {
                            sessionHelper.storeValue(UserPlusKeys.LEVEL_TYPE3, pbLiveUserLevel.level)
                            sessionHelper.storeValue(UserPlusKeys.LEVEL_TYPE3_COVER, pbLiveUserLevel.cover)
                        }
                    }
                }
                // These three counts are written without presence checks, so an unset field stores
                // whatever its getter returns.
                sessionHelper.storeValue(UserPlusKeys.REWARD_COUNT, exProperty.rewardCount)
                sessionHelper.storeValue(68, exProperty.fansCount)
                sessionHelper.storeValue(69, exProperty.followCount)
                if (exProperty.hasCrossCount()) {
                    sessionHelper.storeValue(1000, exProperty.crossCount)
                }
                if (exProperty.hasBizRole()) {
                    sessionHelper.storeValue(1001, exProperty.bizRole)
                }
                if (exProperty.hasRegisterDays()) {
                    sessionHelper.storeValue(1003, exProperty.registerDays)
                }
                if (exProperty.hasCustomCount()) {
                    sessionHelper.storeValue(1004, exProperty.customCount)
                }
            }
            // The portrait keeps its prefix apart from the file paths; each full address is the
            // prefix followed by the path, e.g. prefix "img/" and thumb "a.jpg" give "img/a.jpg".
            val prefix: String = user.portrait.url
            val portraitUrl: String = user.portrait.thumb.file
            val portraitUrl2: String = user.portrait.original.file
            if (!StringUtils.isEmpty(prefix) && !StringUtils.isEmpty(portraitUrl)) {
                val portrait = String.format("%s%s", prefix, portraitUrl)
                sessionHelper.storeValue(4, portrait)
            }
            if (!StringUtils.isEmpty(prefix) && !StringUtils.isEmpty(portraitUrl2)) {
                val portrait2 = String.format("%s%s", prefix, portraitUrl2)
                sessionHelper.storeValue(7, portrait2)
            }
            sessionHelper.storeValue(70, info.userPlus.band)
            sessionHelper.storeValue(2, info.userPlus.user.name)
            // The band is stored without a check above, but the logging and reporting IDs fall
            // back to an empty string when the band is not set.
            Logz.bizld = if (info.userPlus.hasBand()) info.userPlus.band else ""
            RDSAgent.setBizId(if (info.userPlus.hasBand()) info.userPlus.band else "")
        }
        return true
    }
}
