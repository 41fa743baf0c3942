/*
 * Fetches a user's relationship list from the social module service and, before handing it back,
 * saves the listed users locally in one database transaction when the response code is 0. The
 * caller gets the same response object either way, null included.
 */
package com.zalnera.common.mvvm.repository

import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPRelatedUserList
import com.dorvinia.cylavik.authentication.mvp.repository.BaseRepository
import app.storage2.UserPlusStorage
import com.zentezo.hy.basic.router.ModuleServiceUtil
import app.storage.DbProvider
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * Description :用户关系列表 ，关注，粉丝，好友
 */
class UserRelationshipListRepository : BaseRepository() {
    /**
     * Named relation codes; requestUserRelationshipList passes its relation argument to the
     * service unchanged, so nothing here checks that it is one of these.
     */
    companion object {
        const val RELATION_FOLLOWING = 1
        const val RELATION_FANS = 2
        const val RELATION_FRIEND = 3
    }

    /**
     * Local saving runs inside this call, before the response is returned, so callers see the
     * stored users once it resumes.
     */
    suspend fun requestUserRelationshipList(
        targetUserId: Long,
        relation: Int,
        count: Int,
        performanceId: String
    ): ResponsePPRelatedUserList? {
        MethodTracer.enter(91667);
        val networkService = ModuleServiceUtil.SocialService.socialManagerModuleService
        val responsePPRelatedUserList =
            networkService.requestUserRelationshipList(
                targetUserId,
                relation,
                count,
                performanceId
            ) as ResponsePPRelatedUserList?
        saveUserRelationshipListToLocal(responsePPRelatedUserList)
        MethodTracer.exit(91667);
        return responsePPRelatedUserList
    }

    private fun saveUserRelationshipListToLocal(responsePPRelatedUserList: ResponsePPRelatedUserList?) {
        MethodTracer.enter(91668);
        if (responsePPRelatedUserList != null && responsePPRelatedUserList.rcode == 0) {
            // 批量写入用户信息，放在同一事务中
            val tempStorageId = DbProvider.getInstance().beginTransaction()
            try {
                // An empty user list skips saveAll but still marks and ends an empty transaction.
                if (responsePPRelatedUserList.usersCount > 0) {
                    UserPlusStorage.getInstance().saveAll(responsePPRelatedUserList.usersList)
                }
                // Reached only if saveAll did not throw; on an exception, finally ends the
                // transaction without this success mark.
                DbProvider.getInstance().setTransactionSuccessful(tempStorageId)
            } finally {
                DbProvider.getInstance().endTransaction(tempStorageId)
            }
        }
        MethodTracer.exit(91668);
    }
}
