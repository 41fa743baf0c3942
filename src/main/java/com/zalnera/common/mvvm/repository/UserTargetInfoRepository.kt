/*
 * Fetches another user's profile data through the social service and, when the response has an
 * rcode of 0 and carries a user, stores it locally in two ways: the user record goes to
 * UserPlusStorage, and a SaveUserTargetInfoTask handed to RxDB writes session values. That task
 * writes only when the returned user is the logged-in one. The response is returned to the caller
 * unchanged.
 */
package com.zalnera.common.mvvm.repository

import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserTargetInfo
import com.dorvinia.cylavik.authentication.mvp.repository.BaseRepository
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import app.storage2.UserPlusKeys
import app.storage2.UserPlusStorage
import com.zentezo.hy.basic.router.ModuleServiceUtil
import common.StringUtils
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as UserSessionManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * PP.UserTargetInfo相关数据处理逻辑
 */
class UserTargetInfoRepository : BaseRepository() {

    companion object {
        /**
         * The default scene argument of 0 matches neither constant and is passed through as is.
         */
        const val SCENE_PROFILE = 1//在个人主页的调用场景
        const val SCENE_LIST = 2//在用户互动列表的场景中调用
    }

    /**
     * 获取对方用户相关信息
     */
    suspend fun requestUserTargetInfo(
        fromUserId: Long,
        targetUserId: Long,
        scene: Int = 0
    ): ResponsePPUserTargetInfo? {
        MethodTracer.enter(94817);
        val networkService = ModuleServiceUtil.SocialService.socialManagerModuleService
        val responsePPUserTargetInfo =
            networkService.requestUserTargetInfo(
                fromUserId, targetUserId, scene
            ) as ResponsePPUserTargetInfo?
        doLocalUserTargetInfo(responsePPUserTargetInfo)
        MethodTracer.exit(94817);
        return responsePPUserTargetInfo
    }

    private fun doLocalUserTargetInfo(responsePPUserTargetInfo: ResponsePPUserTargetInfo?) {
        MethodTracer.enter(94822);
        // A null response, a missing rcode or a nonzero rcode skips every local write.
        if (responsePPUserTargetInfo != null && responsePPUserTargetInfo.hasRcode() && responsePPUserTargetInfo.rcode == 0) {
            if (responsePPUserTargetInfo.hasUser()) {
                RxDB.execute(SaveUserTargetInfoTask(responsePPUserTargetInfo))
                val store = UserPlusStorage.getInstance()
                store.savePlus(responsePPUserTargetInfo.user)
            }
        }
        MethodTracer.exit(94822);
    }

    /**
     * 将响应实体数据存储到本地 session 数据库中
     */
    class SaveUserTargetInfoTask(val responsePPUserTargetInfo: ResponsePPUserTargetInfo) :
        RxDB.RxDBTask<Boolean>() {
        /**
         * Returns true on every path, including when the returned user is not the logged-in one
         * and nothing is written.
         */
        override fun setData(): Boolean {
            MethodTracer.enter(92064);
            val userStorage = UserSessionManager.getSessionHelper()
            val userId = userStorage.getUserId()
            // 只有返回的是当前登录用户时才写入 session
            if (userId == responsePPUserTargetInfo.user.user.userId) {
                val pplayUser = responsePPUserTargetInfo.user.user
                // Levels and all counts are stored only when exProperty is present; portrait, band
                // and name below are written either way.
                if (responsePPUserTargetInfo.user.hasExProperty()) {
                    val exProperty = responsePPUserTargetInfo.user.exProperty
                    if (responsePPUserTargetInfo.hasUserLevels() && responsePPUserTargetInfo.userLevels.levelsList != null) {
                        val userLevelList = responsePPUserTargetInfo.userLevels.levelsList
                        // Only types 1 and 3 with a level above 0 are stored. If two entries share
                        // a type, the later one wins: type 1 at level 2 and then type 1 at level 5
                        // leaves 5 stored. A level of 0 leaves any earlier stored value in place.
                        for (userLevel in userLevelList) {
                            if (userLevel.type == 1 && userLevel.level > 0) {
                                userStorage.storeValue(UserPlusKeys.LEVEL_TYPE1, userLevel.level)
                                userStorage.storeValue(UserPlusKeys.LEVEL_TYPE1_COVER, userLevel.cover)
                            }
                            if (userLevel.type == 3 && userLevel.level > 0) {
                                userStorage.storeValue(UserPlusKeys.LEVEL_TYPE3, userLevel.level)
                                userStorage.storeValue(UserPlusKeys.LEVEL_TYPE3_COVER, userLevel.cover)
                            }
                        }
                    }
                    // These three counts are written whenever exProperty exists; the three below
                    // are written only when their has-check passes.
                    userStorage.storeValue(UserPlusKeys.REWARD_COUNT, exProperty.rewardCount)
                    userStorage.storeValue(68, exProperty.fansCount)
                    userStorage.storeValue(69, exProperty.followCount)
                    if (exProperty.hasCrossCount()) {
                        userStorage.storeValue(
                            1000,
                            exProperty.crossCount
                        )
                    }
                    if (exProperty.hasRegisterDays()) {
                        userStorage.storeValue(
                            1003,
                            exProperty.registerDays
                        )
                    }
                    if (exProperty.hasCustomCount()) {
                        userStorage.storeValue(
                            1004,
                            exProperty.customCount
                        )
                    }
                }
                // Portrait URLs are the prefix followed by the file name: prefix "p/" and thumb
                // file "a.jpg" give "p/a.jpg".
                val prefix: String = pplayUser.portrait.url
                val thumbFile: String = pplayUser.portrait.thumb.file
                val originalFile: String = pplayUser.portrait.original.file
                // An empty prefix skips both portrait writes, keeping whatever URLs the session
                // already held.
                if (!StringUtils.isEmpty(prefix)) {
                    if (!StringUtils.isEmpty(thumbFile)) {
                        val portraitUrl = String.format("%s%s", prefix, thumbFile)
                        userStorage.storeValue(4, portraitUrl)
                    }
                    if (!StringUtils.isEmpty(originalFile)) {
                        val portraitOriginalUrl =
                            String.format("%s%s", prefix, originalFile)
                        userStorage.storeValue(7, portraitOriginalUrl)
                    }
                }
                // Band and name are stored without emptiness checks, unlike the portrait values.
                userStorage.storeValue(
                    70,
                    responsePPUserTargetInfo.user.band
                )
                userStorage.storeValue(2, responsePPUserTargetInfo.user.user.name)
            }
            MethodTracer.exit(92064);
            return true
        }
    }
}
