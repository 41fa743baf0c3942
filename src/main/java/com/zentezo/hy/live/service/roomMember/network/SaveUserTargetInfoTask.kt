/*
 * RxDB query task that saves a target-user info reply. When the reply's user is the logged-in
 * user, it copies levels, counts, portrait addresses, band and name into the session store. This
 * works like the user-plus save task, but it skips the biz-role value and leaves the log and
 * reporting IDs alone. For every user it then adds the record to UserStorage and returns true.
 */
package com.zentezo.hy.live.service.roomMember.network

import common.StringUtils
import app.storage2.UserPlusKeys
import app.storage2.UserStorage
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB

class SaveUserTargetInfoTask(private val info: ZalneRaBusiness.ResponsePPUserTargetInfo) : RxDB.DbQuery<Any?>() {
    override fun queryData(): Any {
        return saveUserTargetInfo()
    }

    fun saveUserTargetInfo(): Boolean {
        val sessionHelper = SessionManager.getSessionHelper()
        // Comparing with the session uid means that a reply about another user leaves the current
        // session values alone.
        if (sessionHelper.getUid() == info.user.user.userId) {
            val user = info.user.user
            if (info.user.hasExProperty()) {
                val exProperty = info.user.exProperty
                // 保存类型 1 与类型 3 的等级及封面
                if (info.hasUserLevels() && info.userLevels.levelsList != null) {
                    // Positive-level entries of types 1 and 3 are saved with their cover; a later
                    // entry of the same type overwrites an earlier one.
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
                sessionHelper.storeValue(UserPlusKeys.REWARD_COUNT, exProperty.rewardCount)
                sessionHelper.storeValue(68, exProperty.fansCount)
                sessionHelper.storeValue(69, exProperty.followCount)
                if (exProperty.hasCrossCount()) {
                    sessionHelper.storeValue(1000, exProperty.crossCount)
                }
                if (exProperty.hasRegisterDays()) {
                    sessionHelper.storeValue(1003, exProperty.registerDays)
                }
                if (exProperty.hasCustomCount()) {
                    sessionHelper.storeValue(1004, exProperty.customCount)
                }
            }
            val prefix: String = user.portrait.url
            val portraitUrl: String = user.portrait.thumb.file
            val portraitUrl2: String = user.portrait.original.file
            if (!StringUtils.isEmpty(prefix) && !StringUtils.isEmpty(portraitUrl)) {
                // Prefix and file path are joined with no separator added, so any slash must
                // already be in one of the parts.
                val portrait = String.format("%s%s", prefix, portraitUrl)
                sessionHelper.storeValue(4, portrait)
            }
            if (!StringUtils.isEmpty(prefix) && !StringUtils.isEmpty(portraitUrl2)) {
                val portrait2 = String.format("%s%s", prefix, portraitUrl2)
                sessionHelper.storeValue(7, portrait2)
            }
            sessionHelper.storeValue(70, info.user.band)
            sessionHelper.storeValue(2, info.user.user.name)
        }
        // Runs after the session step and outside the uid check, so every reply reaches
        // UserStorage.
        UserStorage.getInstance().addUserFromPlus(info.user)
        return true
    }
}
