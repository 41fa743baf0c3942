/*
 * Fetches a user's plus info from the social service, persists it and returns the raw response.
 * doUserInfoResponse ignores a null response or one with a non-zero rcode. Otherwise it saves the
 * user-plus and user rows, then the session values, then posts the self-update notice, and it
 * saves any relation separately.
 */
package com.zalnera.common.mvvm.repository

import logparser.ConversationManager
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.user.bean.UsersRelation
import com.zentezo.hy.basic.utils.db.withDbWrite
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserPlusInfo
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.notification.NotificationCenter
import app.storage2.RelatedUsersStore
import app.storage2.UserPlusStorage
import app.storage2.UserStorage

class UserPlusInfoRepository : ConversationManager() {

    /**
     * The response is returned even when its rcode signals failure, so callers must check rcode
     * themselves.
     */
    suspend fun requestPPUserPlusInfo(userId: Long): ResponsePPUserPlusInfo? {
        val response = ModuleServiceUtil.SocialService
            .service
            .requestUserPlusInfo(userId)
        doUserInfoResponse(response)
        return response
    }


    private suspend fun doUserInfoResponse(response: ResponsePPUserPlusInfo?) {
        if (response == null || response.rcode != 0) {
            return
        }
        if (response.hasUserPlus()) {
            withDbWrite {
                // 存储UserPlus
                UserPlusStorage.getInstance().savePlus(response.userPlus)
                // 增加或更新User对象
                UserStorage.getInstance().addUserFromPlus(response.userPlus)
            }

            // Session values are written only after the user rows are saved, and before the update is told.
            withDbWrite { SessionUserInfoWriter(response).writeUserInfo() }

            // The notice is posted only for the session user, matching the uid check inside
            // SessionUserInfoWriter.
            if (response.userPlus.hasUser() && SessionManager.getSessionHelper().uid == response.userPlus.user.userId) {
                NotificationCenter.getInstance().post("my_userinfo_update")
            }
        }
        if (response.hasRelation()) {
            RelatedUsersStore.getInstance().saveRelation(UsersRelation.copyFrom(response.relation))
        }
    }

}
