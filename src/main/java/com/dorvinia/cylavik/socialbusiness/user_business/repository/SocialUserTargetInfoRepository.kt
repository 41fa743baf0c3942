/*
 * Fetches a user's target info through the social manager service and caches a successful response
 * locally. requestUserTargetInfo passes the response to doLocalUserTargetInfo and then returns it.
 * doLocalUserTargetInfo hands the response to SaveUserTargetTask for the session store. Then,
 * inside a database write block, it saves the user and refreshes any existing conversation with
 * that user.
 */
package com.dorvinia.cylavik.socialbusiness.user_business.repository

import app.chat.db.ConversationStorage
import common.StringUtils
import app.storage2.UserStorage
import base.BaseViewModel2 as ConversationManager
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.utils.db.withDbWrite
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserTargetInfo
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB

/**
 * 社交模块-用户-对象iD 数据源
 */
internal class SocialUserTargetInfoRepository : ConversationManager() {

    companion object {}

    /**
     * 请求用户目标信息，并缓存到本地。
     */
    suspend fun requestUserTargetInfo(
        userId: Long,
        targetId: Long,
        targetType: Int
    ): ResponsePPUserTargetInfo? = ModuleServiceUtil.SocialService.socialManagerService.requestUserTargetInfo(
        userId,
        targetId,
        targetType
    ).apply {
        // This runs even for a null response, because the null check lives in
        // doLocalUserTargetInfo. The response is returned unchanged either way.
        doLocalUserTargetInfo(this)
    }

    /**
     * 将用户目标信息缓存到本地。
     */
    suspend fun doLocalUserTargetInfo(
        response : ResponsePPUserTargetInfo?
    ) {
        // Caching happens only for a non-null response whose rcode is present and equal to 0 and
        // which has a user set. Anything else is skipped silently.
        if (response != null && response.hasRcode() && response.rcode == 0 && response.hasUser()) {
            RxDB.query(SaveUserTargetTask(response))
            withDbWrite {
                //创建用户
                UserStorage.getInstance().addUserFromPlus(response.user)
                // A missing conversation is not created here; only an existing row is updated.
                val conversation = ConversationStorage.getInstance().getConversation(response.user.user.userId)
                //数据库原有会话
                conversation?.apply {
                    //会话数据更新
                    remark = response.user.user.remark
                    title = response.user.user.name
                    //解析出用户头像
                    val photo = response.user.user.portrait
                    // This is null when the URL or the thumb file is empty, and in that case the
                    // conversation keeps its previous portrait.
                    val portraitFile = photo?.thumb?.file?.let { file ->
                        if (!StringUtils.isEmpty(photo.url) && !StringUtils.isEmpty(file)) file else null
                    }
                    //用户头像地址填入会话
                    portraitFile?.let {
                        portrait = photo.url + it
                    }
                    //更新到会话表
                    ConversationStorage.getInstance().replaceConversation(this)
                }
            }
        }
    }

}
