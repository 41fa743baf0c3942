/*
 * Fetches a user's relationship list through the social module service and, when the response's
 * rcode is 0, saves the returned users into local storage inside a database transaction. It then
 * returns that same response. The save runs synchronously after the network call, so callers
 * receive the response only after the local write has finished.
 */
package com.zentezo.heiye.mine.mvvm.respository

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import app.storage2.UserPlusStorage
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.dorvinia.cylavik.authentication.mvp.repository.BaseRepository
import com.zentezo.zalnera.ZalneRaBusiness
import app.storage.DbProvider

/**
 * 用户关系信息的网络请求类
 *
 */
class UserRelationshipListRepository : BaseRepository() {
    suspend fun requestUserRelationshipList(
        targetUserId: Long,
        relation: Int,
        count: Int,
        performanceId: String
    ): ZalneRaBusiness.ResponsePPRelatedUserList? {
        MethodTracer.enter(61460)
        val response =
            ModuleServiceUtil.SocialService.socialManagerModuleService.requestUserRelationshipList(targetUserId, relation, count, performanceId)

        // A null response passes through here unsaved and is still returned as null.
        saveUserRelationshipListToLocal(response)
        MethodTracer.exit(61460)
        return response
    }

    /**
     * 将用户关系信息的数据保存到本地
     *
     * @param respStructPPRelatedUserList 响应数据
     */
    private fun saveUserRelationshipListToLocal(respStructPPRelatedUserList: ZalneRaBusiness.ResponsePPRelatedUserList?) {
        MethodTracer.enter(61464)
        // Only a non-null response with rcode 0 is stored; any other rcode skips the transaction
        // entirely.
        respStructPPRelatedUserList?.takeIf { it.rcode == 0 }?.let {
            //开启事务
            val stateId = DbProvider.getInstance().beginTransaction()
            try {
                // With zero users nothing is written, but the empty transaction is still marked
                // successful and ended.
                if (it.usersCount > 0) {
                    //保存用户关系数据
                    UserPlusStorage.getInstance().saveAll(it.usersList)
                }
                //提交并结束事务
                DbProvider.getInstance().setTransactionSuccessful(stateId)
            } finally {
                // Ending the transaction in finally closes it even if saveAll throws, in which
                // case it was never marked successful.
                DbProvider.getInstance().endTransaction(stateId)
            }
        }
        MethodTracer.exit(61464)
    }

    companion object {
        const val RELATION_TYPE_1 = 1
        const val RELATION_TYPE_2 = 2
        const val RELATION_TYPE_3 = 3
    }
}
