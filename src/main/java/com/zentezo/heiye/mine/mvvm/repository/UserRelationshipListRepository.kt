/*
 * Loads one page of a user's related-user list through the social module service and stores the
 * returned users locally. requestUserRelationshipList makes the call, then always passes the
 * response to saveUserRelationshipListToLocal. It returns that same response only after the save
 * method has returned, whether or not anything was written.
 */
package com.zentezo.heiye.mine.mvvm.repository

import app.storage.DbProvider
import app.storage2.UserPlusStorage
import base.BaseViewModel2 as ConversationManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.utils.db.withDbWrite
import com.zentezo.zalnera.ZalneRaBusiness

class UserRelationshipListRepository : ConversationManager() {

    /**
     * 请求用户关系列表
     * @param userId 用户id
     * @param type 关系类型
     * @param page 请求页码
     */
    suspend fun requestUserRelationshipList(userId:Long,type:Int,page:Int,curatorType:String): ZalneRaBusiness.ResponsePPRelatedUserList? {
        // The curatorType string and the page number are forwarded unchanged, so paging and
        // filtering depend entirely on the social service.
        val responsePPRelatedUserList = ModuleServiceUtil.SocialService.socialManagerModuleService.requestUserRelationshipList(userId, type, page, curatorType)
        saveUserRelationshipListToLocal(responsePPRelatedUserList)
        return responsePPRelatedUserList
    }

    /**
     * 保存列表用户的信息
     */
    suspend fun saveUserRelationshipListToLocal(responsePPRelatedUserList: ZalneRaBusiness.ResponsePPRelatedUserList?) {
        // A null response or a nonzero rcode skips the database work entirely, but the caller
        // still gets the response back unchanged.
        if (responsePPRelatedUserList != null && responsePPRelatedUserList.rcode == 0) {
            withDbWrite {
                val db = DbProvider.getInstance()
                // 在事务中写入用户信息，无论成功与否都结束事务
                val transactionId = db.beginTransaction()
                try {
                    // With zero users, the transaction still opens and is marked successful, so
                    // nothing is committed.
                    if (responsePPRelatedUserList.usersCount > 0) UserPlusStorage.getInstance().saveAll(responsePPRelatedUserList.usersList)
                    db.setTransactionSuccessful(transactionId)
                } finally {
                    db.endTransaction(transactionId)
                }
            }
        }
    }

    companion object
}
